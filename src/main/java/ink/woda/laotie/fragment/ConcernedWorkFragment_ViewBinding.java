/*
 * Connects ConcernedWorkFragment to its layout. The list and the no-message container are assigned
 * to fields. btn_go has no field and is held only in view2131689921, so that its click handler,
 * which calls goSeeWork, can be removed in unbind.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class ConcernedWorkFragment_ViewBinding implements Unbinder {
  private ConcernedWorkFragment target;

  private View view2131689921;

  @UiThread
  public ConcernedWorkFragment_ViewBinding(final ConcernedWorkFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from source or the view has a different type.
    target.lv_concernedlist = Utils.findRequiredViewAsType(source, R.id.lv_concernedlist, "field 'lv_concernedlist'", ListView.class);
    target.lin_nomsg = Utils.findRequiredViewAsType(source, R.id.lin_nomsg, "field 'lin_nomsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "method 'goSeeWork'");
    view2131689921 = view;
    // The debouncing listener ignores repeated taps until the current click has been processed, so
    // goSeeWork is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSeeWork();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConcernedWorkFragment target = this.target;
    // unbind may run only once per binding; a repeated call throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lv_concernedlist = null;
    target.lin_nomsg = null;

    // Clearing the listener breaks the anonymous class's reference to target.
    view2131689921.setOnClickListener(null);
    view2131689921 = null;
  }
}
