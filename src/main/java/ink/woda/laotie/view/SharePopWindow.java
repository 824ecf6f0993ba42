package ink.woda.laotie.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ink.woda.laotie.R;

/**
 * Bottom popup listing the share targets (WeChat friend, moments, QQ friend, QQ Zone). A tap on a
 * target goes to the listener given by the page; "cancel" or a touch outside closes the popup.
 * The page behind is dimmed while the popup shows.
 */
public class SharePopWindow extends PopupWindow {

    private final Activity activity;

    public SharePopWindow(Activity activity, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(activity).inflate(R.layout.view_share_pop_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View view = getContentView();
        view.findViewById(R.id.weixinghaoyou).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.pengyouquan).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.qqhaoyou).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.qqkongjian).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.share_pop_window_cancel).setOnClickListener(v -> dismiss());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(() -> backgroundAlpha(this.activity, 1f));
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        backgroundAlpha(activity, 0.5f);
    }

    /**
     * Sets the alpha of the activity's window: below 1 dims the page behind the popup.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
