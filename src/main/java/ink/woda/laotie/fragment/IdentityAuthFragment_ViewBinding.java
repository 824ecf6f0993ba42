/*
 * Connects an IdentityAuthFragment to its inflated view. The constructor finds the btn_sure
 * button, stores it in the fragment's field and sends its clicks to goVerCodeFragment. unbind
 * undoes both steps and may run only once per binding.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class IdentityAuthFragment_ViewBinding implements Unbinder {
  private IdentityAuthFragment target;

  /**
   * Kept so that unbind can take the click listener off the same view after target is cleared.
   */
  private View view7f0f01c3;

  @UiThread
  public IdentityAuthFragment_ViewBinding(final IdentityAuthFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'goVerCodeFragment'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    view7f0f01c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVerCodeFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityAuthFragment target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sure = null;

    view7f0f01c3.setOnClickListener(null);
    view7f0f01c3 = null;
  }
}
