package ink.woda.laotie.parts.qa;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期解析 for the Q&A times, which arrive as "yyyy-MM-dd HH:mm:ss" (slashes already turned into
 * dashes by the callers), sometimes without seconds or without the time.
 */
public class DateUtil {
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Returns null when the text matches none of the patterns.
     */
    public static Date str2Date(String str) {
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }
}
