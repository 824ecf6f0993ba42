/*
 * Fills the five view fields of MoreCommentActivity by id from a root view, and clears them again
 * on unbind. Each lookup is a required one, so a layout missing any of these ids fails at bind
 * time instead of leaving a null field.
 */
package ink.woda.laotie.parts.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.parts.qa.haorefresh.HaoRecyclerView;

public class MoreCommentActivity_ViewBinding implements Unbinder {
    private MoreCommentActivity target;

    @UiThread
    public MoreCommentActivity_ViewBinding(MoreCommentActivity target) {
        // With only the activity given, the lookup root is its window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreCommentActivity_ViewBinding(MoreCommentActivity target, View source) {
        this.target = target;

        target.common_swiperrefresh = Utils.findRequiredViewAsType(source, R.id.common_swiperrefresh, "field 'common_swiperrefresh'", SwipeRefreshLayout.class);
        target.hao_recycleview = Utils.findRequiredViewAsType(source, R.id.hao_recycleview, "field 'hao_recycleview'", HaoRecyclerView.class);
        target.activity_more_comment_root = Utils.findRequiredView(source, R.id.activity_more_comment_root, "field 'activity_more_comment_root'");
        target.common_loading = Utils.findRequiredView(source, R.id.common_loading, "field 'common_loading'");
        target.common_message = Utils.findRequiredView(source, R.id.common_message, "field 'common_message'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreCommentActivity target = this.target;
        // A second unbind throws instead of passing silently; target is cleared first so this
        // check holds the next time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.common_swiperrefresh = null;
        target.hao_recycleview = null;
        target.activity_more_comment_root = null;
        target.common_loading = null;
        target.common_message = null;
    }
}
