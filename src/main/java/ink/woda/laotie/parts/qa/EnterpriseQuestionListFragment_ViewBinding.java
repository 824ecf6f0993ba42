/*
 * Binds the fragment's four annotated view fields. The constructor looks each view up by id in
 * source and assigns it into the target; unbind nulls those fields and drops the target reference.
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

public class EnterpriseQuestionListFragment_ViewBinding implements Unbinder {
    private EnterpriseQuestionListFragment target;

    @UiThread
    public EnterpriseQuestionListFragment_ViewBinding(EnterpriseQuestionListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the requested
        // type.
        target.common_swiperrefresh = Utils.findRequiredViewAsType(source, R.id.common_swiperrefresh, "field 'common_swiperrefresh'", SwipeRefreshLayout.class);
        target.hao_recycleview = Utils.findRequiredViewAsType(source, R.id.hao_recycleview, "field 'hao_recycleview'", HaoRecyclerView.class);
        target.common_loading = Utils.findRequiredView(source, R.id.common_loading, "field 'common_loading'");
        target.common_message = Utils.findRequiredView(source, R.id.common_message, "field 'common_message'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseQuestionListFragment target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.common_swiperrefresh = null;
        target.hao_recycleview = null;
        target.common_loading = null;
        target.common_message = null;
    }
}
