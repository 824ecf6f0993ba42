package ink.woda.laotie.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size helper for drawing: dp to pixels with the context's display metrics.
 */
public class VectorDrawableUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
