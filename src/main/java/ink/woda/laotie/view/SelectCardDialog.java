/*
 * An alert dialog built on the flyco BaseAlertDialog. onCreateView stacks the title, a
 * RecyclerView and a horizontal divider, then a row of a left and a right button split by a
 * vertical line. setUiBeforShow styles the title, the dividers and the rounded backgrounds before
 * the dialog shows. The RecyclerView gets no adapter or layout manager here, so the caller
 * supplies both through getRecyclerBankCard.
 */
package ink.woda.laotie.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

/**
 * Alert dialog listing the user's approved bank cards above its buttons; the caller fills the list
 * through getRecyclerBankCard() once the dialog is showing.
 */
public class SelectCardDialog extends BaseAlertDialog<SelectCardDialog> {
    /**
     * Created in onCreateView and null until then.
     */
    private RecyclerView recyclerBankCard;
    private View mVLineHorizontal;
    private View mVLineVertical;

    public SelectCardDialog(Context context) {
        super(context);
        // Dialog width as a share of the screen, here 0.8.
        widthScale(0.8F);
        mTitleTextSize = 17F;
    }

    @Override
    public View onCreateView() {
        mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(mTvTitle);
        recyclerBankCard = new RecyclerView(mContext);
        recyclerBankCard.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLlContainer.addView(recyclerBankCard);
        mVLineHorizontal = new View(mContext);
        mVLineHorizontal.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mLlContainer.addView(mVLineHorizontal);
        // Width 0 with weight 1, so the two buttons split the row equally, each 45 dp high.
        mTvBtnLeft.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnLeft);
        mVLineVertical = new View(mContext);
        // A 1 px line as tall as the button row, between the two buttons.
        mVLineVertical.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        mLlBtns.addView(mVLineVertical);
        mTvBtnRight.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
        mLlBtns.addView(mTvBtnRight);
        // The button row is added last, so it sits under the horizontal divider.
        mLlContainer.addView(mLlBtns);
        return mLlContainer;
    }

    @Override
    public void setUiBeforShow() {
        // The base runs first, so the settings below come after its own and take effect.
        super.setUiBeforShow();
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setPadding(0, dp2px(15), 0, dp2px(10));
        mVLineHorizontal.setBackgroundColor(Color.parseColor("#DCDCDC"));
        mVLineVertical.setBackgroundColor(Color.parseColor("#DCDCDC"));
        // The corner radius is kept in dp and converted once for all three backgrounds.
        float radius = dp2px(mCornerRadius);
        mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, radius));
        // The last argument is 0 for the left button and 1 for the right, so each pressed
        // background rounds its own outer bottom corner to match the container.
        mTvBtnLeft.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 0));
        mTvBtnRight.setBackgroundDrawable(CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 1));
    }

    /**
     * Built in onCreateView, so it is null until the dialog has been shown once.
     */
    public RecyclerView getRecyclerBankCard() {
        return recyclerBankCard;
    }
}
