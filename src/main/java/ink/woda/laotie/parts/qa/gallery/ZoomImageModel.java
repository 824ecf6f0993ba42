/*
 * Holds small and big image paths with an Android Rect.
 */
package ink.woda.laotie.parts.qa.gallery;

import android.graphics.Rect;

public class ZoomImageModel {
    public String smallImagePath;
    public String bigImagePath;
    public Rect rect;
}
