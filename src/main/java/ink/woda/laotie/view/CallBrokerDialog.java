/*
 * Alert dialog on the flyco dialog library's BaseAlertDialog that shows a title, a body inflated
 * from view_broker_call with a cancel area and a mobile number field, and up to three buttons.
 * onCreateView assembles the container in this order: the title, a title line, the body, a
 * horizontal divider, and a button row with vertical lines between the left, middle and right
 * buttons. setUiBeforShow calls the base version first and then styles that tree from mStyle, the
 * divider color and the button count. The chained setters only store values that setUiBeforShow
 * reads, so they take effect only if called before it runs. getCancel and mobile return views that
 * stay null until onCreateView has run.
 */
package ink.woda.laotie.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

import ink.woda.laotie.R;

public class CallBrokerDialog extends BaseAlertDialog<CallBrokerDialog> {
    private final Context ctx;
    /**
     * Title underline color and its height in dp; the height is converted with dp2px in
     * setUiBeforShow.
     */
    private int mTitleLineColor = Color.parseColor("#61AEDC");
    private float mTitleLineHeight = 1;
    private int mDividerColor = Color.parseColor("#DCDCDC");
    private View mVLineTitle;
    private View mVLineHorizontal;
    private View mVLineVertical;
    private View mVLineVertical2;
    private ImageView cancel;
    private RelativeLayout llCancel;
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;
    /**
     * STYLE_ONE gives a left-padded title with an underline and can hide the title; STYLE_TWO
     * gives a centred title with no underline.
     */
    private int mStyle = STYLE_ONE;
    private TextView tvMobile;

    public CallBrokerDialog(Context context) {
        super(context);
        widthScale(0.8F);
        ctx = context;
        // These replace the base class's default colors and sizes for the title, content and
        // button text.
        mTitleTextColor = Color.parseColor("#61AEDC");
        mTitleTextSize = 22F;

        mContentTextColor = Color.parseColor("#383838");
        mContentTextSize = 17F;
        mLeftBtnTextColor = Color.parseColor("#8a000000");
        mRightBtnTextColor = Color.parseColor("#8a000000");
        mMiddleBtnTextColor = Color.parseColor("#8a000000");
    }


    @Override
    public View onCreateView() {
        mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(mTvTitle);
        mVLineTitle = new View(mContext);
        mLlContainer.addView(mVLineTitle);
        // Inflated with a null parent, so its layout params are set explicitly on the next line.
        View inflate = LayoutInflater.from(ctx).inflate(R.layout.view_broker_call, null, false);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        cancel = (ImageView) inflate.findViewById(R.id.iv_cancel);
        llCancel = (RelativeLayout) inflate.findViewById(R.id.ll_cancel);
        tvMobile = (TextView) inflate.findViewById(R.id.mobile);
        mLlContainer.addView(inflate);
        mVLineHorizontal = new View(mContext);
        // The divider lines are one pixel thick, not one dp.
        LinearLayout.LayoutParams lpLineH = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        mVLineHorizontal.setLayoutParams(lpLineH);
        mLlContainer.addView(mVLineHorizontal);
        // Each button has zero width and weight 1, so the visible buttons share the row equally at
        // a height of 45dp.
        mTvBtnLeft.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnLeft);
        mVLineVertical = new View(mContext);
        LinearLayout.LayoutParams lpLineV = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        mVLineVertical.setLayoutParams(lpLineV);
        mLlBtns.addView(mVLineVertical);
        mTvBtnMiddle.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnMiddle);
        mVLineVertical2 = new View(mContext);
        LinearLayout.LayoutParams lpLineV2 = new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT);
        mVLineVertical2.setLayoutParams(lpLineV2);
        mLlBtns.addView(mVLineVertical2);
        mTvBtnRight.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnRight);
        mLlContainer.addView(mLlBtns);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        if (mStyle == STYLE_ONE) {
            mTvTitle.setMinHeight(dp2px(48));
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
            mTvTitle.setPadding(dp2px(15), dp2px(5), dp2px(0), dp2px(5));
            // Only STYLE_ONE hides the title when mIsTitleShow is false; STYLE_TWO leaves its
            // visibility as it is.
            mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        } else if (mStyle == STYLE_TWO) {
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setPadding(dp2px(0), dp2px(15), dp2px(0), dp2px(0));
        }

        LinearLayout.LayoutParams lpTitleLine = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px(mTitleLineHeight));
        mVLineTitle.setLayoutParams(lpTitleLine);
        mVLineTitle.setBackgroundColor(mTitleLineColor);
        mVLineTitle.setVisibility(mIsTitleShow && mStyle == STYLE_ONE ? View.VISIBLE : View.GONE);

        if (mStyle == STYLE_ONE) {
            // Content styling is skipped when the base class has no content view.
            if (mTvContent != null) {
                mTvContent.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));
                mTvContent.setMinHeight(dp2px(68));
                mTvContent.setGravity(mContentGravity);
            }
        } else if (mStyle == STYLE_TWO) {
            if (mTvContent != null) {
                mTvContent.setPadding(dp2px(15), dp2px(7), dp2px(15), dp2px(20));
                mTvContent.setMinHeight(dp2px(56));
                mTvContent.setGravity(Gravity.CENTER);
            }
        }

        mVLineHorizontal.setBackgroundColor(mDividerColor);
        mVLineVertical.setBackgroundColor(mDividerColor);
        mVLineVertical2.setBackgroundColor(mDividerColor);

        // One button leaves only the middle one with no vertical lines; two buttons keep left and
        // right split by the second line; any other count shows all three.
        if (mBtnNum == 1) {
            mTvBtnLeft.setVisibility(View.GONE);
            mTvBtnRight.setVisibility(View.GONE);
            mVLineVertical.setVisibility(View.GONE);
            mVLineVertical2.setVisibility(View.GONE);
        } else if (mBtnNum == 2) {
            mTvBtnMiddle.setVisibility(View.GONE);
            mVLineVertical.setVisibility(View.GONE);
        }

        // The corner radius in dp is converted to pixels, and the container gets a rounded
        // background in mBgColor.
        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, radius));
        // 0: left button, 1: right button, -1: middle button
        mTvBtnLeft.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 1));
        // The middle button is rounded only when it is the sole button; between two others it
        // keeps square corners.
        mTvBtnMiddle.setBackgroundDrawable(CornerUtils.btnSelector(mBtnNum == 1 ? radius : 0, mBgColor, mBtnPressColor, -1));

    }

    /**
     * Values other than STYLE_ONE and STYLE_TWO skip both style branches in setUiBeforShow.
     */
    public CallBrokerDialog style(int style) {
        mStyle = style;
        return this;
    }

    public CallBrokerDialog titleLineColor(int titleLineColor) {
        this.mTitleLineColor = titleLineColor;
        return this;
    }

    public CallBrokerDialog titleLineHeight(float titleLineHeight_DP) {
        this.mTitleLineHeight = titleLineHeight_DP;
        return this;
    }

    public CallBrokerDialog dividerColor(int dividerColor) {
        this.mDividerColor = dividerColor;
        return this;
    }

    /**
     * Null until onCreateView has inflated the body.
     */
    public RelativeLayout getCancel() {
        return llCancel;
    }

    public TextView mobile() {
        // Logs whether the mobile view is still null before returning it.
        Log.i("CallBrokerDialog", "Tyranny.mobile: " + (tvMobile == null));
        return tvMobile;
    }
}
