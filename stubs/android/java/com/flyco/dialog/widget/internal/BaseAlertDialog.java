// Stand-in for FlycoDialog (not served by any registry): the parts of an alert dialog (container,
// title, content, a row of up to three buttons) that subclasses arrange in onCreateView, with the
// fluent setters callers chain and the button listeners. One button is the middle one; two are
// left and right; three are left, middle and right, in the order texts and listeners are given.
package com.flyco.dialog.widget.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    protected LinearLayout mLlContainer;
    protected TextView mTvTitle;
    protected TextView mTvContent;
    protected LinearLayout mLlBtns;
    protected TextView mTvBtnLeft;
    protected TextView mTvBtnMiddle;
    protected TextView mTvBtnRight;

    protected String mTitle = "";
    protected int mTitleTextColor = Color.parseColor("#333333");
    protected float mTitleTextSize = 20;
    protected boolean mIsTitleShow = true;
    protected String mContent = "";
    protected int mContentGravity = Gravity.CENTER_VERTICAL;
    protected int mContentTextColor = Color.parseColor("#383838");
    protected float mContentTextSize = 16;
    protected int mBtnNum = 2;
    protected String[] mBtnTexts = {"取消", "确定"};
    protected int mLeftBtnTextColor = Color.parseColor("#8a000000");
    protected int mMiddleBtnTextColor = Color.parseColor("#8a000000");
    protected int mRightBtnTextColor = Color.parseColor("#8a000000");
    private int[] mBtnTextColors;
    protected float mBtnTextSize = 15;
    protected int mBgColor = Color.WHITE;
    protected int mBtnPressColor = Color.parseColor("#E3E3E3");
    protected float mCornerRadius = 3;
    private OnBtnClickL[] mListeners = {};

    public BaseAlertDialog(Context context) {
        super(context);
        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(context);
        mTvContent = new TextView(context);
        mLlBtns = new LinearLayout(context);
        mLlBtns.setOrientation(LinearLayout.HORIZONTAL);
        mTvBtnLeft = button(context, 0);
        mTvBtnMiddle = button(context, 1);
        mTvBtnRight = button(context, 2);
    }

    private TextView button(Context context, final int place) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            int index = indexOf(place);
            if (index < mListeners.length && mListeners[index] != null) {
                mListeners[index].onBtnClick();
            } else {
                dismiss();
            }
        });
        return button;
    }

    /** Index into the texts/colours/listeners for button place 0 left, 1 middle, 2 right. */
    private int indexOf(int place) {
        if (mBtnNum == 1) {
            return place == 1 ? 0 : -1;
        }
        if (mBtnNum == 2) {
            return place == 0 ? 0 : place == 2 ? 1 : -1;
        }
        return place;
    }

    @Override
    public void setUiBeforShow() {
        mTvTitle.setText(mTitle);
        mTvTitle.setTextColor(mTitleTextColor);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvContent.setText(mContent);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        TextView[] buttons = {mTvBtnLeft, mTvBtnMiddle, mTvBtnRight};
        int[] colors = {mLeftBtnTextColor, mMiddleBtnTextColor, mRightBtnTextColor};
        for (int place = 0; place < 3; place++) {
            int index = indexOf(place);
            if (index >= 0 && index < mBtnTexts.length) {
                buttons[place].setText(mBtnTexts[index]);
            }
            if (mBtnTextColors != null && index >= 0 && index < mBtnTextColors.length) {
                colors[place] = mBtnTextColors[index];
            }
            buttons[place].setTextColor(colors[place]);
            buttons[place].setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnTextSize);
        }
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    public T titleTextColor(int color) {
        mTitleTextColor = color;
        return self();
    }

    public T titleTextSize(float sizeSp) {
        mTitleTextSize = sizeSp;
        return self();
    }

    public T isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return self();
    }

    public T content(String content) {
        mContent = content;
        return self();
    }

    public T contentGravity(int gravity) {
        mContentGravity = gravity;
        return self();
    }

    public T contentTextSize(float sizeSp) {
        mContentTextSize = sizeSp;
        return self();
    }

    /** 1 to 3 buttons. */
    public T btnNum(int btnNum) {
        // Out-of-range counts are clamped here, so 0 gives one button and 5 gives three, while
        // FlycoDialog's BaseAlertDialog throws an IllegalStateException for any count outside 1 to
        // 3.
        mBtnNum = Math.max(1, Math.min(3, btnNum));
        return self();
    }

    public T btnText(String... texts) {
        mBtnTexts = texts;
        return self();
    }

    public T btnTextColor(int... colors) {
        mBtnTextColors = colors;
        return self();
    }

    /** Corner radius in dp. */
    public T cornerRadius(float radiusDp) {
        mCornerRadius = radiusDp;
        return self();
    }

    /** One listener per button, in the order of the button texts; a button without one dismisses. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    protected int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
