package ink.woda.laotie.camera.util;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

/**
 * ImageUtil: cuts the scan frame out of a captured picture.
 */
public class ImageUtil {

    /**
     * The part of bitmap under the screen rect, the picture being scaled to the whole screen
     * (screen = screen size in pixels). Clamped to the picture's bounds.
     */
    public static Bitmap getRectBmp(Rect rect, Bitmap bitmap, Point screen) {
        float scaleX = (float) bitmap.getWidth() / screen.x;
        float scaleY = (float) bitmap.getHeight() / screen.y;
        int left = Math.max(0, (int) (rect.left * scaleX));
        int top = Math.max(0, (int) (rect.top * scaleY));
        int right = Math.min(bitmap.getWidth(), (int) (rect.right * scaleX));
        int bottom = Math.min(bitmap.getHeight(), (int) (rect.bottom * scaleY));
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
