/*
 * Connects SettingSubsidyActivity's view fields and click handlers to its layout through
 * ButterKnife. A constructor looks up each required view under a root view, stores it in the
 * activity's field and attaches debounced click listeners that call setting_finish and
 * addWorkDate. unbind must run once; it nulls the fields and removes the two listeners. The two
 * View fields exist so that unbind can reach the clicked views again.
 */
package ink.woda.laotie.activity;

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

public class SettingSubsidyActivity_ViewBinding implements Unbinder {
  private SettingSubsidyActivity target;

  private View view2131689848;

  private View view2131689835;

  @UiThread
  public SettingSubsidyActivity_ViewBinding(SettingSubsidyActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSubsidyActivity_ViewBinding(final SettingSubsidyActivity target, View source) {
    this.target = target;

    View view;
    // The button is both a field and a click target, so it is found once as a plain View and then
    // cast; a missing id makes the lookup throw instead of returning null.
    view = Utils.findRequiredView(source, R.id.btn_setting_finish, "field 'btnSettingFinish' and method 'setting_finish'");
    target.btnSettingFinish = Utils.castView(view, R.id.btn_setting_finish, "field 'btnSettingFinish'", Button.class);
    view2131689848 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // setting_finish once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting_finish();
      }
    });
    target.tvAddWorkDate = Utils.findRequiredViewAsType(source, R.id.tv_add_work_date, "field 'tvAddWorkDate'", TextView.class);
    target.edSubsidyInputAmount = Utils.findRequiredViewAsType(source, R.id.ed_subsidy_input_amount, "field 'edSubsidyInputAmount'", EditText.class);
    target.edSubsidyInputSubday = Utils.findRequiredViewAsType(source, R.id.ed_subsidy_input_subday, "field 'edSubsidyInputSubday'", EditText.class);
    target.edSubsidyInputAgent = Utils.findRequiredViewAsType(source, R.id.ed_subsidy_input_agent, "field 'edSubsidyInputAgent'", EditText.class);
    target.edSubsidyInputName = Utils.findRequiredViewAsType(source, R.id.ed_subsidy_input_name, "field 'edSubsidyInputName'", EditText.class);
    target.edSubsidyInputMobile = Utils.findRequiredViewAsType(source, R.id.ed_subsidy_input_mobile, "field 'edSubsidyInputMobile'", EditText.class);
    // The date row is only a click target, so the activity has no field for it; the reference kept
    // below is what unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_add_work_date, "method 'addWorkDate'");
    view2131689835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWorkDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingSubsidyActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSettingFinish = null;
    target.tvAddWorkDate = null;
    target.edSubsidyInputAmount = null;
    target.edSubsidyInputSubday = null;
    target.edSubsidyInputAgent = null;
    target.edSubsidyInputName = null;
    target.edSubsidyInputMobile = null;

    view2131689848.setOnClickListener(null);
    view2131689848 = null;
    view2131689835.setOnClickListener(null);
    view2131689835 = null;
  }
}
