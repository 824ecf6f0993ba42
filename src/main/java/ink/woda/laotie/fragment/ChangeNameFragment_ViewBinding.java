/*
 * Looks up the name input and the toolbar in the inflated view and assigns them to the fragment's
 * fields. It clears them on unbind, which throws if called a second time.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.view.WdToolBar;

public class ChangeNameFragment_ViewBinding implements Unbinder {
  private ChangeNameFragment target;

  @UiThread
  public ChangeNameFragment_ViewBinding(ChangeNameFragment target, View source) {
    this.target = target;

    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    // The tb_feedback id is bound to the field tbFeedback. The quoted text names that field if the
    // lookup fails, as when the id is absent or the view is not a WdToolBar.
    target.tbFeedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'tbFeedback'", WdToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.tbFeedback = null;
  }
}
