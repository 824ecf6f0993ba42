// Stand-in for FlycoDialog (not served by any registry): rounded backgrounds for dialogs and their
// buttons.
package com.flyco.dialog.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class CornerUtils {

    /** A solid colour with all four corners rounded by radius (px). */
    public static Drawable cornerDrawable(int bgColor, float radius) {
        return rounded(bgColor, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
    }

    /**
     * A pressed/normal selector for a button in the bottom row: position 0 is the left button
     * (bottom-left corner rounded), 1 the right one (bottom-right), -1 the middle one (both bottom
     * corners, which callers pass as 0 unless it is the only button).
     */
    public static Drawable btnSelector(float radius, int normalColor, int pressColor, int position) {
        float left = position == 1 ? 0 : radius;
        float right = position == 0 ? 0 : radius;
        float[] radii = {0, 0, 0, 0, right, right, left, left};
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, rounded(pressColor, radii));
        selector.addState(new int[]{}, rounded(normalColor, radii));
        return selector;
    }

    private static Drawable rounded(int color, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
