/*
 * Binds an AddCareerFragment to its layout. The constructor fills twelve view fields on the
 * fragment and attaches debounced click handlers to four views, which call selectTurnOverTime,
 * selectEntryTime, saveCaree and uploadCard. The fragment keeps this object as its Unbinder and
 * calls unbind in onDestroyView, which clears every field and listener set here.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.view.WdToolBar;

public class AddCareerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  private AddCareerFragment target;

  /**
   * These four references exist only so unbind can detach the listeners. lin_upload_card has no
   * field on the fragment, so uploadCardView is the only handle to that view.
   */
  private View turnOverTimeView;

  private View entryTimeView;

  private View saveCareeView;

  private View uploadCardView;

  @UiThread
  public AddCareerFragment_ViewBinding(final AddCareerFragment target, View source) {
    this.target = target;

    View view;
    target.tv_turnovertime = Utils.findRequiredViewAsType(source, R.id.tv_turnovertime, "field 'tv_turnovertime'", TextView.class);
    target.edt_companyName = Utils.findRequiredViewAsType(source, R.id.edt_companyName, "field 'edt_companyName'", EditText.class);
    target.edt_income = Utils.findRequiredViewAsType(source, R.id.edt_income, "field 'edt_income'", EditText.class);
    target.tv_entrytime = Utils.findRequiredViewAsType(source, R.id.tv_entrytime, "field 'tv_entrytime'", TextView.class);
    target.edt_serviceProvider = Utils.findRequiredViewAsType(source, R.id.edt_serviceProvider, "field 'edt_serviceProvider'", EditText.class);
    // Lookup and cast are separate steps because the same view both fills lin_turnovertime and
    // receives the click handler. A missing id or a wrong type raises an error naming this field
    // and method.
    view = Utils.findRequiredView(source, R.id.lin_turnovertime, "field 'lin_turnovertime' and method 'selectTurnOverTime'");
    target.lin_turnovertime = Utils.castView(view, R.id.lin_turnovertime, "field 'lin_turnovertime'", LinearLayout.class);
    turnOverTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTurnOverTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_entrytime, "field 'lin_entrytime' and method 'selectEntryTime'");
    target.lin_entrytime = Utils.castView(view, R.id.lin_entrytime, "field 'lin_entrytime'", LinearLayout.class);
    entryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEntryTime();
      }
    });
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.iv_card = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'iv_card'", ImageView.class);
    target.tv_optional = Utils.findRequiredViewAsType(source, R.id.tv_optional, "field 'tv_optional'", TextView.class);
    // saveCaree does its own completeness check, so this handler only forwards the click.
    view = Utils.findRequiredView(source, R.id.btn_save_caree, "field 'btnSaveCaree' and method 'saveCaree'");
    target.btnSaveCaree = Utils.castView(view, R.id.btn_save_caree, "field 'btnSaveCaree'", Button.class);
    saveCareeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCaree();
      }
    });
    target.wdToolBar = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'wdToolBar'", WdToolBar.class);
    // This is only a method binding: the view gets a click handler, but the fragment has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.lin_upload_card, "method 'uploadCard'");
    uploadCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCareerFragment target = this.target;
    // A second unbind call fails here instead of clearing a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_turnovertime = null;
    target.edt_companyName = null;
    target.edt_income = null;
    target.tv_entrytime = null;
    target.edt_serviceProvider = null;
    target.lin_turnovertime = null;
    target.lin_entrytime = null;
    target.iv_more = null;
    target.iv_card = null;
    target.tv_optional = null;
    target.btnSaveCaree = null;
    target.wdToolBar = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the fragment if they live longer than it does.
    turnOverTimeView.setOnClickListener(null);
    turnOverTimeView = null;
    entryTimeView.setOnClickListener(null);
    entryTimeView = null;
    saveCareeView.setOnClickListener(null);
    saveCareeView = null;
    uploadCardView.setOnClickListener(null);
    uploadCardView = null;
  }
}
