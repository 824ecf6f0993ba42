/*
 * Binds RecommendFragment's two view fields from the given root view and sends debounced clicks on
 * btn_go_my_recommend to target.geMyRecommend(). unbind() undoes each step and can run only once
 * per binding.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  /**
   * Kept so unbind() can remove the click listener, which holds a reference to the target
   * fragment.
   */
  private View goMyRecommendView;

  @UiThread
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.recyclerRecommendLastMonth = Utils.findRequiredViewAsType(source, R.id.recycler_recommend_last_month, "field 'recyclerRecommendLastMonth'", RecyclerView.class);
    target.rlGoOnRecommend = Utils.findRequiredViewAsType(source, R.id.rl_go_on_recommend, "field 'rlGoOnRecommend'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_my_recommend, "method 'geMyRecommend'");
    goMyRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.geMyRecommend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerRecommendLastMonth = null;
    target.rlGoOnRecommend = null;

    // Removing the listener drops the anonymous class's reference to the fragment before the view
    // reference is released.
    goMyRecommendView.setOnClickListener(null);
    goMyRecommendView = null;
  }
}
