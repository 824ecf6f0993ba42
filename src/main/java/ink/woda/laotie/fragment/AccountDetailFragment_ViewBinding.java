/*
 * Looks up the fragment's list view and its empty-message layout in the inflated view and assigns
 * them to the fragment's fields. It clears those fields again on unbind, which can succeed only
 * once.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class AccountDetailFragment_ViewBinding implements Unbinder {
  private AccountDetailFragment target;

  @UiThread
  public AccountDetailFragment_ViewBinding(AccountDetailFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type; the quoted text names the field
    // in that error.
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.lin_nomsg = Utils.findRequiredViewAsType(source, R.id.lin_nomsg, "field 'lin_nomsg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.lin_nomsg = null;
  }
}
