/*
 * Wires an AddBankCardFragment to its inflated layout. The constructor finds four views and the
 * next-step button, assigns them to the fragment's fields, and attaches click handlers that call
 * goNextStep and goToScann. unbind undoes this once, clearing those fields and detaching both
 * listeners so the views no longer call into the fragment.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class AddBankCardFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. A null value marks the binding as already
   * released.
   */
  private AddBankCardFragment target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View nextStepView;

  private View takePhotoView;

  @UiThread
  public AddBankCardFragment_ViewBinding(final AddBankCardFragment target, View source) {
    this.target = target;

    View view;
    target.edt_bank_card_name = Utils.findRequiredViewAsType(source, R.id.edt_bank_card_name, "field 'edt_bank_card_name'", EditText.class);
    target.edt_bank_card_number = Utils.findRequiredViewAsType(source, R.id.edt_bank_card_number, "field 'edt_bank_card_number'", TextView.class);
    target.lin_card_info = Utils.findRequiredViewAsType(source, R.id.lin_card_info, "field 'lin_card_info'", RelativeLayout.class);
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    // The description names both the field and the handler, so if the id is missing from the
    // layout, the lookup error says which binding failed.
    view = Utils.findRequiredView(source, R.id.nextStep, "field 'nextStep' and method 'goNextStep'");
    target.nextStep = Utils.castView(view, R.id.nextStep, "field 'nextStep'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap calls goNextStep once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNextStep();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_takePhoto, "method 'goToScann'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToScann();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardFragment target = this.target;
    // A second unbind call fails here instead of touching state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_bank_card_name = null;
    target.edt_bank_card_number = null;
    target.lin_card_info = null;
    target.iv_bank = null;
    target.nextStep = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
  }
}
