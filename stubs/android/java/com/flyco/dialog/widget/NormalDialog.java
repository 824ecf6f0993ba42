// Stand-in for FlycoDialog (not served by any registry): an alert dialog built from plain views,
// title over content over a row of one to three buttons, each calling its OnBtnClickL.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

public class NormalDialog extends BaseAlertDialog<NormalDialog> {
    private View mLineHorizontal;
    private View mLineLeft;
    private View mLineRight;

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlContainer.addView(mTvTitle, new LinearLayout.LayoutParams(match, wrap));
        mLlContainer.addView(mTvContent, new LinearLayout.LayoutParams(match, wrap));
        mLineHorizontal = line();
        mLlContainer.addView(mLineHorizontal, new LinearLayout.LayoutParams(match, 1));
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

    private View line() {
        View line = new View(mContext);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        return line;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        mTvTitle.setVisibility(mIsTitleShow && mTvTitle.length() > 0 ? View.VISIBLE : View.GONE);
        mTvTitle.setPadding(dp2px(15), dp2px(12), dp2px(15), 0);
        mTvContent.setGravity(mContentGravity);
        mTvContent.setMinHeight(dp2px(68));
        mTvContent.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(10));
        mTvBtnLeft.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnRight.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mTvBtnMiddle.setVisibility(mBtnNum == 2 ? View.GONE : View.VISIBLE);
        mLineLeft.setVisibility(mBtnNum == 1 ? View.GONE : View.VISIBLE);
        mLineRight.setVisibility(mBtnNum == 3 ? View.VISIBLE : View.GONE);
        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackground(CornerUtils.cornerDrawable(mBgColor, radius));
        mTvBtnLeft.setBackground(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackground(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 1));
        mTvBtnMiddle.setBackground(CornerUtils.btnSelector(mBtnNum == 1 ? radius : 0, mBgColor, mBtnPressColor, -1));
    }
}
