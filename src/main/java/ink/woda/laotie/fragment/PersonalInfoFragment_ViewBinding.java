/*
 * Connects PersonalInfoFragment to its layout. The constructor looks up each bound view by id,
 * stores it in the fragment's field, and attaches debounced click listeners that call the matching
 * handler methods. unbind reverses this by nulling the fields and removing the listeners, and it
 * may run only once.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.view.WdToolBar;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null marks the bindings as cleared.
   */
  private PersonalInfoFragment target;

  /**
   * The clickable rows are kept so unbind can remove their listeners.
   */
  private View relName;
  private View relSex;
  private View relSanid;
  private View relModifyPhone;
  private View relSelectHead;

  @UiThread
  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    // Each required lookup names its field in the description string, which is used in the error
    // raised when the view is absent or of the wrong type.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.iv_qrcode_head = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_head, "field 'iv_qrcode_head'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.txt_modify = Utils.findRequiredViewAsType(source, R.id.txt_modify, "field 'txt_modify'", TextView.class);
    target.tv_authentication = Utils.findRequiredViewAsType(source, R.id.tv_authentication, "field 'tv_authentication'", TextView.class);
    target.wdToolBar = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'wdToolBar'", WdToolBar.class);
    // The single local view is reused for each clickable row; each listener goes through
    // DebouncingOnClickListener, which filters rapid repeated clicks before calling the handler.
    View view = Utils.findRequiredView(source, R.id.rel_name, "method 'goChangeName'");
    relName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChangeName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sex, "method 'popSelectSexDialog'");
    relSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSelectSexDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sanid, "method 'goScanId'");
    relSanid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScanId();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_modify_phone, "method 'goChangePhone'");
    relModifyPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChangePhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_select_head, "method 'selectHead'");
    relSelectHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectHead();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // A second call throws, so unbind must pair with exactly one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so an error later in this method still leaves the
    // bindings marked as cleared.
    this.target = null;

    target.iv_head = null;
    target.iv_qrcode = null;
    target.iv_qrcode_head = null;
    target.txt_name = null;
    target.txt_phone = null;
    target.tv_sex = null;
    target.txt_modify = null;
    target.tv_authentication = null;
    target.wdToolBar = null;

    // Removing the listeners stops the row views from calling back into the fragment once it is
    // released.
    relName.setOnClickListener(null);
    relName = null;
    relSex.setOnClickListener(null);
    relSex = null;
    relSanid.setOnClickListener(null);
    relSanid = null;
    relModifyPhone.setOnClickListener(null);
    relModifyPhone = null;
    relSelectHead.setOnClickListener(null);
    relSelectHead = null;
  }
}
