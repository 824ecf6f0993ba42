/*
 * Binds BrokerChangeFragment's recycler view field and routes clicks on btn_change_broker to
 * changeBroker. unbind clears both, and it throws if called a second time.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class BrokerChangeFragment_ViewBinding implements Unbinder {
  private BrokerChangeFragment target;

  private View btnChangeBrokerView;

  @UiThread
  public BrokerChangeFragment_ViewBinding(final BrokerChangeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what a failed lookup reports when the layout lacks this id.
    target.recyclerLabelList = Utils.findRequiredViewAsType(source, R.id.recycler_label_list, "field 'recyclerLabelList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_broker, "method 'changeBroker'");
    btnChangeBrokerView = view;
    // The view is also kept in btnChangeBrokerView so unbind can remove this listener without
    // going through the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBroker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrokerChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLabelList = null;

    btnChangeBrokerView.setOnClickListener(null);
    btnChangeBrokerView = null;
  }
}
