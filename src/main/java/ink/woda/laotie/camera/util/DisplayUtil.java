package ink.woda.laotie.camera.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * DisplayUtil: screen size and the scan frame on it.
 */
public class DisplayUtil {

    /**
     * 屏幕宽高(像素)
     */
    public static Point getScreenMetrics(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * The scan frame: margins holds the distances in dp from the left, top, right and bottom screen
     * edges, e.g. (43, 144, 43, 306). Returns the frame in screen pixels.
     */
    public static Rect createCenterScreenRect(Activity activity, Rect margins) {
        Point screen = getScreenMetrics(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        return new Rect((int) (margins.left * density + 0.5f),
                (int) (margins.top * density + 0.5f),
                screen.x - (int) (margins.right * density + 0.5f),
                screen.y - (int) (margins.bottom * density + 0.5f));
    }
}
