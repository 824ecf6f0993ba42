/*
 * Connects a MoneyHelpFragment to the views inside a source hierarchy and routes their clicks to
 * methods on that fragment, using Butter Knife's Utils and DebouncingOnClickListener. The
 * constructor looks up each view by resource id, casts it to the type its field expects, and
 * assigns it to the fragment. For clickable views it also installs a listener and keeps the view
 * in a private field of this class. unbind undoes this by nulling the fragment's fields, detaching
 * every listener and dropping the kept views, and it can run only once per binding.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

/**
 * Implements Unbinder so the holder of this binding can release all view and listener references
 * with a single call, after which the fragment's view fields read null.
 */
public class MoneyHelpFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment while the bindings are live; unbind sets it to null, and that null is
   * how a second unbind call is detected and rejected.
   */
  private MoneyHelpFragment target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind can later remove that
   * listener; views bound without listeners are referenced only through the fragment's own fields.
   */
  private View offlineStoreView;
  private View brokerManagerView;
  private View withdrawCashView;
  private View helpToBrokerView;
  private View leaveWorkView;
  private View moneyShowView;
  private View settingSubsidyView;
  private View recommendListView;
  private View subsidyUploadEdvView;
  private View subsidyGiveUpView;
  private View subsidyHelpView;

  @UiThread
  public MoneyHelpFragment_ViewBinding(final MoneyHelpFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, so the same found
    // instance is cast, stored and given its listener.
    View view;
    // Lookup and cast are done as two steps here, unlike the single findRequiredViewAsType calls
    // further down, because the uncast view is also kept in offlineStoreView and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_offline_store, "field 'tvOfflineStore' and method 'startStore'");
    target.tvOfflineStore = Utils.castView(view, R.id.ll_offline_store, "field 'tvOfflineStore'", LinearLayout.class);
    offlineStoreView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on this row calls startStore once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Reads the final constructor parameter rather than this.target, so a click delivered
        // after unbind still reaches the fragment even though unbind no longer matches it.
        target.startStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_broker_manager, "field 'brokerManager' and method 'goManager'");
    target.brokerManager = Utils.castView(view, R.id.ll_broker_manager, "field 'brokerManager'", LinearLayout.class);
    brokerManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_withdraw_cash, "field 'llMoneyWithdrawCash' and method 'withdrawCash'");
    target.llMoneyWithdrawCash = Utils.castView(view, R.id.ll_money_withdraw_cash, "field 'llMoneyWithdrawCash'", LinearLayout.class);
    withdrawCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.withdrawCash();
      }
    });
    // Views from here to llWorkOperate get no listener. findRequiredViewAsType does the lookup and
    // the cast in one call, and it throws if the view's class does not match the requested one.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSubsidySettingDesc = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_setting_desc, "field 'tvSubsidySettingDesc'", TextView.class);
    target.llCountdownStart = Utils.findRequiredViewAsType(source, R.id.ll_countdown_start, "field 'llCountdownStart'", LinearLayout.class);
    target.tvSignUpStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_status, "field 'tvSignUpStatus'", TextView.class);
    target.llSignUpInfo = Utils.findRequiredViewAsType(source, R.id.ll_sign_up_info, "field 'llSignUpInfo'", LinearLayout.class);
    target.llReportInfo = Utils.findRequiredViewAsType(source, R.id.ll_report_info, "field 'llReportInfo'", LinearLayout.class);
    target.llReportInfoAdvance = Utils.findRequiredViewAsType(source, R.id.ll_report_info_advance, "field 'llReportInfoAdvance'", LinearLayout.class);
    // The requested class follows each field's declared type and not the name prefix.
    // ll_shuttle_info is cast to RelativeLayout and rl_shuttle_person to LinearLayout, so the
    // layout file must use exactly those classes for these ids.
    target.llShuttleInfo = Utils.findRequiredViewAsType(source, R.id.ll_shuttle_info, "field 'llShuttleInfo'", RelativeLayout.class);
    target.rlShuttlePerson = Utils.findRequiredViewAsType(source, R.id.rl_shuttle_person, "field 'rlShuttlePerson'", LinearLayout.class);
    target.llTimeToGo = Utils.findRequiredViewAsType(source, R.id.ll_time_to_go, "field 'llTimeToGo'", LinearLayout.class);
    target.llWorkOperate = Utils.findRequiredViewAsType(source, R.id.ll_work_operate, "field 'llWorkOperate'", LinearLayout.class);
    // The description names both the field and the method because this one view fills helpToBroker
    // and also triggers helpFromBroker.
    view = Utils.findRequiredView(source, R.id.help_to_broker, "field 'helpToBroker' and method 'helpFromBroker'");
    target.helpToBroker = Utils.castView(view, R.id.help_to_broker, "field 'helpToBroker'", RelativeLayout.class);
    helpToBrokerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.helpFromBroker();
      }
    });
    target.ivShowOrHideMoney = Utils.findRequiredViewAsType(source, R.id.iv_show_or_hide_money, "field 'ivShowOrHideMoney'", ImageView.class);
    target.ivDriverType = Utils.findRequiredViewAsType(source, R.id.iv_driver_type, "field 'ivDriverType'", ImageView.class);
    target.tvSignUpWorkCategory = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_work_category, "field 'tvSignUpWorkCategory'", TextView.class);
    target.tvWage = Utils.findRequiredViewAsType(source, R.id.tv_wage, "field 'tvWage'", TextView.class);
    target.tvSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tvSubsidy'", TextView.class);
    target.tvSignUpTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_time, "field 'tvSignUpTime'", TextView.class);
    target.tvSignUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_address, "field 'tvSignUpAddress'", TextView.class);
    target.tvAdvanceTime = Utils.findRequiredViewAsType(source, R.id.tv_advance_time, "field 'tvAdvanceTime'", TextView.class);
    target.tvAdvanceAddress = Utils.findRequiredViewAsType(source, R.id.tv_advance_address, "field 'tvAdvanceAddress'", TextView.class);
    target.tvCarDriver = Utils.findRequiredViewAsType(source, R.id.tv_car_driver, "field 'tvCarDriver'", TextView.class);
    target.tvCarCard = Utils.findRequiredViewAsType(source, R.id.tv_car_card, "field 'tvCarCard'", TextView.class);
    target.tvCarCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_car_color, "field 'tvCarCarColor'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // The SwipeRefreshLayout is only stored here. Any refresh listener on it has to be set by the
    // fragment itself, because this binding installs none.
    target.swipeMoneyHelp = Utils.findRequiredViewAsType(source, R.id.swipe_money_help, "field 'swipeMoneyHelp'", SwipeRefreshLayout.class);
    target.tvGoFac = Utils.findRequiredViewAsType(source, R.id.tv_go_fac, "field 'tvGoFac'", TextView.class);
    target.tvLwName = Utils.findRequiredViewAsType(source, R.id.tv_lw_name, "field 'tvLwName'", TextView.class);
    target.tvTimeToGo = Utils.findRequiredViewAsType(source, R.id.tv_time_to_go, "field 'tvTimeToGo'", TextView.class);
    target.cardStatus = Utils.findRequiredViewAsType(source, R.id.card_status, "field 'cardStatus'", CardView.class);
    target.tvSubsidyTimeDay3 = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_time_day3, "field 'tvSubsidyTimeDay3'", TextView.class);
    target.tvSubsidyResign = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_resign, "field 'tvSubsidyResign'", TextView.class);
    target.tvSubsidyShouqu = Utils.findRequiredViewAsType(source, R.id.tv_subsidy_shouqu, "field 'tvSubsidyShouqu'", TextView.class);
    target.rlSubsidyCountdown = Utils.findRequiredViewAsType(source, R.id.rl_subsidy_countdown, "field 'rlSubsidyCountdown'", RelativeLayout.class);
    target.rlSubsidyUploadEvidence = Utils.findRequiredViewAsType(source, R.id.rl_subsidy_upload_evidence, "field 'rlSubsidyUploadEvidence'", RelativeLayout.class);
    target.tvStatusZeroName = Utils.findRequiredViewAsType(source, R.id.tv_status_zero_name, "field 'tvStatusZeroName'", TextView.class);
    target.tvStatusZeroWage = Utils.findRequiredViewAsType(source, R.id.tv_status_zero_wage, "field 'tvStatusZeroWage'", TextView.class);
    target.rlEnrollStatusZero = Utils.findRequiredViewAsType(source, R.id.rl_enroll_status_zero, "field 'rlEnrollStatusZero'", RelativeLayout.class);
    target.llCarHelp = Utils.findRequiredViewAsType(source, R.id.ll_car_help, "field 'llCarHelp'", LinearLayout.class);
    // The field and the click method share the name leaveWork; the field receives the LinearLayout
    // and the listener calls the no-argument method.
    view = Utils.findRequiredView(source, R.id.leave_work, "field 'leaveWork' and method 'leaveWork'");
    target.leaveWork = Utils.castView(view, R.id.leave_work, "field 'leaveWork'", LinearLayout.class);
    leaveWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.leaveWork();
      }
    });
    // Tapping this row calls showOrHideMoney. The toggled icon ivShowOrHideMoney is a separate
    // view that was bound earlier without a listener.
    view = Utils.findRequiredView(source, R.id.rl_money_show, "field 'rlMoneyShow' and method 'showOrHideMoney'");
    target.rlMoneyShow = Utils.castView(view, R.id.rl_money_show, "field 'rlMoneyShow'", RelativeLayout.class);
    moneyShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showOrHideMoney();
      }
    });
    // Views from here on are bound only for their clicks. No fragment field receives them, so the
    // fragment cannot reach these views through the binding, and unbind only detaches their
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_setting_subsidy, "method 'settingD'");
    settingSubsidyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingD();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recommend_list, "method 'goToRecommend'");
    recommendListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.goToRecommend();
      }
    });
    // Three ids, the upload, give-up and help views, share subsidyStatus. The clicked view is
    // passed along because it is the only argument that differs between the three calls.
    view = Utils.findRequiredView(source, R.id.tv_subsidy_upload_edv, "method 'subsidyStatus'");
    subsidyUploadEdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is the view that received the click, so here it is the tv_subsidy_upload_edv
        // view and not a shared placeholder.
        target.subsidyStatus(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subsidy_give_up, "method 'subsidyStatus'");
    subsidyGiveUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.subsidyStatus(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subsidy_help, "method 'subsidyStatus'");
    subsidyHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.subsidyStatus(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the clearing below still has the
    // fragment while this.target already reads null.
    MoneyHelpFragment target = this.target;
    // A second call finds target null and throws, because the views and listeners were already
    // released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field that the constructor assigned, in the same order, so no view is
    // reachable from the fragment after unbinding; the click-only views from the end of the
    // constructor have no field to clear.
    target.tvOfflineStore = null;
    target.brokerManager = null;
    target.llMoneyWithdrawCash = null;
    target.tvMoney = null;
    target.tvSubsidySettingDesc = null;
    target.llCountdownStart = null;
    target.tvSignUpStatus = null;
    target.llSignUpInfo = null;
    target.llReportInfo = null;
    target.llReportInfoAdvance = null;
    target.llShuttleInfo = null;
    target.rlShuttlePerson = null;
    target.llTimeToGo = null;
    target.llWorkOperate = null;
    target.helpToBroker = null;
    target.ivShowOrHideMoney = null;
    target.ivDriverType = null;
    target.tvSignUpWorkCategory = null;
    target.tvWage = null;
    target.tvSubsidy = null;
    target.tvSignUpTime = null;
    target.tvSignUpAddress = null;
    target.tvAdvanceTime = null;
    target.tvAdvanceAddress = null;
    target.tvCarDriver = null;
    target.tvCarCard = null;
    target.tvCarCarColor = null;
    target.tvCarType = null;
    target.swipeMoneyHelp = null;
    target.tvGoFac = null;
    target.tvLwName = null;
    target.tvTimeToGo = null;
    target.cardStatus = null;
    target.tvSubsidyTimeDay3 = null;
    target.tvSubsidyResign = null;
    target.tvSubsidyShouqu = null;
    target.rlSubsidyCountdown = null;
    target.rlSubsidyUploadEvidence = null;
    target.tvStatusZeroName = null;
    target.tvStatusZeroWage = null;
    target.rlEnrollStatusZero = null;
    target.llCarHelp = null;
    target.leaveWork = null;
    target.rlMoneyShow = null;

    // Each stored view is non-null here because the constructor either assigned all eleven or
    // threw. Removing the listener first drops the view's reference to the anonymous listener,
    // which holds the fragment, and only then is the view reference itself released.
    offlineStoreView.setOnClickListener(null);
    offlineStoreView = null;
    brokerManagerView.setOnClickListener(null);
    brokerManagerView = null;
    withdrawCashView.setOnClickListener(null);
    withdrawCashView = null;
    helpToBrokerView.setOnClickListener(null);
    helpToBrokerView = null;
    leaveWorkView.setOnClickListener(null);
    leaveWorkView = null;
    moneyShowView.setOnClickListener(null);
    moneyShowView = null;
    settingSubsidyView.setOnClickListener(null);
    settingSubsidyView = null;
    recommendListView.setOnClickListener(null);
    recommendListView = null;
    // The three subsidyStatus views each had their own listener instance, so each one is detached
    // separately even though they call the same method.
    subsidyUploadEdvView.setOnClickListener(null);
    subsidyUploadEdvView = null;
    subsidyGiveUpView.setOnClickListener(null);
    subsidyGiveUpView = null;
    subsidyHelpView.setOnClickListener(null);
    subsidyHelpView = null;
  }
}
