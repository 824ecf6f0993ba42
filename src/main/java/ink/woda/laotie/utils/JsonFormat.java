/*
 * Pretty-prints JSON in one pass over the characters. Opening brackets and commas start new lines,
 * a depth counter gives four spaces of indent per level, colons gain a space, and whitespace
 * outside strings is dropped. A flag marks when the scan is inside a quoted string, so that
 * string's content is copied untouched.
 */
package ink.woda.laotie.utils;

/**
 * Indents a JSON text for reading in the log. Text that is not a JSON object or array comes back
 * unchanged; characters inside strings are copied as they are.
 */
public class JsonFormat {

    public static String format(String json) {
        if (json == null) {
            return null;
        }
        String trimmed = json.trim();
        if (!trimmed.startsWith("{") && !trimmed.startsWith("[")) {
            return json;
        }
        StringBuilder out = new StringBuilder();
        int indent = 0;
        boolean inString = false;
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (inString) {
                out.append(c);
                // An escaped character is copied together with its backslash and skipped, so an
                // escaped quote does not end the string; e.g. "a\"b" stays one string.
                if (c == '\\' && i + 1 < trimmed.length()) {
                    out.append(trimmed.charAt(++i));
                } else if (c == '"') {
                    inString = false;
                }
                continue;
            }
            switch (c) {
                case '"':
                    inString = true;
                    out.append(c);
                    break;
                case '{':
                case '[':
                    out.append(c).append('\n');
                    indent++;
                    indent(out, indent);
                    break;
                case '}':
                case ']':
                    out.append('\n');
                    // Decrementing before indenting puts the closing bracket back at its opener's
                    // level; with unbalanced input the counter can go negative, and then no indent
                    // is written.
                    indent--;
                    indent(out, indent);
                    out.append(c);
                    break;
                case ',':
                    out.append(c).append('\n');
                    indent(out, indent);
                    break;
                case ':':
                    out.append(": ");
                    break;
                default:
                    if (!Character.isWhitespace(c)) {
                        out.append(c);
                    }
                    break;
            }
        }
        return out.toString();
    }

    private static void indent(StringBuilder out, int indent) {
        for (int i = 0; i < indent; i++) {
            out.append("    ");
        }
    }
}
