/*
 * Shows the user's balance, enrolments, subsidy countdowns, old subsidies and unread complaint
 * results. Each is fetched through a WoDaSdk module and drawn by its own adapter over a list field
 * here. initData binds views once per inflated view and then reloads everything. Each reply lands
 * in an on... method that refills its list, notifies the adapter and may close the shared progress
 * dialog and refresh spinner. Item actions read id fields such as countdownID, cancelStatus, bid,
 * rid and bankAccountId, so these must hold the right item before the action runs. Photos go
 * through TakePhoto and then the Aliyun OSS helper, and their outcome returns through
 * showUploadResult.
 */
package ink.woda.laotie.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.activity.WithdrawCashActivity;
import ink.woda.laotie.adapter.EnrollOrderListAdapter;
import ink.woda.laotie.adapter.OldSubsidyOrderAdapter;
import ink.woda.laotie.adapter.SelectCardAdapter;
import ink.woda.laotie.adapter.SubsidyOrderAdapter;
import ink.woda.laotie.adapter.UserComplainAdapter;
import ink.woda.laotie.adapter.UserComplainListResBean;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.BankCardResModel;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.EnrollListBean;
import ink.woda.laotie.bean.EnrollResBean;
import ink.woda.laotie.bean.MoneyResBean;
import ink.woda.laotie.bean.ReceiveAmountBean;
import ink.woda.laotie.bean.SubsidyList;
import ink.woda.laotie.bean.SubsidyRemindBean;
import ink.woda.laotie.bean.UserComplainPack;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.network.OldSubsidyResBean;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.event.WithdrawCashBus;
import ink.woda.laotie.utils.BaiDuMapUtil;
import ink.woda.laotie.utils.DateUtils;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.utils.VectorDrawableUtils;
import ink.woda.laotie.view.SelectCardDialog;
import ink.woda.laotie.view.WDNormalDialog;
import ink.woda.laotie.view.WaitBeeDialog;
import ink.woda.laotie.utils.StringUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import rx.Subscription;

/**
 * 打工助手 (MyDetailActivity key 99): balance, the user's enrolments, subsidies (current and old)
 * and complaint results, each a list whose actions come back through the callback classes beside
 * this file.
 */
public class MoneyNewHelperFragment extends BaseFragment implements InvokeListener, TakePhoto.TakeResultListener {

    /**
     * Static, so the show/hide choice survives recreating the fragment.
     */
    static boolean isMoneyShow = false;
    //上传用的 bucket 名与 objectKey
    String privateBucket = "woda-app-private";
    /**
     * Set for each photo in takeSuccess to "WodaBadge/" plus a random UUID, so each upload gets
     * its own object key in privateBucket rather than overwriting an earlier one.
     */
    String ObjectKey;
    /**
     * What the next photo is: 1 the work badge, 2 attendance evidence.
     */
    int upload;
    /**
     * The countdown that queryReceiveSubsidy, userComplain, cancelSubsidy and receiveSubsidy send;
     * setSubsidyStatus takes its own parameter of the same name and leaves this field alone.
     */
    int countdownID;
    int interviewID;
    /**
     * Sent by delEnrollInfo as the enrolment to give up.
     */
    int userOrderID;
    /**
     * Reset to 0 together with cancelStatus after every cancel reply, so a later cancel starts
     * from the default.
     */
    int isLeave;
    /**
     * Sent with countdownID to delSubsidyReminder and cleared to 0 once the server answers,
     * whatever the result.
     */
    int cancelStatus;
    /**
     * bid, rid and bankAccountId are the three values applyOldSubsidy sends.
     */
    String bid;
    String rid;
    /**
     * DefaultCardClickListener sets this to the id of the tapped card.
     */
    int bankAccountId;
    /**
     * The cards in the selection dialog; DefaultCardClickListener indexes it by adapter position.
     */
    List<BankCardResModel> bankCardResModels = new ArrayList<>();
    SelectCardDialog selectCardDialog;
    TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * Balance already formatted in yuan, such as "123.45". It is null until the first successful
     * balance reply and is passed as is to WithdrawCashActivity.
     */
    private String amountRound;
    /**
     * Main-thread handler for showUploadResult; onDestroyView clears its queue so no pending
     * result touches a destroyed view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Countdowns already reported as finished, so each is reported once.
     */
    private final Set<Integer> finishedCountdowns = new HashSet<>();
    private Subscription subscribe;
    /**
     * The inflate view the fields below were last bound to. A new inflate means new views, so
     * initData binds again. The same one skips binding, which avoids a second RxBus subscription
     * and duplicate listeners.
     */
    private View boundView;

