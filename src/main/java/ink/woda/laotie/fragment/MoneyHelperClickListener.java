/*
 * Routes taps on the money helper screen's entries to their screens. The account detail, broker
 * manager and withdraw entries first check the stored login token and send users without one to
 * login. The withdraw entry goes further: it reads the cached user info's audit status and asks
 * for an ID upload when that status is 0 or 2. Otherwise it shows the fragment's progress dialog,
 * asks the account module for the withdraw status and, on reply, either opens the withdraw screen
 * or hands the code to the fragment's withdraw dialog. All navigation and dialogs go through the
 * wrapped fragment.
 */
package ink.woda.laotie.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.BrokerManagerActivity;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.activity.OfflineStoreActivity;
import ink.woda.laotie.activity.RecommendActivity;
import ink.woda.laotie.activity.WithdrawCashActivity;
import ink.woda.laotie.bean.GetWithdrawStatusBean;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.parts.qa.KnowAllQaActivity;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.WDNormalDialog;

/**
 * One instance can serve all the entries, since the handler picks its branch from the tapped
 * view's id.
 */
class MoneyHelperClickListener extends NoDoubleClickListener {

    /**
     * The fragment that owns the views; its activity, progress dialog and navigation helpers are
     * used by every branch.
     */
    final MoneyNewHelperFragment fragment;

    MoneyHelperClickListener(MoneyNewHelperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The token is read once per tap. An empty token, which is the default when none is
        // stored, counts as logged out in every branch that checks it.
        String token = PreferenceUtils.getString("Token", "");
        switch (v.getId()) {
            case R.id.rl_account_detail:
                if(!TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(fragment.getActivity(), MyDetailActivity.class);
                    intent.putExtra("fragmentkey", FragmentKey.AccountDetailFragment);
                    fragment.startActivity(intent);
                    // The slide transition is applied right after starting the activity, so it
                    // affects this launch.
                    fragment.getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
                }else {
                    fragment.goSecondLevelActivity(LoginAcitivity.class, 1);
                }
                break;
            // The offline store, the Q&A screen and the recommend list open without checking the
            // token.
            case R.id.ll_offline_store:
                fragment.goSecondLevelActivity(OfflineStoreActivity.class, 2);
                break;
            case R.id.factory_know_it_all:
                KnowAllQaActivity.startKnowAllQaActivity(fragment.getContext() );
                break;
            case R.id.ll_broker_manager:
                if(!TextUtils.isEmpty(token)) {
                    fragment.goSecondLevelActivity(BrokerManagerActivity.class, 2);
                }else {
                    fragment.goSecondLevelActivity(LoginAcitivity.class, 1);
                }
                break;
            case R.id.rl_recommend_list:
                fragment.goSecondLevelActivity(RecommendActivity.class, 2);
                break;
            case R.id.ll_money_withdraw_cash:
                // The dialog is built up front but only shown in the ID-upload case. When the
                // cached user info, its data or its auth info is missing, the tap does nothing.
                WDNormalDialog wdNormalDialog = new WDNormalDialog(fragment.getActivity());
                if(!TextUtils.isEmpty(token)) {
                    UserInfoResBean userInfoResBean = DataResourseCache.getCache().getUserInfoResBean();
                    if (userInfoResBean != null
                            && userInfoResBean.getData() != null
                            && userInfoResBean.getData().getAuthenInfo() != null) {
                        // Example: status 0 or 2 leads to the upload prompt, while status 1 or any
                        // other value goes on to the withdraw-status request.
                        int status = userInfoResBean.getData().getAuthenInfo().getAuditStatus();
                        if (status == 0 || status == 2) {
                            wdNormalDialog.content("宝宝, 提现请先上传身份证哦~")
                                    .cornerRadius(10)
                                    .btnNum(2)
                                    .btnText("取消","立即上传")
                                    .contentGravity(Gravity.CENTER)
                                    .isTitleShow(false)
                                    .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue), ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                                    .setOnBtnClickL(wdNormalDialog::dismiss, () -> {
                                        // Upload button: closes the prompt and opens the detail
                                        // screen on the ID-upload page.
                                        wdNormalDialog.dismiss();
                                        Intent intent = new Intent(fragment.getActivity(), MyDetailActivity.class);
                                        intent.putExtra("fragmentkey", FragmentKey.AddIdIdentifyFragment);
                                        fragment.getActivity().startActivity(intent);
                                        fragment.getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
                                    });
                            wdNormalDialog.show();
                        }else {
                            // The spinner is shown only when the fragment has created one; the
                            // reply below uses whether it is still showing to decide whether to
                            // act.
                            if(fragment.progressDialog != null) fragment.progressDialog.show();
                            WoDaSdk.getInstance().getAccountModule().getWithdrawStatus((errorCode, message, data) -> {
                                // The reply is handled only while the spinner is still up. If it
                                // was dismissed before the server answered, the result is dropped
                                // with no navigation and no toast.
                                if(fragment.progressDialog.isShowing()) {
                                    fragment.progressDialog.dismiss();
                                    if(errorCode == 0) {
                                        // The data is cast to GetWithdrawStatusBean; a null bean
                                        // or null data means nothing further happens.
                                        GetWithdrawStatusBean getWithdrawStatusBean = (GetWithdrawStatusBean) data;
                                        if(getWithdrawStatusBean != null) {
                                            GetWithdrawStatusBean.DataBean dataBean = getWithdrawStatusBean.getData();
                                            if(dataBean != null) {
                                                int canWithDraw = dataBean.getCanWithDraw();
                                                // 0 allows withdrawing; other codes are passed on to the dialog
                                                switch (canWithDraw) {
                                                    case 0:
                                                        fragment.goSecondLevelActivity(WithdrawCashActivity.class, 2);
                                                        break;
                                                    case 1:
                                                        fragment.showWithdrawDialog(1);
                                                        break;
                                                    case 2:
                                                        fragment.showWithdrawDialog(2);
                                                        break;
                                                    case 3:
                                                        fragment.showWithdrawDialog(3);
                                                        break;
                                                    case 4:
                                                        fragment.showWithdrawDialog(4);
                                                        break;
                                                    case 5:
                                                        fragment.showWithdrawDialog(5);
                                                        break;
                                                    // Codes outside 0 to 5 are ignored, so the tap ends
                                                    // with the spinner closed and no message. Example: 7
                                                    // lands here, while 3 goes to the withdraw dialog
                                                    // with 3.
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    }else {
                                        // Any non-zero error code gives a generic server-error
                                        // toast; the message from the call is not shown.
                                        RunUIToastUtils.setToast(R.string.server_error);

                                    }
                                }
                            });
                        }
                    }
                }else {
                    // No token: withdrawing needs login before any audit or status check.
                    fragment.goSecondLevelActivity(LoginAcitivity.class, 1);
                }

                break;
        }
    }
}
