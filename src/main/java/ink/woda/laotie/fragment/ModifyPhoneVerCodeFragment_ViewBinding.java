/*
 * Connects a ModifyPhoneVerCodeFragment to its view. The constructor resolves the layout views
 * into the fragment's five fields and sends btn_sure clicks to goToPersonInfo. unbind clears those
 * fields and the listener, and may be called only once per binding.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class ModifyPhoneVerCodeFragment_ViewBinding implements Unbinder {
  private ModifyPhoneVerCodeFragment target;

  /**
   * Holds the button that has the listener, because unbind must detach it after target is cleared.
   */
  private View view7f0f01c3;

  @UiThread
  public ModifyPhoneVerCodeFragment_ViewBinding(final ModifyPhoneVerCodeFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description if the id is missing or the view has
    // the wrong type, so a mismatched layout fails at bind time.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.tv_getVerifiCode = Utils.findRequiredViewAsType(source, R.id.tv_getVerifiCode, "field 'tv_getVerifiCode'", TextView.class);
    target.txt_phone_hint = Utils.findRequiredViewAsType(source, R.id.txt_phone_hint, "field 'txt_phone_hint'", TextView.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    // btn_sure is looked up once and serves both the btnSure field and the click handler, so the
    // description names both.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'goToPersonInfo'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view7f0f01c3 = view;
    // The debouncing listener holds back rapid repeated clicks before it calls goToPersonInfo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToPersonInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneVerCodeFragment target = this.target;
    // A repeated unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_getVerifiCode = null;
    target.txt_phone_hint = null;
    target.edt_code = null;
    target.btnSure = null;

    view7f0f01c3.setOnClickListener(null);
    view7f0f01c3 = null;
  }
}