    private SmartRefreshLayout srlMoneyHelper;
    private TextView tvMoney;
    private ImageView ivShowOrHideMoney;
    private TextView tvShowBrokerName;
    private View llComplain;
    private TextView tvComplainCount;
    private TextView tvEnrollEmpty;
    private TextView tvSubsidyEmpty;
    /**
     * Handed to the adapters by reference; replies clear and refill these lists in place, then
     * notify, rather than replacing the list objects.
     */
    private final ArrayList<UserComplainPack> userComplainPacks = new ArrayList<>();
    private final ArrayList<EnrollListBean> enrollListBeans = new ArrayList<>();
    private final ArrayList<SubsidyList> subsidyLists = new ArrayList<>();
    private final ArrayList<OldSubsidyResBean> oldSubsidyResBeans = new ArrayList<>();
    private UserComplainAdapter userComplainAdapter;
    private EnrollOrderListAdapter enrollOrderListAdapter;
    private SubsidyOrderAdapter subsidyOrderAdapter;
    private OldSubsidyOrderAdapter oldSubsidyOrderAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.money_new_helper_fragment;
    }

    /**
     * Runs on every start: the views are wired once per created view, the data reloads each time
     * (e.g. after adding a bank card on another page).
     */
    @Override
    protected void initData() {
        if (boundView != inflate) {
            boundView = inflate;
            // wdToolBar can be null here; only the title is then skipped.
            if (wdToolBar != null) {
                wdToolBar.setMyTitleContent(getString(R.string.money_new_helper_title));
            }
            srlMoneyHelper = (SmartRefreshLayout) inflate.findViewById(R.id.srl_money_helper);
            tvMoney = (TextView) inflate.findViewById(R.id.tv_money);
            ivShowOrHideMoney = (ImageView) inflate.findViewById(R.id.iv_show_or_hide_money);
            tvShowBrokerName = (TextView) inflate.findViewById(R.id.tv_show_broker_name);
            llComplain = inflate.findViewById(R.id.ll_complain);
            tvComplainCount = (TextView) inflate.findViewById(R.id.tv_complain_count);
            tvEnrollEmpty = (TextView) inflate.findViewById(R.id.tv_enroll_empty);
            tvSubsidyEmpty = (TextView) inflate.findViewById(R.id.tv_subsidy_empty);
            // One dialog is reused for every card choice; its title is set once here.
            selectCardDialog = new SelectCardDialog(getActivity());
            selectCardDialog.title(getString(R.string.money_new_helper_select_card));

            // A withdrawal made elsewhere reloads the balance without a dialog.
            subscribe = RxBus.getInstance().toObserverable(WithdrawCashBus.class)
                    .subscribe(InitDataBusAction.create(this));

            // Each adapter gets a callback object built with this fragment, so row actions come
            // back into the package-level final methods below.
            userComplainAdapter = new UserComplainAdapter(getActivity(), userComplainPacks);
            userComplainAdapter.setUserComplainCallBack(InitDataComplainCallBack.create(this));
            setList(R.id.recycler_complain, userComplainAdapter);
            enrollOrderListAdapter = new EnrollOrderListAdapter(getActivity(), enrollListBeans);
            enrollOrderListAdapter.setEnrollHelpCallBack(new EnrollHelpListener(this));
            setList(R.id.recycler_enroll, enrollOrderListAdapter);
            subsidyOrderAdapter = new SubsidyOrderAdapter(getActivity(), subsidyLists);
            subsidyOrderAdapter.setSubsidyHelpCallBack(new SubsidyHelpListener(this));
            setList(R.id.recycler_subsidy, subsidyOrderAdapter);
            oldSubsidyOrderAdapter = new OldSubsidyOrderAdapter(getActivity(), oldSubsidyResBeans);
            oldSubsidyOrderAdapter.setOldSubsidyCallBack(new OldSubsidyApplyListener(this));
            setList(R.id.recycler_old_subsidy, oldSubsidyOrderAdapter);

            initCallBackAndListener();
        }
        // Runs on every initData, including when binding was skipped, so the eye state and all
        // data refresh each time; loadNetData(true) shows the progress dialog.
        showMoney();
        loadNetData(true);
    }

    /**
     * Reloads only the balance, without the progress dialog.
     */
    final void onWithdrawCash(WithdrawCashBus withdrawCashBus) {
        requestAccData(false);
    }

    /**
     * "我知道了" on a complaint result marks it read; the list then reloads without it.
     */
    final void markComplainRead(int complainID) {
        // On success the list is fetched again and no longer contains the read complaint; on
        // failure the server's description is toasted and the card stays.
        WoDaSdk.getInstance().getSubsidyModule().setUserComplainReadStatus(complainID, (statusCode, description, responseData) -> {
            if (statusCode == 0) {
                requestUserComplainData();
            } else {
                RunUIToastUtils.setToast(description);
            }
        });
    }

    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the enclosing scrolling layout moves the whole page instead
        // of each list scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void initCallBackAndListener() {
        // Pull-to-refresh only while the header is fully expanded.
        ((AppBarLayout) inflate.findViewById(R.id.ab_title)).addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
                srlMoneyHelper.setEnabled(verticalOffset >= 0));
        // A pull refreshes without the progress dialog; loadingFinish stops the spinner when
        // replies come in.
        srlMoneyHelper.setOnRefreshListener(refreshLayout -> loadNetData(false));
        inflate.findViewById(R.id.rl_money_show).setOnClickListener(v -> {
            // With no token stored the tap does nothing, so the balance stays hidden.
            if (TextUtils.isEmpty(PreferenceUtils.getString("Token", ""))) {
                return;
            }
            isMoneyShow = !isMoneyShow;
            showMoney();
        });
        // A single MoneyHelperClickListener instance serves all six views.
        MoneyHelperClickListener clickListener = new MoneyHelperClickListener(this);
        int[] ids = {R.id.rl_account_detail, R.id.ll_offline_store, R.id.factory_know_it_all,
                R.id.ll_broker_manager, R.id.rl_recommend_list, R.id.ll_money_withdraw_cash};
        for (int id : ids) {
            inflate.findViewById(id).setOnClickListener(clickListener);
        }
    }

    private void showMoney() {
        ivShowOrHideMoney.setBackgroundResource(isMoneyShow ? R.mipmap.icon_eye_visible : R.mipmap.icon_eye_invisible);
        // Hidden shows "****"; shown with no balance loaded yet shows the money_zero string rather
        // than an empty field.
        tvMoney.setText(!isMoneyShow ? "****" : TextUtils.isEmpty(amountRound) ? getString(R.string.money_zero) : amountRound);
    }

    /**
     * 请求网络加载数据
     */
    private void loadNetData(boolean isShowDialog) {
        // Nothing is requested without a token, but the refresh spinner is still stopped so a pull
        // does not keep spinning.
        if (TextUtils.isEmpty(PreferenceUtils.getString("Token", ""))) {
            srlMoneyHelper.finishRefresh();
            return;
        }
        // Five requests go out together and may finish in any order; each reply updates only its
        // own section.
        requestUserComplainData();
        requestEnrollData(isShowDialog);
        requestSubsidy(isShowDialog);
        requestAccData(isShowDialog);
        requestBrokerInfo();
    }

    /**
     * Old subsidies, like withdrawing, need an approved ID card. Audit status 0 (none) or 2
     * (refused) asks for an upload and returns false; without cached user info it returns false
     * and shows nothing.
     */
    final boolean checkUserUploadIdStatus() {
        // Missing user info returns false without any prompt, so the caller's action stays blocked
        // until getUserInfo has cached a reply.
        UserInfoResBean userInfoResBean = DataResourseCache.getCache().getUserInfoResBean();
        if (userInfoResBean == null || userInfoResBean.getData() == null
                || userInfoResBean.getData().getAuthenInfo() == null) {
            return false;
        }
        int auditStatus = userInfoResBean.getData().getAuthenInfo().getAuditStatus();
        // Any audit status other than 0 and 2, such as 1, passes.
        if (auditStatus != 0 && auditStatus != 2) {
            return true;
        }
        WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
        // The left button only closes the dialog; the right one closes it and opens the ID upload
        // page in MyDetailActivity.
        wdNormalDialog.content("宝宝, 领取补贴请先上传身份证哦~")
                .cornerRadius(10)
                .btnNum(2)
                .btnText("取消", "立即上传")
                .contentGravity(Gravity.CENTER)
                .isTitleShow(false)
                .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue), ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                .setOnBtnClickL(DismissNormalDialogClick.create(wdNormalDialog), () -> {
                    wdNormalDialog.dismiss();
                    startDetail(FragmentKey.AddIdIdentifyFragment);
                });
        wdNormalDialog.show();
        // False even while the dialog is open, so the caller's action does not go ahead either
        // way.
        return false;
    }

    /**
     * Opens MyDetailActivity on the page chosen by fragmentkey, with the slide-in animation.
     */
    private void startDetail(int fragmentkey) {
        Intent intent = new Intent(getActivity(), MyDetailActivity.class);
        intent.putExtra("fragmentkey", fragmentkey);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
    }

    /**
     * A complaint (interview or subsidy) was accepted by the server.
     */
    final void complainDialog() {
        WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
        wdNormalDialog.content("宝宝,您的申诉已提交\n请注意接听电话哦~")
                .btnNum(1)
                .cornerRadius(10)
                .btnText(getString(R.string.i_know))
                .contentGravity(Gravity.CENTER)
                .isTitleShow(false)
                .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                .setOnBtnClickL(() -> {
                    // Confirming refreshes complaint results and enrolments, where the submitted
                    // complaint shows.
                    wdNormalDialog.dismiss();
                    requestUserComplainData();
                    requestEnrollData(false);
                });
        wdNormalDialog.show();
    }

    /**
     * Reads back what the countdown paid after a receive.
     */
    final void queryReceiveSubsidy() {
        WoDaSdk.getInstance().getSubsidyModule().auditSubsidy(countdownID, QueryReceiveSubsidyCallback.create(this));
    }

    /**
     * Amount in fen. A positive amount has been paid into the account; 0 means nothing was
     * payable, and confirming it removes the countdown. Either way the user may appeal instead.
     */
    final void onReceivedAmount(int statusCode, String description, Object responseData) {
        ReceiveAmountBean data = (ReceiveAmountBean) responseData;
        // A null payload shows no dialog; statusCode itself is not consulted.
        if (data == null) {
            return;
        }
        int amount = data.getAmount();
        WDNormalDialog normalDialog = new WDNormalDialog(getActivity());
        normalDialog.content(amount > 0 ? "宝宝,您本次补贴" + StringUtils.yuan(amount) + "元\n已发放至您的账户" : "宝宝,您本次补贴金额为0元\n请确认")
                .btnNum(2)
                .cornerRadius(10)
                .btnText("我要申诉", amount > 0 ? getString(R.string.i_know) : "确认")
                .contentGravity(Gravity.CENTER)
                .isTitleShow(false)
                .btnTextColor(ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191), ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                .setOnBtnClickL(() -> {
                    normalDialog.dismiss();
                    userComplain();
                }, amount > 0 ? DismissReceiveDialogClick.create(normalDialog) : () -> {
                    normalDialog.dismiss();
                    cancelSubsidy();
                });
        normalDialog.show();
    }

    /**
     * 补贴申诉
     */
    final void userComplain() {
        WoDaSdk.getInstance().getSubsidyModule().userComplain(1, countdownID, UserComplainCallback.create(this));
    }

    final void onUserComplainResponse(int statusCode, String description, Object responseData) {
        if (statusCode == 0) {
            complainDialog();
        } else {
            RunUIToastUtils.setToast(description);
        }
    }

    /**
     * Tells the server a countdown has run out.
     */
    final void setSubsidyStatus(int countdownID) {
        // Recorded before the request, because onSubsidyStatusSet reloads the list and
        // onSubsidyReminders runs again. Without this record it would report the same countdown
        // again while the server still lists it as running. The set lasts as long as this fragment
        // instance.
        finishedCountdowns.add(countdownID);
        WoDaSdk.getInstance().getSubsidyModule().setSubsidyStatus(countdownID, SetSubsidyStatusCallback.create(this));
    }

    final void onSubsidyStatusSet(int statusCode, String description, Object responseData) {
        if (statusCode == 0) {
            // Success reloads the subsidy list quietly; a failure is not shown.
            requestSubsidy(false);
        }
    }

    /**
     * 催一催
     */
    final void showBeeDialog() {
        WaitBeeDialog dialog = new WaitBeeDialog(getActivity());
        dialog.btnNum(2)
                .btnText(getString(R.string.i_know), "取消")
                .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue), ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191))
                .setOnBtnClickL(ShowBeeDialogConfirmClick.create(dialog), ShowBeeDialogCancelClick.create(dialog));
        dialog.show();
    }

    static void onBeeDialogConfirm(WaitBeeDialog dialog) {
        dialog.dismiss();
    }

    static void onBeeDialogCancel(WaitBeeDialog dialog) {
        dialog.dismiss();
    }

    /**
     * Complaint results not yet marked read.
     */
    private void requestUserComplainData() {
        WoDaSdk.getInstance().getSubsidyModule().getUserComplainList(RequestUserComplainDataCallback.create(this));
    }

    final void onUserComplainList(int statusCode, String description, Object responseData) {
        // Cleared before the status is checked, so a failed request leaves the section empty and
        // hidden rather than showing old results.
        userComplainPacks.clear();
        UserComplainListResBean resBean = (UserComplainListResBean) responseData;
        if (statusCode == 0 && resBean != null && resBean.getUserComplainLists() != null) {
            for (UserComplainListResBean.UserComplainList userComplainList : resBean.getUserComplainLists()) {
                userComplainPacks.add(new UserComplainPack(userComplainList));
            }
        }
        userComplainAdapter.notifyDataSetChanged();
        // The count beside the title is the unread badge.
        tvComplainCount.setText(String.valueOf(userComplainPacks.size()));
        // The section is hidden when nothing is unread.
        llComplain.setVisibility(userComplainPacks.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void requestBrokerInfo() {
        // Shows the cached broker name at once and again after the reply; the text is only
        // overwritten when the cache holds a non-empty name.
        setBrokerName();
        WoDaSdk.getInstance().getBrokerModule().getMyBrokerInfo(3, RequestBrokerInfoCallback.create(this));
        // Cached for checkUserUploadIdStatus and the withdraw button, which read the audit status.
        WoDaSdk.getInstance().getUserModule().getUserInfo(RequestBrokerInfoStaticCallback.create());
    }

    final void onMyBrokerInfo(int statusCode, String description, Object responseData) {
        // The reply object is not read; setBrokerName re-reads DataResourseCache.
        setBrokerName();
    }

    static void cacheUserInfo(int statusCode, String description, Object responseData) {
        // Stores the reply as returned, without looking at statusCode.
        DataResourseCache.getCache().setUserCache((UserInfoResBean) responseData);
    }

    private void setBrokerName() {
        BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();
        if (brokerInfoData != null && !TextUtils.isEmpty(brokerInfoData.getNickName())) {
            tvShowBrokerName.setText(brokerInfoData.getNickName());
        }
    }

    /**
     * Sends two independent requests. Current countdowns go to onSubsidyReminders, which closes
     * the progress dialog. Old subsidies go to the lambda below, which does not.
     */
    final void requestSubsidy(boolean isShowDialog) {
        if (isShowDialog) {
            progressDialog.show();
        }
        WoDaSdk.getInstance().getSubsidyModule().getSubsidyReminderInfo(RequestSubsidyCallback.create(this));
        WoDaSdk.getInstance().getSubsidyModule().getOldSubsidy((statusCode, description, responseData) -> {
            oldSubsidyResBeans.clear();
            // The old-subsidy reply is a single bean, so this list holds zero or one entry; a
            // failure or any other type leaves it empty.
            if (statusCode == 0 && responseData instanceof OldSubsidyResBean) {
                oldSubsidyResBeans.add((OldSubsidyResBean) responseData);
            }
            oldSubsidyOrderAdapter.notifyDataSetChanged();
            // Both subsidy replies call showSubsidyEmpty, so whichever arrives last sets the hint
            // from both lists.
            showSubsidyEmpty();
        });
    }

    final void onSubsidyReminders(int statusCode, String description, Object responseData) {
        // Called first, even on failure, so the dialog and spinner come down either way.
        loadingFinish();
        SubsidyRemindBean subsidyRemindBean = (SubsidyRemindBean) responseData;
        // On failure the previous list stays on screen unchanged.
        if (statusCode != 0) {
            RunUIToastUtils.setToast(R.string.server_error);
            return;
        }
        subsidyLists.clear();
        if (subsidyRemindBean != null && subsidyRemindBean.getData() != null && subsidyRemindBean.getData().getSubsidyList() != null) {
            subsidyLists.addAll(subsidyRemindBean.getData().getSubsidyList());
        }
        subsidyOrderAdapter.notifyDataSetChanged();
        showSubsidyEmpty();
        // A countdown still listed as running after its date has ended.
        for (SubsidyList subsidyList : subsidyLists) {
            // finishedCountdowns keeps a countdown reported in an earlier pass from being reported
            // again when this reply still lists it. DateUtils.get's result is compared with
            // System.currentTimeMillis, so it is used as epoch milliseconds.
            if (subsidyList.getCountStatus() == 1 && !finishedCountdowns.contains(subsidyList.getCountdownID())
                    && DateUtils.get(subsidyList.getRemindDate()) <= System.currentTimeMillis()) {
                setSubsidyStatus(subsidyList.getCountdownID());
            }
        }
    }

    private void showSubsidyEmpty() {
        // The hint shows only when both the current and the old subsidy lists are empty.
        tvSubsidyEmpty.setVisibility(subsidyLists.isEmpty() && oldSubsidyResBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    final void requestAccData(boolean isShowDialog) {
        if (isShowDialog) {
            progressDialog.show();
        }
        // The progress dialog is shared, so whichever loading reply arrives first closes it.
        WoDaSdk.getInstance().getAccountModule().getTotalMoney(RequestAccDataCallback.create(this));
    }

    /**
     * The balance arrives in fen; 12345 shows as "123.45".
     */
    final void onTotalMoney(int statusCode, String description, Object responseData) {
        loadingFinish();
        MoneyResBean moneyResBean = (MoneyResBean) responseData;
        if (statusCode == 0 && moneyResBean != null && moneyResBean.getData() != null) {
            // Fen times 0.01 with two decimals: 5 becomes "0.05", keeping the 0 before the point,
            // and 100 becomes "1.00".
            amountRound = new DecimalFormat("######0.00").format(moneyResBean.getData().getBalance() * 0.01);
            showMoney();
        } else if (statusCode != 0) {
            RunUIToastUtils.setToast(R.string.server_error);
        }
    }

    final void requestEnrollData(boolean isShowDialog) {
        if (isShowDialog) {
            progressDialog.show();
        }
        WoDaSdk.getInstance().getEnrollModule().getEnrollInfo(RequestEnrollDataCallback.create(this));
    }

    final void onEnrollInfo(int statusCode, String description, Object responseData) {
        loadingFinish();
        EnrollResBean enrollResBean = (EnrollResBean) responseData;
        // On failure the enrolment list keeps its previous content.
        if (statusCode != 0) {
            RunUIToastUtils.setToast(R.string.server_error);
            return;
        }
        enrollListBeans.clear();
        if (enrollResBean != null && enrollResBean.getData() != null && enrollResBean.getData().getEnrollList() != null) {
            enrollListBeans.addAll(enrollResBean.getData().getEnrollList());
        }
        enrollOrderListAdapter.notifyDataSetChanged();
        // The empty hint covers enrolments only.
        tvEnrollEmpty.setVisibility(enrollListBeans.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the shared dialog at the first reply that calls this, even if other requests are
     * still out, and always stops the refresh spinner.
     */
    private void loadingFinish() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        srlMoneyHelper.finishRefresh();
    }

    /**
     * The number comes from the call transfer, so the user dials the relay, not the person.
     */
    final void callPhoneDriverOrLabor(String phone) {
        // The left button only dismisses the dialog.
        WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
        wdNormalDialog.content(String.format("宝宝, 确定拨打%s吗?", phone))
                .btnNum(2)
                .cornerRadius(10)
                .btnText("取消", "拨打")
                .contentGravity(Gravity.CENTER)
                .isTitleShow(false)
                .btnTextColor(ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191), ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                .setOnBtnClickL(DismissNormalDialogClick.create(wdNormalDialog), CallPhoneDriverOrLaborClick.create(this, phone));
        wdNormalDialog.show();
    }

    final void dial(String phone) {
        OtherAPPUtils.getPhoneCall(getActivity(), phone);
    }

    /**
     * 放弃报到 of userOrderID
     */
    final void delEnrollInfo() {
        // The dialog opened here is closed in onEnrollDeleted.
        progressDialog.show();
        WoDaSdk.getInstance().getEnrollModule().delEnroll(userOrderID, DelEnrollInfoCallback.create(this));
    }

    final void onEnrollDeleted(int statusCode, String description, Object responseData) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (statusCode == 0) {
            // Success reloads enrolments with the progress dialog shown again.
            requestEnrollData(true);
        } else {
            RunUIToastUtils.setToast(R.string.server_error);
        }
    }

    /**
     * Asks the broker to contact the user about this order (type 1 pick-up help, 7 consult),
     * sending where the user is.
     */
    final void helpFromBroker(int type, int orderID, int orderStep) {
        BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();
        BDLocation bdLocation = BaiDuMapUtil.getInstance().getBdLocation();
        // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
        String lonlat = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        progressDialog.show();
        // brokerId is 0 when no broker is cached; it is carried through to onBrokerHelpResponse
        // for the name check.
        WoDaSdk.getInstance().getBrokerModule().getHelp(orderStep, type, orderID, lonlat,
                HelpFromBrokerCallback.create(this, brokerInfoData == null ? 0 : brokerInfoData.getBrokerID()));
    }

    final void onBrokerHelpResponse(int brokerId, int statusCode, String description, Object responseData) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (statusCode != 0) {
            RunUIToastUtils.setToast(description);
            return;
        }
        BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();
        // The cached broker's name is used only while that broker's id still equals the one sent;
        // otherwise the generic 经纪人 text appears. A request sent with an empty cache carries 0 and
        // so gets the generic text.
        String name = brokerInfoData != null && brokerInfoData.getBrokerID() == brokerId ? brokerInfoData.getNickName() : "经纪人";
        RunUIToastUtils.setToast(String.format("宝宝, 已通知%s, 请保持电话畅通~", name));
    }

    /**
     * @param type 1 the work badge of interviewID/userOrderID, 2 attendance of countdownID
     */
    final void uploadPhotoFromType(int type) {
        // Index 0 takes a picture and 1 picks from the gallery, matching onPhotoClick's positions.
        String[] item = {"拍照", "图片上传"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity(), item, null);
        actionSheetDialog.title("上传图片")
                .titleHeight(VectorDrawableUtils.dp2px(getActivity(), 15f))
                .titleTextSize_SP(10f)
                .show();
        actionSheetDialog.setOnOperItemClickL(UploadPhotoFromTypeItemClick.create(this, actionSheetDialog, type));
    }

    final void onUploadSourceChosen(ActionSheetDialog actionSheetDialog, int type, AdapterView<?> parent, View view, int position, long id) {
        // Stored before picking, because showUploadResult reads upload much later to word its
        // success dialog.
        upload = type;
        actionSheetDialog.dismiss();
        onPhotoClick(position, getTakePhoto());
    }

    /**
     * Removes the countdown of countdownID.
     */
    final void cancelSubsidy() {
        progressDialog.show();
        // The dialog opened here is closed in onSubsidyCancelled.
        WoDaSdk.getInstance().getSubsidyModule().delSubsidyReminder(countdownID, cancelStatus, CancelSubsidyCallback.create(this));
    }

    final void onSubsidyCancelled(int statusCode, String description, Object responseData) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (statusCode != 0) {
            RunUIToastUtils.setToast(R.string.server_error);
        }
        // Subsidies and balance reload whatever the outcome, each showing the dialog again.
        requestSubsidy(true);
        requestAccData(true);
        isLeave = 0;
        cancelStatus = 0;
    }

    /**
     * 领取补贴 of countdownID
     */
    final void receiveSubsidy() {
        progressDialog.show();
        WoDaSdk.getInstance().getSubsidyModule().receiveSubsidy(countdownID, ReceiveSubsidyCallback.create(this));
    }

    final void onSubsidyReceived(int statusCode, String description, Object responseData) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (statusCode == 0) {
            // Success asks what was paid, which ends in the amount dialog; failure toasts the
            // server text or a generic error.
            queryReceiveSubsidy();
        } else {
            RunUIToastUtils.setToast(TextUtils.isEmpty(description) ? getString(R.string.server_error) : description);
        }
        // Both reloads run quietly in either case.
        requestSubsidy(false);
        requestAccData(false);
    }

    /**
     * canWithDraw 1 no bound card, 2 no money, 3 frozen, 4 already withdrawn today, 5 card under
     * review.
     */
    final void showWithdrawDialog(int status) {
        WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
        wdNormalDialog.cornerRadius(10).contentGravity(Gravity.CENTER).isTitleShow(false);
        if (status == 1) {
            wdNormalDialog.content("宝宝, 您还未绑定银行卡哦~")
                    .btnNum(2)
                    .btnText("取消", "立即绑定")
                    .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue), ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                    .setOnBtnClickL(DismissNormalDialogClick.create(wdNormalDialog), ShowWithdrawDialogClick.create(this, wdNormalDialog));
        } else {
            // Statuses 2, 3 and 4 have their own strings; 5 and any value other than 1 to 4 get
            // the card-review text.
            String content = status == 2 ? getString(R.string.account_no_money)
                    : status == 3 ? getString(R.string.frozen_account)
                    : status == 4 ? getString(R.string.once_withdraw)
                    : "宝宝, 银行卡审核通过就可以提现了~";
            wdNormalDialog.content(content)
                    .btnNum(1)
                    .btnText(getString(R.string.i_know))
                    .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                    .setOnBtnClickL(DismissNormalDialogClick.create(wdNormalDialog));
        }
        wdNormalDialog.show();
    }

    /**
     * Closes the dialog before opening the add-card page.
     */
    final void goBindCard(WDNormalDialog wdNormalDialog) {
        wdNormalDialog.dismiss();
        startDetail(FragmentKey.AddBankCardFragment);
    }

    /**
     * @param type 1 the login page (fades in), 2 any other page (slides in)
     */
    final void goSecondLevelActivity(Class<?> cls, int type) {
        Intent intent = new Intent(getActivity(), cls);
        // Only the withdraw page gets the balance string, which is null when no balance has
        // loaded.
        if (cls == WithdrawCashActivity.class) {
            intent.putExtra("totalAmount", amountRound);
        }
        startActivity(intent);
        if (type == 1) {
            getActivity().overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
        } else {
            getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
        }
    }

    /**
     * Pays the old subsidy bid/rid to the card bankAccountId.
     */
    final void applyOldSubsidy() {
        progressDialog.show();
        // On success subsidies and balance reload without the dialog; failure shows the server
        // text or a generic error.
        WoDaSdk.getInstance().getSubsidyModule().oldSubsidyApply(bid, rid, bankAccountId, (statusCode, description, responseData) -> {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (statusCode == 0) {
                RunUIToastUtils.setToast("申请成功");
                requestSubsidy(false);
                requestAccData(false);
            } else {
                RunUIToastUtils.setToast(TextUtils.isEmpty(description) ? getString(R.string.server_error) : description);
            }
        });
    }

    /**
     * Result of registering an upload: what 1 carries the server code (0 success), what 2 is a
     * failed OSS upload. Runs on the main thread whatever thread reports it.
     */
    final void showUploadResult(int code, int what) {
        // Posted to the main handler whatever thread reports the result. The activity check drops
        // a result that arrives after the fragment has left its activity.
        handler.post(() -> {
            if (getActivity() == null) {
                return;
            }
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Success needs both what 1 and code 0; upload 1 words the dialog for a work badge,
            // any other value for attendance.
            if (what == 1 && code == 0) {
                WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
                wdNormalDialog.content(upload == 1 ? "宝宝~您的工牌以上传成功,24小时内完成审核" : "宝宝~您的考勤以上传成功,请耐心等待审核结果")
                        .btnNum(1)
                        .cornerRadius(10)
                        .btnText(getString(R.string.i_know))
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                        .isTitleShow(false)
                        .setOnBtnClickL(DismissNormalDialogClick.create(wdNormalDialog));
                wdNormalDialog.show();
            } else if (what == 1 && code == 13130) {
                RunUIToastUtils.setToast("工牌图片路径异常");
            } else if (what == 1 && code == 13131) {
                RunUIToastUtils.setToast("订单状态不符合上传工牌的条件，不允许上传");
            } else if (what == 1 && code == 13132) {
                RunUIToastUtils.setToast("会员上传工牌流水表异常");
            } else if (what == 1 && code == 13133) {
                RunUIToastUtils.setToast("您已有审核通过的工牌，不允许继续上传");
            } else if (what == 1 && code == 13134) {
                RunUIToastUtils.setToast("您已上传三次工牌，不允许继续上传");
            } else if (what == 1 && code == 15123) {
                RunUIToastUtils.setToast("考勤图片路径异常");
            } else if (what == 1 && code == 15124) {
                RunUIToastUtils.setToast("查询考勤上传审核流水表异常");
            } else if (what == 1 && code == 15125) {
                RunUIToastUtils.setToast("您已上传三次考勤记录，不允许继续上传");
            } else if (what == 1 && code == 15126) {
                RunUIToastUtils.setToast("您已有审核通过的考勤记录，不允许继续上传");
            } else {
                // Reached for what 2 and for any code not listed above.
                RunUIToastUtils.setToast("上传失败,请重新尝试");
            }
            // Reloads enrolments and subsidies after every outcome, so order and countdown states
            // reflect the upload.
            requestEnrollData(false);
            requestSubsidy(false);
        });
    }

    /**
     * 选择银行卡: 取消
     */
    class SelectCardCancelListener implements com.flyco.dialog.listener.OnBtnClickL {
        @Override
        public void onBtnClick() {
            selectCardDialog.dismiss();
        }
    }

    /**
     * 选择银行卡: 确定 applies the old subsidy to the chosen card.
     */
    class SelectCardConfirmListener implements com.flyco.dialog.listener.OnBtnClickL {
        @Override
        public void onBtnClick() {
            // Closes first, then applies with the bankAccountId that DefaultCardClickListener last
            // stored.
            selectCardDialog.dismiss();
            applyOldSubsidy();
        }
    }

    /**
     * Only the tapped card stays marked; its id is the one applied to.
     */
    class DefaultCardClickListener implements SelectCardAdapter.DefaultCardClick {
        final SelectCardAdapter adapter;

        DefaultCardClickListener(SelectCardAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void defaultClick(int position, int id) {
            // Marks only the tapped position as default: with three cards and position 1, cards 0
            // and 2 are cleared and card 1 is set.
            for (int x = 0; x < bankCardResModels.size(); x++) {
                bankCardResModels.get(x).setDefault(x == position);
            }
            adapter.notifyDataSetChanged();
            // The id passed in becomes the card that applyOldSubsidy sends.
            bankAccountId = id;
        }
    }

    public TakePhoto getTakePhoto() {
        // Created once and bound through TakePhotoInvocationHandler with this as the
        // InvokeListener, so TakePhoto calls pass through invoke for the permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Position 0 takes a photo into <external storage>/temp, 1 picks one from the gallery; both
     * are compressed to at most 100 KB and 800 px.
     */
    final void onPhotoClick(int position, TakePhoto takePhoto) {
        // Named by the current milliseconds so each capture gets its own file; the temp folder is
        // created when missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // 102400 bytes is 100 KB.
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(102400).setMaxPixel(800)
                .enableReserveRaw(false).create(), false);
        takePhoto.setTakePhotoOptions(new TakePhotoOptions.Builder().create());
        // Positions other than 0 and 1 do nothing.
        if (position == 0) {
            takePhoto.onPickFromCapture(imageUri);
        } else if (position == 1) {
            takePhoto.onPickFromGallery();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the user's answer, with the stored invokeParam, to
        // PermissionManager.handlePermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is kept, for onRequestPermissionsResult to use once the user answers.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Uploads the compressed photo under a new key; OssUploadCallback then registers it as a work
     * badge or attendance record.
     */
    @Override
    public void takeSuccess(TResult result) {
        // The dialog opened here is closed in showUploadResult.
        progressDialog.show();
        ObjectKey = "WodaBadge/" + UUID.randomUUID() + ".png";
        AliyunUploadHelper.getInstance(getActivity()).uploadOSSFile(privateBucket, ObjectKey,
                result.getImage().getCompressPath(), new OssUploadCallback(this));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        RunUIToastUtils.setToast("获取照片失败！请重新获取");
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the fragment's own onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded so TakePhoto receives the camera and gallery results that lead to takeSuccess
        // or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Ends the withdraw subscription; the next bind in initData subscribes again.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        // Drops any pending showUploadResult posts.
        handler.removeCallbacksAndMessages(null);
    }
}
