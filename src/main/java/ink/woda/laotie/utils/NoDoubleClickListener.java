package ink.woda.laotie.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a click arriving within MIN_CLICK_DELAY_TIME of the last one it
 * passed on, so a fast double tap runs onNoDoubleClick once.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
