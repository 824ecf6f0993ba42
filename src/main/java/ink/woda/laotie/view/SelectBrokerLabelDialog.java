/*
 * Builds an alert dialog whose body is a content text, then an inflated view holding a
 * three-column grid of LabelModel items, then a divider and a row of up to three buttons separated
 * by vertical lines. The constructor sets default colors, sizes and width. onCreateView assembles
 * the views and creates the adapter. setUiBeforShow styles title and content by mStyle, hides
 * buttons by mBtnNum and applies rounded backgrounds.
 */
package ink.woda.laotie.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

import ink.woda.laotie.R;
import ink.woda.laotie.adapter.BrokerSelectLabelAdapter;
import ink.woda.laotie.bean.LabelModel;

import java.util.List;

public class SelectBrokerLabelDialog extends BaseAlertDialog<SelectBrokerLabelDialog> {

    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    /**
     * Handed to BrokerSelectLabelAdapter in onCreateView; the dialog itself does not read it
     * otherwise.
     */
    private final Context ctx;
    private final List<LabelModel> strings;
    private BrokerSelectLabelAdapter brokerSelectLabelAdapter;

    private View mVLineVertical;
    private View mVLineVertical2;
    private View mVLineHorizontal;

    private float mTitleLineHeight;
    private int mTitleLineColor;
    private int mDividerColor;

    /**
     * Read in setUiBeforShow. STYLE_ONE is the default; any value other than STYLE_ONE or
     * STYLE_TWO leaves the title and content as the base dialog set them.
     */
    private int mStyle;

    public SelectBrokerLabelDialog(Context context, List<LabelModel> strings) {
        super(context);

        mTitleLineColor = Color.parseColor("#61AEDC");
        mTitleLineHeight = 1;
        mDividerColor = Color.parseColor("#DCDCDC");
        mStyle = 0;

        ctx = context;
        this.strings = strings;

        mTitleTextColor = Color.parseColor("#61AEDC");
        mTitleTextSize = 22;

        mContentTextColor = Color.parseColor("#383838");
        mContentTextSize = 17;

        mLeftBtnTextColor = Color.parseColor("#8a000000");
        mRightBtnTextColor = Color.parseColor("#8a000000");
        mMiddleBtnTextColor = Color.parseColor("#8a000000");

        widthScale(0.83f);
    }

    @Override
    public View onCreateView() {
        // The order of the addView calls fixes the vertical order: content text, label view,
        // horizontal divider, and then the button row, which is added last.
        mTvContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(mTvContent);

        // Inflated without a parent, then given MATCH_PARENT params with a 10dp bottom margin
        // before it is added to the container.
        final View view = LayoutInflater.from(ctx).inflate(R.layout.view_broker_select, null, false);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = dp2px(10);
        view.setLayoutParams(layoutParams);
        mLlContainer.addView(view);

        mVLineHorizontal = new View(mContext);
        mVLineHorizontal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mLlContainer.addView(mVLineHorizontal);

        // Each button has width 0 and weight 1, so the visible buttons share the row equally, with
        // the 1px lines between left and middle and between middle and right.
        mTvBtnLeft.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnLeft);

        mVLineVertical = new View(mContext);
        mVLineVertical.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(mVLineVertical);

        mTvBtnMiddle.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnMiddle);

        mVLineVertical2 = new View(mContext);
        mVLineVertical2.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(mVLineVertical2);

        mTvBtnRight.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnRight);

        mLlContainer.addView(mLlBtns);

        final RecyclerView recyclerView = view.findViewById(R.id.recycler_label);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        brokerSelectLabelAdapter = new BrokerSelectLabelAdapter(ctx, strings);
        recyclerView.setAdapter(brokerSelectLabelAdapter);
        recyclerView.setHasFixedSize(true);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        // super applies the base title and content setup first, and the style branches below
        // override padding and gravity on top of it.
        super.setUiBeforShow();

        if (mStyle == STYLE_ONE) {
            mTvTitle.setMinHeight(dp2px(48));
            mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
            mTvTitle.setPadding(dp2px(15), dp2px(5), dp2px(0), dp2px(5));
            mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
        } else if (mStyle == STYLE_TWO) {
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setPadding(dp2px(0), dp2px(15), dp2px(0), dp2px(0));
        }

        if (mStyle == STYLE_ONE) {
            mTvContent.setPadding(dp2px(15), dp2px(10), dp2px(15), dp2px(0));
            mTvContent.setMinHeight(dp2px(50));
            mTvContent.setGravity(mContentGravity);
        } else if (mStyle == STYLE_TWO) {
            mTvContent.setPadding(dp2px(15), dp2px(7), dp2px(15), dp2px(20));
            mTvContent.setMinHeight(dp2px(50));
            mTvContent.setGravity(Gravity.CENTER);
        }

        mVLineHorizontal.setBackgroundColor(mDividerColor);
        mVLineVertical.setBackgroundColor(mDividerColor);
        mVLineVertical2.setBackgroundColor(mDividerColor);

        // One button shows only the middle one; two buttons show left and right, split by
        // mVLineVertical2; any other count leaves all three buttons and both lines visible.
        if (mBtnNum == 1) {
            mTvBtnLeft.setVisibility(View.GONE);
            mTvBtnRight.setVisibility(View.GONE);
            mVLineVertical.setVisibility(View.GONE);
            mVLineVertical2.setVisibility(View.GONE);
        } else if (mBtnNum == 2) {
            mTvBtnMiddle.setVisibility(View.GONE);
            mVLineVertical.setVisibility(View.GONE);
        }

        // mCornerRadius is in dp. The middle button gets rounded corners only when it is the sole
        // button; otherwise it gets radius 0.
        float cornerRadius = dp2px(mCornerRadius);
        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, cornerRadius));
        mTvBtnLeft.setBackgroundDrawable(CornerUtils.btnSelector(cornerRadius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackgroundDrawable(CornerUtils.btnSelector(cornerRadius, mBgColor, mBtnPressColor, 1));
        mTvBtnMiddle.setBackgroundDrawable(CornerUtils.btnSelector(mBtnNum == 1 ? cornerRadius : 0, mBgColor, mBtnPressColor, -1));

        // Set after super, so the content text is bold whatever the base setup chose.
        mTvContent.setTypeface(Typeface.DEFAULT_BOLD);

    }

    /**
     * @param style STYLE_ONE STYLE_TWO
     */
    public SelectBrokerLabelDialog style(int style) {
        // Takes effect only if set before the dialog is shown, since setUiBeforShow reads it.
        mStyle = style;
        return this;
    }

    public SelectBrokerLabelDialog titleLineColor(int titleLineColor) {
        mTitleLineColor = titleLineColor;
        return this;
    }

    public SelectBrokerLabelDialog titleLineHeight(float titleLineHeight_DP) {
        mTitleLineHeight = titleLineHeight_DP;
        return this;
    }

    public SelectBrokerLabelDialog dividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    /**
     * Null until onCreateView has run, because the adapter is created there.
     */
    public BrokerSelectLabelAdapter getBrokerSelectLabelAdapter() {
        return brokerSelectLabelAdapter;
    }
}
