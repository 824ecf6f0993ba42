/*
 * Binds KnowAllQaActivity's annotated fields to views found in a source view, routes the ask
 * button's clicks to onViewClick, and undoes both in unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so the layout must already be set. Each lookup
 * throws an exception naming the field if the id is missing or the view has the wrong type.
 */
package ink.woda.laotie.parts.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import ink.woda.laotie.R;
import ink.woda.laotie.view.WdToolBar;

public class KnowAllQaActivity_ViewBinding implements Unbinder {
  private KnowAllQaActivity target;

  /**
   * Kept so that unbind can remove the click listener after the activity's field has been cleared.
   */
  private View askQuestionView;

  @UiThread
  public KnowAllQaActivity_ViewBinding(KnowAllQaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowAllQaActivity_ViewBinding(final KnowAllQaActivity target, View source) {
    this.target = target;

    target.mActivityMyRecommendStb = Utils.findRequiredViewAsType(source, R.id.activity_my_recommend_stb, "field 'mActivityMyRecommendStb'", SlidingTabLayout.class);
    target.mActivityMyRecommendVp = Utils.findRequiredViewAsType(source, R.id.activity_my_recommend_vp, "field 'mActivityMyRecommendVp'", ViewPager.class);
    target.tbFeedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'tbFeedback'", WdToolBar.class);
    View view = Utils.findRequiredView(source, R.id.askQuestionTextView, "field 'askQuestionTextView' and method 'onViewClick'");
    target.askQuestionTextView = Utils.castView(view, R.id.askQuestionTextView, "field 'askQuestionTextView'", TextView.class);
    askQuestionView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a burst of taps triggers onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowAllQaActivity target = this.target;
    // unbind may be called only once; a second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActivityMyRecommendStb = null;
    target.mActivityMyRecommendVp = null;
    target.tbFeedback = null;
    target.askQuestionTextView = null;

    askQuestionView.setOnClickListener(null);
    askQuestionView = null;
  }
}
