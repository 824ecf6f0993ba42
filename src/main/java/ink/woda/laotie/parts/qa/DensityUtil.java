/*
 * Keeps the screen size in static fields, which read 0 until init is called, and converts dp to
 * pixels.
 */
package ink.woda.laotie.parts.qa;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸 and dp conversion for the image grid.
 */
public class DensityUtil {
    public static int screenWidth;
    public static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5 is
        // 5.0, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
