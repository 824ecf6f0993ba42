package ink.woda.laotie.parts.qa;

import android.os.SystemClock;

/**
 * 防止重复点击.
 */
public class PhoneUtil {
    private static final long INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * True when the previous click came less than half a second ago; otherwise this click is
     * remembered and false is returned.
     */
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
