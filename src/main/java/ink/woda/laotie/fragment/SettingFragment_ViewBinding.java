/*
 * Binds SettingFragment's exit row and push switch to views under a root view, sends exit-row
 * clicks to exitLogin, and reverses all of it in unbind. unbind works only once, because the
 * second call finds target already null and throws.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View linExitView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent, the lookup throws with a message naming the field and the method, so a
    // layout without this row cannot be bound.
    view = Utils.findRequiredView(source, R.id.lin_exit, "field 'lin_exit' and method 'exitLogin'");
    target.lin_exit = Utils.castView(view, R.id.lin_exit, "field 'lin_exit'", LinearLayout.class);
    linExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitLogin();
      }
    });
    target.switch_push = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switch_push'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_exit = null;
    target.switch_push = null;

    // Removing the listener drops its reference to the fragment, so the row no longer keeps it
    // reachable.
    linExitView.setOnClickListener(null);
    linExitView = null;
  }
}
