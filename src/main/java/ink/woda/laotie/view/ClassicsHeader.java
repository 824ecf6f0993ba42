/*
 * Pull-to-refresh header for the SmartRefreshLayout library that shows a looping eleven-frame
 * animation in place of text or arrows. initView builds one LinearLayout whose background is the
 * AnimationDrawable, adds it to the header and pads the header on the left so the container starts
 * 85dp left of the screen centre. The refresh layout hands over its kernel in onInitialized and
 * reports each state change to onStateChanged. That method starts the animation for the pulling,
 * releasing, refreshing and finishing states and stops it at None. The drag and release callbacks
 * do nothing, and onFinish only tells the layout how long to wait before closing.
 */
package ink.woda.laotie.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import ink.woda.laotie.R;

public class ClassicsHeader extends RelativeLayout implements RefreshHeader {
    /**
     * Shared by initView and onStateChanged; the frames loop because one-shot is turned off.
     */
    private AnimationDrawable frameAnim;
    protected int mBackgroundColor;
    protected RefreshKernel mRefreshKernel;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected int mFinishDuration = 500;//动画结束时的停留时间
    /**
     * The refresh library's DensityUtil, not the app's utility of the same name, used for
     * dp-to-pixel conversion.
     */
    private DensityUtil density;

    public ClassicsHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * All four constructors end here, so the header is built the same way in code or from XML.
     */
    private void initView(Context context, AttributeSet attrs) {
        density = new DensityUtil();
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(android.R.id.widget_frame);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This solid color is replaced a few lines later when the animation becomes the
        // background.
        linearLayout.setBackgroundColor(0xfff5f5f5);

        Drawable pro1 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro1);
        Drawable pro2 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro2);
        Drawable pro3 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro3);
        Drawable pro4 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro4);
        Drawable pro5 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro5);
        Drawable pro6 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro6);
        Drawable pro7 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro7);
        Drawable pro8 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro8);
        Drawable pro9 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro9);
        Drawable pro10 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro10);
        Drawable pro11 = context.getApplicationContext().getResources().getDrawable(R.mipmap.pro11);
        frameAnim = new AnimationDrawable();
        // Eleven frames of 120 ms each make one loop last 1320 ms.
        frameAnim.addFrame(pro1, 120);
        frameAnim.addFrame(pro2, 120);
        frameAnim.addFrame(pro3, 120);
        frameAnim.addFrame(pro4, 120);
        frameAnim.addFrame(pro5, 120);
        frameAnim.addFrame(pro6, 120);
        frameAnim.addFrame(pro7, 120);
        frameAnim.addFrame(pro8, 120);
        frameAnim.addFrame(pro9, 120);
        frameAnim.addFrame(pro10, 120);
        frameAnim.addFrame(pro11, 120);
        frameAnim.setOneShot(false);
        // With wrap_content size and no children, the container takes its size from the animation
        // frames.
        linearLayout.setBackgroundDrawable(frameAnim);


        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Half the screen width minus 85dp: on a 1080px screen at 3px per dp this is 540 - 255 =
        // 285px of left padding.
        int wScreen = dm.widthPixels / 2 - density.dip2px(85);

        LayoutParams layoutP = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutP);
        addView(linearLayout);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(1, mSpinnerStyle.ordinal())];

        ta.recycle();

        // The 10dp top padding set here is set again or removed on every measure pass, depending
        // on the height mode.
        setPadding(wScreen, density.dip2px(10), getPaddingRight(), 0);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the parent gives an exact height the top padding is dropped so the animation is not
        // pushed down; otherwise the 10dp top padding is restored.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {//固定高度
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), density.dip2px(10), getPaddingRight(), 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        // Asks the layout to paint the header area with mBackgroundColor, which is 0 unless it is
        // set elsewhere.
        mRefreshKernel.requestDrawBackgoundForHeader(mBackgroundColor);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is reported as unsupported, which is why onHorizontalDrag is left empty.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void onPullingDown(float percent, int offset, int headHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headHeight, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headHeight, int extendHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Tells the layout to wait mFinishDuration, 500 ms by default, before closing; the success
        // flag does not change it.
        return mFinishDuration;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Every instance returns FixedBehind whatever mSpinnerStyle holds, so the header stays in
        // place behind the content while the content is pulled.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        Log.i("ClassicsHeader", "Tyranny.onStateChanged: " + newState);
        // The start is guarded by isRunning so repeated states during a pull do not restart the
        // loop, and states not listed leave the animation as it is.
        switch (newState) {
            case None:
                if (frameAnim != null && frameAnim.isRunning()) {
                    frameAnim.stop();
                }
                break;
            case PullDownToRefresh:
            case ReleaseToRefresh:
            case Refreshing:
            case RefreshFinish:
                if (frameAnim != null && !frameAnim.isRunning()) {
                    frameAnim.start();
                }
                break;
        }
    }
}
