/*
 * Binds MyInfoFragment to its inflated layout: the constructor fills thirteen view fields and
 * attaches click listeners to twelve views, each forwarding to one of the fragment's onClickGoTo
 * methods. Views that carry both a field and a click method are looked up once, cast, then given a
 * listener. unbind reverses this, nulling the fields and removing every listener so the layout no
 * longer calls into the fragment.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;
import ink.woda.laotie.view.MyWaveView;

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind, which marks the binding as cleared.
   */
  private MyInfoFragment target;

  /**
   * Views kept only so unbind can remove the click listeners set on them.
   */
  private View accountDetailView;
  private View bankCardView;
  private View personView;
  private View loginView;
  private View changePhoneView;
  private View aboutView;
  private View settingView;
  private View couponsView;
  private View activityView;
  private View careerView;
  private View concerView;
  private View managerView;

  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.lin_account_detail, "field 'lin_account_detail' and method 'onClickGoToDetail'");
    // castView checks the found view against the field's type, so a change of view class in the
    // layout fails here rather than at first use.
    target.lin_account_detail = Utils.castView(view, R.id.lin_account_detail, "field 'lin_account_detail'", LinearLayout.class);
    accountDetailView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted after the first click
    // runs, so a fast double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_banck_card, "field 'lin_banck_card' and method 'onClickGoToBankCard'");
    target.lin_banck_card = Utils.castView(view, R.id.lin_banck_card, "field 'lin_banck_card'", LinearLayout.class);
    bankCardView = view;
    // Bank card taps reach onClickGoToBankCard, which checks the fragment's audit status before
    // opening anything.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToBankCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_login_head, "field 'rel_login_head' and method 'onClickGoToPerson'");
    target.rel_login_head = Utils.castView(view, R.id.rel_login_head, "field 'rel_login_head'", RelativeLayout.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToPerson();
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_logout_head, "field 'rel_logout_head' and method 'onClickGoToLogin'");
    target.rel_logout_head = Utils.castView(view, R.id.rel_logout_head, "field 'rel_logout_head'", RelativeLayout.class);
    loginView = view;
    // The logged-out header forwards to onClickGoToLogin; both header views get listeners even
    // though the fragment shows only one at a time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToLogin();
      }
    });
    // Fields with no click method use the one-step typed lookup.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_modify_phone, "field 'txt_modify_phone' and method 'onClickGoToChangePhone'");
    target.txt_modify_phone = Utils.castView(view, R.id.txt_modify_phone, "field 'txt_modify_phone'", TextView.class);
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToChangePhone();
      }
    });
    target.txt_auth_icon = Utils.findRequiredViewAsType(source, R.id.txt_auth_icon, "field 'txt_auth_icon'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    // Both wave views are bound; the fragment starts one and stops the other whenever the header
    // changes.
    target.myWaveView = Utils.findRequiredViewAsType(source, R.id.myWaveView, "field 'myWaveView'", MyWaveView.class);
    target.myLogoutWaveView = Utils.findRequiredViewAsType(source, R.id.myLogoutWaveView, "field 'myLogoutWaveView'", MyWaveView.class);
    target.lin_line = Utils.findRequiredViewAsType(source, R.id.lin_line, "field 'lin_line'", LinearLayout.class);
    // lin_about and the rows after it have no field in the fragment, only a click method, so they
    // are found but not cast.
    view = Utils.findRequiredView(source, R.id.lin_about, "method 'onClickGoToAbout'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToAbout();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setting, "method 'onClickGoToSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_card_coupons, "method 'onClickGoToCoupons'");
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToCoupons();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_activity, "method 'onClickGoToActivity'");
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_career, "method 'onClickGoToCareer'");
    careerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToCareer();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_concer, "method 'onClickGoToConcer'");
    concerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToConcer();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_manager, "method 'onClickGoToManager'");
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoToManager();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code touching them must run only
    // while bound.
    target.lin_account_detail = null;
    target.lin_banck_card = null;
    target.rel_login_head = null;
    target.rel_logout_head = null;
    target.txt_name = null;
    target.txt_phone = null;
    target.txt_modify_phone = null;
    target.txt_auth_icon = null;
    target.iv_sex = null;
    target.iv_header = null;
    target.myWaveView = null;
    target.myLogoutWaveView = null;
    target.lin_line = null;

    // Listeners are removed before the references are dropped, so clicks on these views can no
    // longer reach the fragment.
    accountDetailView.setOnClickListener(null);
    accountDetailView = null;
    bankCardView.setOnClickListener(null);
    bankCardView = null;
    personView.setOnClickListener(null);
    personView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    careerView.setOnClickListener(null);
    careerView = null;
    concerView.setOnClickListener(null);
    concerView = null;
    managerView.setOnClickListener(null);
    managerView = null;
  }
}
