package ink.woda.laotie.utils;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Text helpers: input filters for edit boxes, a coloured span, telling a phone number from a name,
 * and an amount in fen shown in yuan.
 */
public class StringUtils {
    private static final Pattern EMOJI = Pattern.compile("[\\x{1F000}-\\x{1FAFF}\\x{2600}-\\x{27BF}\\x{FE0F}\\x{200D}]");
    private static final Pattern NOT_ALLOWED = Pattern.compile("[^a-zA-Z0-9\\u4e00-\\u9fa5\\s，。、！？,.!?]");

    /**
     * Drops emoji typed or pasted into the box.
     */
    public static void CheckEmojiChar(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                String kept = EMOJI.matcher(input).replaceAll("");
                return kept.equals(input) ? null : kept;
            }
        });
    }

    /**
     * Lets only Chinese characters, letters, digits, spaces and plain punctuation into the box.
     */
    public static void CheckLimitRegex(EditText editText) {
        addFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String input = source.subSequence(start, end).toString();
                String kept = NOT_ALLOWED.matcher(input).replaceAll("");
                return kept.equals(input) ? null : kept;
            }
        });
    }

    /**
     * 1 for digits only (a phone number), 2 for Chinese characters or letters (a name), 0 otherwise.
     */
    public static int checkInput(String input) {
        if (input.matches("[0-9]+")) {
            return 1;
        }
        if (input.matches("[a-zA-Z\\u4e00-\\u9fa5\\s]+")) {
            return 2;
        }
        return 0;
    }

    public static SpannableStringBuilder getColorSpan(String text, String color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * An amount in fen as yuan with up to two decimals: 25050 gives "250.5", 99 gives "0.99" and
     * 20000 gives "200".
     */
    public static String yuan(long fen) {
        return new DecimalFormat("0.##").format(fen / 100.0);
    }

    /**
     * Adds a filter after the ones the box already has (such as a length limit).
     */
    static void addFilter(EditText editText, InputFilter filter) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
