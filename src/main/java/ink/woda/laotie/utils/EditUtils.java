package ink.woda.laotie.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Keeps symbols out of name-like boxes (a person's or a firm's name): only Chinese characters,
 * letters, digits and spaces get in, and a refused symbol is told with a toast.
 */
public class EditUtils {
    private static final Pattern MARK = Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5\\s]");

    public static void checkAccountMark(final Context context, EditText editText) {
        StringUtils.addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                String kept = MARK.matcher(input).replaceAll("");
                if (kept.equals(input)) {
                    return null;
                }
                Toast.makeText(context, "不能输入特殊字符", Toast.LENGTH_SHORT).show();
                return kept;
            }
        });
    }
}
