/*
 * Builds the dialog body once in onCreateView: title, content, a horizontal divider, then a button
 * row of left, middle and right buttons with a line between each pair. setUiBeforShow then sets
 * padding, gravity, rounded backgrounds, and which buttons and lines show from mBtnNum.
 * titleGravity only stores a value that setUiBeforShow applies, while titleBoldType changes the
 * title view at once, and both return this so calls chain.
 */
package ink.woda.laotie.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

/**
 * The app's alert dialog: a title (shown unless isTitleShow(false)), the content text and a row of
 * one to three buttons under a divider, each button calling its OnBtnClickL.
 */
public class WDNormalDialog extends BaseAlertDialog<WDNormalDialog> {

    /**
     * Centred by default and applied to the title in setUiBeforShow.
     */
    private int mTitleGravity = Gravity.CENTER;
    /**
     * Kept as fields because their visibility follows the number of buttons.
     */
    private View mLineLeft;
    private View mLineRight;

    public WDNormalDialog(Context context) {
        super(context);
        widthScale(0.8f);
        mTitleTextColor = Color.parseColor("#1A1A1A");
        mTitleTextSize = 18;
        mContentTextColor = Color.parseColor("#333333");
        mContentTextSize = 15;
    }

    @Override
    public View onCreateView() {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlContainer.addView(mTvTitle, new LinearLayout.LayoutParams(match, wrap));
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(match, wrap));
        // A 1 px divider between the content and the buttons.
        mLlContainer.addView(line(), new LinearLayout.LayoutParams(match, 1));
        // Each button is 0 wide with weight 1, so the visible ones share the row equally, 45 dp
        // high.
        mLlBtns.addView(mTvBtnLeft, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLineLeft = line();
        mLlBtns.addView(mLineLeft, new LinearLayout.LayoutParams(1, match));
        mLlBtns.addView(mTvBtnMiddle, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLineRight = line();
        mLlBtns.addView(mLineRight, new LinearLayout.LayoutParams(1, match));
        mLlBtns.addView(mTvBtnRight, new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlContainer.addView(mLlBtns, new LinearLayout.LayoutParams(match, wrap));
        return mLlContainer;
    }

    /**
     * Makes a new view on each call, since one view can be added to only one parent.
     */
    private View line() {
        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        return line;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        // Hidden with GONE, not INVISIBLE, so a dialog without a title takes no room for it.
        mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setGravity(mTitleGravity);
        mTvTitle.setPadding(dp2px(15), dp2px(18), dp2px(15), 0);
        mTvContent.setGravity(mContentGravity);
        // Keeps a body of at least 80 dp, so a one-line message still gives the dialog some
        // height.
        mTvContent.setMinHeight(dp2px(80));
        mTvContent.setPadding(dp2px(20), dp2px(18), dp2px(20), dp2px(18));
        // One button shows only the middle one, two the left and right, three all of them.
        mTvBtnLeft.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnRight.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnMiddle.setVisibility(mBtnNum == 2 ? View.GONE : View.VISIBLE);
        // With two buttons the middle one is gone, so mLineLeft alone sits between left and right.
        // mLineRight shows only with three buttons.
        mLineLeft.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mLineRight.setVisibility(mBtnNum == 3 ? View.VISIBLE : View.GONE);
        // Converted once and shared by the container and every button background.
        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, radius));
        mTvBtnLeft.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 1));
        // The middle button rounds its bottom corners only when it is the sole button. Between two
        // others it stays square, and -1 marks the middle place.
        mTvBtnMiddle.setBackgroundDrawable(
                CornerUtils.btnSelector(mBtnNum == 1 ? radius : 0, mBgColor, mBtnPressColor, -1));
    }

    public WDNormalDialog titleGravity(int gravity) {
        mTitleGravity = gravity;
        return this;
    }

    public WDNormalDialog titleBoldType() {
        // Acts on the title view at once; setUiBeforShow does not reset the typeface, so the bold
        // stays.
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        return this;
    }
}
