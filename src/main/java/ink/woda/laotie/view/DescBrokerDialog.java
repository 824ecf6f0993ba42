/*
 * Builds a dialog on the library's BaseAlertDialog that stacks a title, a content text, an
 * inflated text input and a row of up to three equal-width buttons. The constructor sets text
 * colors and sizes, and onCreateView assembles the views and keeps the input field. setUiBeforShow
 * later sets padding, gravity, button visibility and rounded backgrounds from the chosen style and
 * the button count. The setters return the dialog so calls can be chained, and getDesc reads the
 * typed text back.
 */
package ink.woda.laotie.view;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.internal.BaseAlertDialog;

import ink.woda.laotie.R;
import ink.woda.laotie.utils.StringUtils;

public class DescBrokerDialog extends BaseAlertDialog<DescBrokerDialog> {

  private int mTitleLineColor = Color.parseColor("#61AEDC");
  private float mTitleLineHeight = 1;
  private int mDividerColor = Color.parseColor("#DCDCDC");

  public final static int STYLE_ONE = 0;
  public final static int STYLE_TWO = 1;
  /**
   * Only STYLE_ONE and STYLE_TWO have layout branches in setUiBeforShow; any other value leaves
   * the title and content as the base class set them.
   */
  private int mStyle = STYLE_ONE;
  private ImageView cancel;
  private final Context ctx;
  private EditText reason;

  public DescBrokerDialog(Context context) {
    super(context);
    ctx=context;
    mTitleTextColor = Color.parseColor("#61AEDC");
    mTitleTextSize = 22;

    mContentTextColor = Color.parseColor("#383838");
    mContentTextSize = 17;

    mLeftBtnTextColor = Color.parseColor("#8a000000");
    mRightBtnTextColor = Color.parseColor("#8a000000");
    mMiddleBtnTextColor = Color.parseColor("#8a000000");
  }

  /**
   * Returns the typed text with surrounding whitespace removed; reason is assigned in
   * onCreateView, so call this only after the dialog view has been created.
   */
  public String getDesc(){
        return reason.getText().toString().trim();
  }
  /**
   * Views are added to the container in display order: title, content, the inflated input layout,
   * then the button row.
   */
  @Override public View onCreateView() {

    mTvTitle.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
    mLlContainer.addView(mTvTitle);
    mTvContent.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
    mLlContainer.addView(mTvContent);
    View inflate = LayoutInflater.from(ctx).inflate(R.layout.view_broker_desc, null, false);
    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(MATCH_PARENT,MATCH_PARENT);
    inflate.setLayoutParams(params);
    reason = inflate.findViewById(R.id.ed_input_broker_apply_reason);
    mLlContainer.addView(inflate);

    // Width 0 with weight 1 lets the visible buttons share the 45dp row equally, so hiding one in
    // setUiBeforShow widens the others.
    mTvBtnLeft.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
    mLlBtns.addView(mTvBtnLeft);
    mTvBtnMiddle.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
    mLlBtns.addView(mTvBtnMiddle);
    mTvBtnRight.setLayoutParams(new LinearLayout.LayoutParams(0, dp2px(45), 1));
    mLlBtns.addView(mTvBtnRight);
    mLlContainer.addView(mLlBtns); // 按钮布局加入容器
    StringUtils.CheckLimitRegex(reason);
    return mLlContainer;
  }

  @Override public void setUiBeforShow() {
    super.setUiBeforShow();
    // The title's visibility flag is applied only in STYLE_ONE; STYLE_TWO centres the title and
    // pads only its top.
    if (mStyle == STYLE_ONE) {
      mTvTitle.setMinHeight(dp2px(48));
      mTvTitle.setGravity(Gravity.CENTER_VERTICAL);
      mTvTitle.setPadding(dp2px(15), dp2px(5), dp2px(0), dp2px(5));
      mTvTitle.setVisibility(mIsTitleShow ? View.VISIBLE : View.GONE);
    } else if (mStyle == STYLE_TWO) {
      mTvTitle.setGravity(Gravity.CENTER);
      mTvTitle.setPadding(0, dp2px(15), 0, 0);
    }

    if (mStyle == STYLE_ONE) {
      mTvContent.setPadding(dp2px(15), dp2px(15), dp2px(15), dp2px(15));
      mTvContent.setMinHeight(dp2px(68));
      mTvContent.setGravity(mContentGravity);
    } else if (mStyle == STYLE_TWO) {
      mTvContent.setPadding(dp2px(15), dp2px(7), dp2px(15), dp2px(20));
      mTvContent.setMinHeight(dp2px(56));
      mTvContent.setGravity(Gravity.CENTER);
    }

    // With one button only the middle one stays visible, with two the left and right remain, and
    // any other count shows all three.
    if (mBtnNum == 1) {
      mTvBtnLeft.setVisibility(View.GONE);
      mTvBtnRight.setVisibility(View.GONE);
    } else if (mBtnNum == 2) {
      mTvBtnMiddle.setVisibility(View.GONE);
    }

    float radius = dp2px(mCornerRadius);
    mLlContainer.setBackgroundDrawable(CornerUtils.cornerDrawable(mBgColor, radius));
    mTvBtnLeft.setBackgroundDrawable(
        CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 0));
    mTvBtnRight.setBackgroundDrawable(
        CornerUtils.btnSelector(radius, mBgColor, mBtnPressColor, 1));
    // The middle button gets the corner radius only when it is the sole button; when it sits
    // between two others it gets 0.
    mTvBtnMiddle.setBackgroundDrawable(
        CornerUtils.btnSelector(mBtnNum == 1 ? radius : 0, mBgColor, mBtnPressColor,
            -1));
  }






  public DescBrokerDialog style(int style) {
    mStyle = style;
    return this;
  }

  public DescBrokerDialog titleLineColor(int lineColor) {
    mTitleLineColor = lineColor;
    return this;
  }

  public DescBrokerDialog titleLineHeight(float lineHeight_DP) {
    mTitleLineHeight = lineHeight_DP;
    return this;
  }

  public DescBrokerDialog dividerColor(int dividerColor) {
    mDividerColor = dividerColor;
    return this;
  }

  public ImageView getCancel() {
    return cancel;
  }

  /**
   * Bold is applied only if the middle button view exists when this is called; either way the
   * dialog is returned for chaining.
   */
  public DescBrokerDialog middleBoldType() {
    if (mTvBtnMiddle != null) {
      mTvBtnMiddle.setTypeface(Typeface.DEFAULT_BOLD);
    }
    return this;
  }
}
