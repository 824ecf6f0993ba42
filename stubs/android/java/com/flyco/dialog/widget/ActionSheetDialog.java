// Stand-in for FlycoDialog (not served by any registry): a bottom sheet built on android.app.Dialog
// with plain views, an optional title over the list of items and a cancel button; a tapped item's
// position goes to the OnOperItemClickL (the caller dismisses the sheet when it wants to).
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog<ActionSheetDialog> {
    private final String[] mItems;
    private String mTitle;
    private boolean mIsTitleShow = true;
    private float mTitleHeight = -1;
    private float mTitleTextSize = 14;
    private int mItemTextColor = Color.parseColor("#44A2FF");
    private TextView mTvTitle;
    private ListView mLv;
    private OnOperItemClickL mListener;

    /** animateView is the view a sheet could animate from; callers pass null and none is used. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
        widthScale(0.95f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet is placed at the bottom and opens and closes with no animation, unlike
        // FlycoDialog's ActionSheetDialog, which slides it in from the bottom and back out.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateView() {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout block = new LinearLayout(mContext);
        block.setOrientation(LinearLayout.VERTICAL);
        block.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        mTvTitle = new TextView(mContext);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(Color.parseColor("#8F8F8F"));
        block.addView(mTvTitle, new LinearLayout.LayoutParams(match, wrap));
        mLv = new ListView(mContext);
        mLv.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setGravity(Gravity.CENTER);
                item.setTextColor(mItemTextColor);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                return item;
            }
        });
        mLv.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onOperItemClick(parent, view, position, id);
            }
        });
        block.addView(mLv, new LinearLayout.LayoutParams(match, wrap));
        root.addView(block, new LinearLayout.LayoutParams(match, wrap));
        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(mItemTextColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        cancel.setBackground(CornerUtils.cornerDrawable(Color.WHITE, dp2px(5)));
        cancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(match, dp2px(48));
        lp.setMargins(0, dp2px(8), 0, dp2px(8));
        root.addView(cancel, lp);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        boolean show = mIsTitleShow && mTitle != null;
        mTvTitle.setVisibility(show ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setMinHeight(mTitleHeight >= 0 ? (int) mTitleHeight : dp2px(48));
    }

    private int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public ActionSheetDialog title(String title) {
        mTitle = title;
        return this;
    }

    /** Height of the title row in px (callers convert from dp themselves). */
    public ActionSheetDialog titleHeight(float heightPx) {
        mTitleHeight = heightPx;
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float sizeSp) {
        mTitleTextSize = sizeSp;
        return this;
    }

    public ActionSheetDialog isTitleShow(boolean isTitleShow) {
        mIsTitleShow = isTitleShow;
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mListener = listener;
    }
}
