/*
 * Connects ChangeIDFragment's btn_sure field and its exitLogin handler to the inflated layout.
 * Clicks on lin_exit are debounced, so rapid repeat taps are filtered. unbind clears the field and
 * the listener, and throws if called again.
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

public class ChangeIDFragment_ViewBinding implements Unbinder {
  private ChangeIDFragment target;

  /**
   * Keeps the lin_exit view so unbind can detach its click listener.
   */
  private View view2131690496;

  @UiThread
  public ChangeIDFragment_ViewBinding(final ChangeIDFragment target, View source) {
    this.target = target;

    View view;
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", Button.class);
    view = Utils.findRequiredView(source, R.id.lin_exit, "method 'exitLogin'");
    view2131690496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeIDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_sure = null;

    view2131690496.setOnClickListener(null);
    view2131690496 = null;
  }
}
