package ink.woda.laotie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Panel of a handle (first child) over a bottom view (last child) that opens and folds away.
 * The page opens and folds it (toggleBottomView) and sets it by its data: with no data of its own
 * the panel stays open, with data it is folded to its handle. Each change is reported to the state
 * listener (open/close) and to the scroll listener as the opened share, 1 open and 0 folded.
 */
public class PullUpDragLayout extends LinearLayout {

    private OnStateListener onStateListener;
    private OnScrollChageListener scrollChageListener;
    private boolean open = true;

    public PullUpDragLayout(Context context) {
        this(context, null);
    }

    public PullUpDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        this.onStateListener = onStateListener;
    }

    public void setScrollChageListener(OnScrollChageListener scrollChageListener) {
        this.scrollChageListener = scrollChageListener;
    }

    /**
     * Starting place: folded to the handle, without telling the listeners.
     */
    public void topBottom() {
        open = false;
        View bottom = getBottomView();
        if (bottom != null) {
            bottom.setVisibility(GONE);
        }
    }

    public void toggleBottomView() {
        setOpen(!open);
    }

    public void showViewWhenDataIsEmpty() {
        setOpen(true);
    }

    public void showViewWhenHasData() {
        setOpen(false);
    }

    private View getBottomView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private void setOpen(boolean toOpen) {
        if (toOpen == open) {
            return;
        }
        open = toOpen;
        View bottom = getBottomView();
        if (bottom != null) {
            bottom.setVisibility(open ? VISIBLE : GONE);
        }
        if (scrollChageListener != null) {
            scrollChageListener.onScrollChange(open ? 1f : 0f);
        }
        if (onStateListener != null) {
            if (open) {
                onStateListener.open();
            } else {
                onStateListener.close();
            }
        }
    }

    public interface OnStateListener {
        void open();

        void close();
    }

    public interface OnScrollChageListener {
        void onScrollChange(float rate);
    }
}
