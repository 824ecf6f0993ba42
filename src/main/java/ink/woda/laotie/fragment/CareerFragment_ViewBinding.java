/*
 * Connects CareerFragment's annotated fields and click handler to views found in the inflated
 * layout. The constructor fills the four view fields, where a missing view id throws. It also
 * routes btn_go clicks to goToAddCareer through a debouncing listener that filters rapid repeat
 * taps. unbind reverses this and may be called only once.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class CareerFragment_ViewBinding implements Unbinder {
  private CareerFragment target;

  /**
   * Keeps the btn_go view so unbind can remove its click listener.
   */
  private View view2131689921;

  @UiThread
  public CareerFragment_ViewBinding(final CareerFragment target, View source) {
    this.target = target;

    View view;
    target.lin_nomsg = Utils.findRequiredViewAsType(source, R.id.lin_nomsg, "field 'lin_nomsg'", LinearLayout.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.lv_careerlist = Utils.findRequiredViewAsType(source, R.id.lv_careerlist, "field 'lv_careerlist'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "method 'goToAddCareer'");
    view2131689921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAddCareer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CareerFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_nomsg = null;
    target.iv_left = null;
    target.iv_right = null;
    target.lv_careerlist = null;

    view2131689921.setOnClickListener(null);
    view2131689921 = null;
  }
}
