/*
 * Connects ChangePhoneFragment to its inflated layout. The constructor assigns edt_id and btn_sure
 * from source and routes btn_sure clicks to goVerCodeFragment. unbind reverses all of this, and
 * may run only once.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class ChangePhoneFragment_ViewBinding implements Unbinder {
  private ChangePhoneFragment target;

  private View view2131689923;

  @UiThread
  public ChangePhoneFragment_ViewBinding(final ChangePhoneFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from source or the view has another type,
    // so the layout must contain both views.
    target.edt_id = Utils.findRequiredViewAsType(source, R.id.edt_id, "field 'edt_id'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'goVerCodeFragment'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    view2131689923 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, which
    // limits duplicate checkId requests.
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
    ChangePhoneFragment target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edt_id = null;
    target.btn_sure = null;

    // Removing the listener drops the anonymous class's reference to target.
    view2131689923.setOnClickListener(null);
    view2131689923 = null;
  }
}
