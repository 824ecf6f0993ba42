/*
 * Shows an image in a transparent popup placed over a view, then moves it up and changes its
 * alpha, and dismisses the popup when the animation ends. setImage changes the image view at once,
 * while setAlpha and setDuration only store values that the next show reads. Each show first
 * closes a popup that is still showing. It then sizes the window to hold both the image and its
 * rise, places it, and starts the animation on the image.
 */
package ink.woda.laotie.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * "+1"-style praise effect: shows an image over a view, floats it up by DISTANCE dp while it fades
 * from the start to the end alpha, then goes away.
 */
public class GoodView extends PopupWindow implements IGoodView {

    /**
     * Kept only to read the display density in show.
     */
    private final Context mContext;
    private final FrameLayout mLayout;
    private final ImageView mImage;
    /**
     * Start values come from the interface constants, and setAlpha and setDuration replace them
     * for later shows.
     */
    private float mFromAlpha = FROM_ALPHA;
    private float mToAlpha = TO_ALPHA;
    private int mDuration = DURATION;

    public GoodView(Context context) {
        super(context);
        mContext = context;
        mLayout = new FrameLayout(context);
        mImage = new ImageView(context);
        // Bottom-centred, so the image starts at the bottom of the window, which show lines up
        // with the anchor's bottom edge.
        mLayout.addView(mImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(mLayout);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        // The popup never takes touches or focus, so the effect does not block the page under it.
        setTouchable(false);
        setOutsideTouchable(false);
    }

    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }

    public void setAlpha(float fromAlpha, float toAlpha) {
        mFromAlpha = fromAlpha;
        mToAlpha = toAlpha;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * The image starts over the given view and rises above it.
     */
    public void show(View v) {
        // A popup still showing from an earlier tap is closed so it can be sized and placed again
        // for this anchor.
        if (isShowing()) {
            dismiss();
        }
        // Converts dp to pixels, rounding to nearest: for example 60 dp at density 2.75 gives
        // 165.5, cast to 165.
        int distance = (int) (DISTANCE * mContext.getResources().getDisplayMetrics().density + 0.5f);
        mLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Never narrower than the anchor, so the offset (v.getWidth() - width) / 2 is zero or
        // negative: a 100 px anchor with a 140 px image gives width 140 and offset -20, centring
        // the window over the anchor.
        int width = Math.max(mLayout.getMeasuredWidth(), v.getWidth());
        // The added distance leaves room above the image for the whole rise.
        int height = Math.max(mLayout.getMeasuredHeight(), v.getHeight()) + distance;
        setWidth(width);
        setHeight(height);
        // A y offset of -height lifts the window from below the anchor so that its bottom meets
        // the anchor's bottom.
        showAsDropDown(v, (v.getWidth() - width) / 2, -height);

        AnimationSet set = new AnimationSet(true);
        // Ends at -distance, the room added to the height, so the image rises to the window's top
        // without leaving it.
        set.addAnimation(new TranslateAnimation(0, 0, FROM_Y_DELTA, -distance));
        set.addAnimation(new AlphaAnimation(mFromAlpha, mToAlpha));
        set.setDuration(mDuration);
        // Keeps the image at its end place and alpha until the dismiss, instead of jumping back
        // for a frame.
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The dismiss is posted, so it runs after the animation callback returns, not
                // inside it. The isShowing check skips it when the popup is already closed.
                mImage.post(() -> {
                    if (isShowing()) {
                        dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mImage.startAnimation(set);
    }
}
