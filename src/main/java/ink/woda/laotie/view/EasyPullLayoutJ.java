package ink.woda.laotie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Pull container of the money-helper screen. The screen only declares a field of this type and
 * calls nothing on it, so it holds its children like a FrameLayout.
 */
public class EasyPullLayoutJ extends FrameLayout {

    public EasyPullLayoutJ(Context context) {
        super(context);
    }

    public EasyPullLayoutJ(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
