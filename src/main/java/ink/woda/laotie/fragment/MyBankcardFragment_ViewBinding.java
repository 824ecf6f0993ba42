/*
 * Copies four views from a fragment's inflated layout into that fragment's fields and clears them
 * again. The constructor finds each id with a typed required lookup, so a missing id or a wrong
 * view type fails at bind time; unbind nulls the fields and its own reference to the fragment.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.view.MyListView;
import ink.woda.laotie.view.WdToolBar;

public class MyBankcardFragment_ViewBinding implements Unbinder {
  private MyBankcardFragment target;

  @UiThread
  public MyBankcardFragment_ViewBinding(MyBankcardFragment target, View source) {
    this.target = target;

    target.lv_bankcard_list = Utils.findRequiredViewAsType(source, R.id.lv_bankcard_list, "field 'lv_bankcard_list'", MyListView.class);
    target.lv_checkingbankcard_list = Utils.findRequiredViewAsType(source, R.id.lv_checkingbankcard_list, "field 'lv_checkingbankcard_list'", MyListView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tb_feedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'tb_feedback'", WdToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankcardFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_bankcard_list = null;
    target.lv_checkingbankcard_list = null;
    target.tv_check = null;
    target.tb_feedback = null;
  }
}
