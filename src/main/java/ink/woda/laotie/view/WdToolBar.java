package ink.woda.laotie.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ink.woda.laotie.R;

/**
 * Title bar of the app's pages: a back button at the left, the title in the middle and an
 * optional right button holding an icon and/or a text. The layout sets them with the attributes
 * wdTitle, wdRightText and wdRightIcon; the right button shows only when one of the last two is
 * set. Without a background of its own it takes the app's bar colour. The pages give the buttons
 * their click listeners.
 */
public class WdToolBar extends RelativeLayout {

    private final ImageView mLeftButton;
    private final TextView tvTitle;
    private final View mRightButton;
    private final ImageView ivRightIcon;
    private final TextView tvTitleRight;

    public WdToolBar(Context context) {
        this(context, null);
    }

    public WdToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_wd_tool_bar, this, true);
        if (getBackground() == null) {
            setBackgroundResource(R.color.wd_tool_bar_bg);
        }
        mLeftButton = (ImageView) findViewById(R.id.wd_tool_bar_back);
        tvTitle = (TextView) findViewById(R.id.wd_tool_bar_title);
        mRightButton = findViewById(R.id.wd_tool_bar_right);
        ivRightIcon = (ImageView) findViewById(R.id.wd_tool_bar_right_icon);
        tvTitleRight = (TextView) findViewById(R.id.wd_tool_bar_right_text);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WdToolBar);
        tvTitle.setText(ta.getString(R.styleable.WdToolBar_wdTitle));
        String rightText = ta.getString(R.styleable.WdToolBar_wdRightText);
        Drawable rightIcon = ta.getDrawable(R.styleable.WdToolBar_wdRightIcon);
        ta.recycle();

        tvTitleRight.setText(rightText);
        tvTitleRight.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        ivRightIcon.setImageDrawable(rightIcon);
        ivRightIcon.setVisibility(rightIcon == null ? GONE : VISIBLE);
        mRightButton.setVisibility(TextUtils.isEmpty(rightText) && rightIcon == null ? GONE : VISIBLE);
    }

    public View getmLeftButton() {
        return mLeftButton;
    }

    public View getmRightButton() {
        return mRightButton;
    }

    public TextView getTvTitleRight() {
        return tvTitleRight;
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setMyTitleContent(String title) {
        tvTitle.setText(title);
    }

    public void hideRightView() {
        mRightButton.setVisibility(GONE);
    }
}
