/*
 * Drives the money-assistant screen. It shows an enrolment status card, the account balance with a
 * show/hide toggle, and a subsidy countdown panel with receive, give-up and evidence-upload
 * actions, plus entry points to withdrawal, broker help and other screens. onResume and
 * pull-to-refresh call loadNetData, which starts parallel SDK requests for subsidy reminders,
 * enrolment, balance and broker info; each callback fills fields such as orderStep, countdownID,
 * source and amountRound and redraws its own part of the view. Photos picked through TakePhoto are
 * compressed and uploaded to a private storage bucket, and the outcome comes back as a message to
 * MoneyHelperHandler, which shows the result and refetches enrolment and subsidy. RxBus events
 * trigger silent reloads, and onDestroyView releases the subscriptions, the countdown timer and
 * the handler.
 */
package ink.woda.laotie.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.BrokerManagerActivity;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.activity.OfflineStoreActivity;
import ink.woda.laotie.activity.RecommendActivity;
import ink.woda.laotie.activity.SettingSubsidyActivity;
import ink.woda.laotie.activity.WithdrawCashActivity;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.EnrollListBean;
import ink.woda.laotie.bean.EnrollResBean;
import ink.woda.laotie.bean.GetWithdrawStatusBean;
import ink.woda.laotie.bean.MoneyResBean;
import ink.woda.laotie.bean.ReceiveAmountBean;
import ink.woda.laotie.bean.SubsidyList;
import ink.woda.laotie.bean.SubsidyRemindBean;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.event.RequestSubsidyBus;
import ink.woda.laotie.event.WithdrawCashBus;
import ink.woda.laotie.utils.DateUtils;
import ink.woda.laotie.utils.IsConnect;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.utils.VectorDrawableUtils;
import ink.woda.laotie.view.AlMostRecyclerView;
import ink.woda.laotie.view.CallBrokerDialog;
import ink.woda.laotie.view.EasyPullLayoutJ;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.SCountDownTimer;
import ink.woda.laotie.view.WDNormalDialog;
import ink.woda.laotie.utils.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.UUID;

import rx.Subscription;

/**
 * Implements InvokeListener and TakeResultListener so that the TakePhoto proxy from getTakePhoto
 * can send permission checks through invoke and deliver picked images to takeSuccess, takeFail or
 * takeCancel.
 */
public class MoneyHelpFragment extends BaseFragment implements InvokeListener, TakePhoto.TakeResultListener {

    /**
     * Static, so the show/hide choice for the balance is shared by every instance and survives a
     * rebuilt fragment within the process. It starts hidden. initData, onResume, requestAccData
     * and showOrHideMoney read it to choose between the formatted amount and "****".
     */
    static boolean isMoneyShow = false;
    @BindView(R.id.swipe_money_help)
    SwipeRefreshLayout swipeMoneyHelp;
    @BindView(R.id.card_status)
    CardView cardStatus;
    @BindView(R.id.tv_advance_address)
    TextView tvAdvanceAddress;
    @BindView(R.id.tv_advance_time)
    TextView tvAdvanceTime;
    @BindView(R.id.tv_time_to_go)
    TextView tvTimeToGo;
    @BindView(R.id.iv_driver_type)
    ImageView ivDriverType;
    @BindView(R.id.tv_car_card)
    TextView tvCarCard;
    @BindView(R.id.tv_car_car_color)
    TextView tvCarCarColor;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_car_driver)
    TextView tvCarDriver;
    @BindView(R.id.help_to_broker)
    RelativeLayout helpToBroker;
    @BindView(R.id.tv_go_fac)
    TextView tvGoFac;
    @BindView(R.id.iv_show_or_hide_money)
    ImageView ivShowOrHideMoney;
    @BindView(R.id.rl_money_show)
    RelativeLayout rlMoneyShow;
    @BindView(R.id.leave_work)
    LinearLayout leaveWork;
    @BindView(R.id.tv_subsidy)
    TextView tvSubsidy;
    @BindView(R.id.ll_money_withdraw_cash)
    LinearLayout llMoneyWithdrawCash;
    @BindView(R.id.ll_car_help)
    LinearLayout llCarHelp;
    @BindView(R.id.tv_status_zero_wage)
    TextView tvStatusZeroWage;
    @BindView(R.id.tv_lw_name)
    TextView tvLwName;
    @BindView(R.id.ll_offline_store)
    LinearLayout tvOfflineStore;
    @BindView(R.id.ll_broker_manager)
    LinearLayout brokerManager;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_subsidy_time_day3)
    TextView tvSubsidyTimeDay3;
    @BindView(R.id.rl_enroll_status_zero)
    RelativeLayout rlEnrollStatusZero;
    @BindView(R.id.tv_subsidy_resign)
    TextView tvSubsidyResign;
    @BindView(R.id.tv_subsidy_setting_desc)
    TextView tvSubsidySettingDesc;
    @BindView(R.id.tv_status_zero_name)
    TextView tvStatusZeroName;
    @BindView(R.id.tv_subsidy_shouqu)
    TextView tvSubsidyShouqu;
    @BindView(R.id.ll_report_info)
    LinearLayout llReportInfo;
    @BindView(R.id.ll_report_info_advance)
    LinearLayout llReportInfoAdvance;
    /**
     * Receive button of the countdown panel. startCountDown shows it once the reminder date has
     * passed or the timer ends, and setReceiveTextShow labels it according to source.
     */
    private Button btnSubsidyRece;
    /**
     * 登记状态
     */
    private int orderStep;
    @BindView(R.id.tv_sign_up_status)
    TextView tvSignUpStatus;
    /**
     * 签到成功信息
     */
    @BindView(R.id.ll_sign_up_info)
    LinearLayout llSignUpInfo;
    @BindView(R.id.tv_sign_up_work_category)
    TextView tvSignUpWorkCategory;
    @BindView(R.id.tv_sign_up_time)
    TextView tvSignUpTime;
    @BindView(R.id.tv_sign_up_address)
    TextView tvSignUpAddress;
    @BindView(R.id.tv_wage)
    TextView tvWage;
    private View viewWorkView;
    private AppBarLayout abTitle;
    private Subscription rxSbscription;
    private TextView tvWorkType;
    private LinearLayout llEnrollInformation;
    private TextView tvInformationDesc;
    /**
     * Milliseconds left until the open subsidy's reminder date, computed in startCountDown and
     * clamped to 0 when that date is already past. cancelCountDown and each pull-to-refresh reset
     * it to 0.
     */
    private long countdownMillis;
    private RelativeLayout rlStatusBg;
    private TextView statusDesc;
    /**
     * Balance formatted with two decimals by requestAccData. It stays null until the first
     * successful balance response, and while it is empty the visible balance falls back to
     * money_zero. withdrawCash passes it to the withdrawal screen as the totalAmount extra.
     */
    private String amountRound;
    TextView tvStatusZeroSubsidy;
    private TextView tvSubDec;
    private TextView tvSubDecZero;
    /**
     * Balance in yuan: the server's integer balance multiplied by 0.01.
     */
    private double balance;
    private TextView tvShowBrokerName;
    private LinearLayout llWaitDriver = null;
    private LinearLayout llOneComing = null;
    private TextView lastDayUpLoad;
    private TextView checkingFailed;
    private LinearLayout llFailedHelp;
    private LinearLayout llLaborHelp;
    private Subscription subscribe;
    private TextView tvCdFinish;
    private TextView subsidyWho;
    private RelativeLayout rlAccountDetail;
    private ProgressDialog progressDialog;
    /**
     * Set when the subsidy request answers and cleared by pull-to-refresh together with the two
     * flags below; checkLoadingFinish does not wait on it.
     */
    private boolean isGetSubsidy;
    private TextView tvCountDownSubsidy;
    private SCountDownTimer sCountDownTimer;
    private AlMostRecyclerView recyclerEnroll;
    private AlMostRecyclerView recyclerSubsidy;
    private ArrayList<EnrollResBean> enrollResBeans = new ArrayList<>();
    private TextView tvDriverStatus;
    private TextView shuttlePerNum;
    private InvokeParam invokeParam;
    /**
     * Set by the balance callback. Together with isGetInfo from the enrolment callback, it decides
     * when checkLoadingFinish stops the spinner. Pull-to-refresh clears both flags before
     * reloading, so the spinner stops only after both new answers have arrived.
     */
    private boolean isGetTotal;
    private boolean isGetInfo;
    private int userReceiveableID;
    /**
     * Receives upload results posted by MoneyHelpUploadCallback; initData replaces this instance
     * each time the view is built.
     */
    MoneyHelperHandler handler = new MoneyHelperHandler(this);
    //上传用的 bucket 名与 objectKey
    String privateBucket = "woda-app-private";
    UUID uuid = UUID.randomUUID();
    /**
     * uuid is drawn again before each upload, so every upload targets its own key.
     */
    String ObjectKey = "WodaBadge/" + uuid + ".png";

    private EasyPullLayoutJ easyPull;
    private LinearLayout llCountdownUploadEvd;
    @BindView(R.id.ll_shuttle_info)
    RelativeLayout llShuttleInfo;
    @BindView(R.id.ll_time_to_go)
    LinearLayout llTimeToGo;
    @BindView(R.id.ll_work_operate)
    LinearLayout llWorkOperate;
    @BindView(R.id.rl_subsidy_countdown)
    RelativeLayout rlSubsidyCountdown;
    @BindView(R.id.ll_countdown_start)
    LinearLayout llCountdownStart;
    @BindView(R.id.rl_subsidy_upload_evidence)
    RelativeLayout rlSubsidyUploadEvidence;
    @BindView(R.id.rl_shuttle_person)
    LinearLayout rlShuttlePerson;
    /**
     * countdownID and source come from the open subsidy chosen in showSubsidy. countdownID is sent
     * with each audit, receive, set-receive-info and cancel call for the subsidy.
     */
    int countdownID;
    /**
     * driverMobile, interviewID and laborManMobile are refreshed from the first enrolment by
     * changeEnrollView. They stay null or 0 when that enrolment lacks the nested driver, interview
     * or labor object, and the card's click listener reads them.
     */
    String driverMobile;
    int interviewID;
    String laborManMobile;
    /**
     * Subsidy source. Value 1 selects the claim-in-app wording, and in cancelSubsidy it selects
     * the path whose response carries an amount to claim; other values get the paid-by-other-party
     * wording and stop the local countdown on cancel.
     */
    int source;
    /**
     * Created lazily by getTakePhoto; onCreate forces its creation before any view exists.
     */
    TakePhoto takePhoto;
    /**
     * Order id of the first enrolment, set by changeEnrollView; delEnrollInfo cancels this order.
     */
    int userOrderID;


    @Override
    protected int initLayoutId() {
        return R.layout.money_help_new;
    }


    /**
     * Looks up the views that ButterKnife does not bind, under the inflated root, then wires
     * listeners and bus subscriptions. It draws any cached enrolment before the network has
     * answered.
     */
    @Override
    protected void initData() {

        handler = new MoneyHelperHandler(this);
        progressDialog = new ProgressDialog(getActivity());
        viewWorkView = inflate.findViewById(R.id.view_work_view);
        tvWorkType = (TextView) inflate.findViewById(R.id.tv_work_type);
        llEnrollInformation = (LinearLayout) inflate.findViewById(R.id.ll_enroll_information);
        tvInformationDesc = (TextView) inflate.findViewById(R.id.tv_information_desc);
        rlStatusBg = (RelativeLayout) inflate.findViewById(R.id.rl_status_bg);
        statusDesc = (TextView) inflate.findViewById(R.id.status_desc);
        tvStatusZeroSubsidy = (TextView) inflate.findViewById(R.id.tv_status_zero_subsidy);
        tvSubDec = (TextView) inflate.findViewById(R.id.tv_sub_dec);
        tvSubDecZero = (TextView) inflate.findViewById(R.id.tv_sub_dec_zero);
        abTitle = (AppBarLayout) inflate.findViewById(R.id.ab_title);
        tvShowBrokerName = (TextView) inflate.findViewById(R.id.tv_show_broker_name);
        tvCdFinish = (TextView) inflate.findViewById(R.id.tv_cd_finish);
        subsidyWho = (TextView) inflate.findViewById(R.id.subsidy_who);
        tvCountDownSubsidy = (TextView) inflate.findViewById(R.id.tv_count_down_subsidy);
        llWaitDriver = (LinearLayout) inflate.findViewById(R.id.ll_wait_driver);
        LinearLayout llOneCarComing = (LinearLayout) inflate.findViewById(R.id.ll_one_car_coming);
        lastDayUpLoad = (TextView) inflate.findViewById(R.id.last_day_up_load);
        checkingFailed = (TextView) inflate.findViewById(R.id.checking_failed);
        LinearLayout llCallForDriver = (LinearLayout) inflate.findViewById(R.id.ll_call_for_driver);
        shuttlePerNum = (TextView) inflate.findViewById(R.id.shuttle_per_num);
        tvDriverStatus = (TextView) inflate.findViewById(R.id.driver_status);
        llFailedHelp = (LinearLayout) inflate.findViewById(R.id.ll_failed_help);
        LinearLayout llWantAppeal = (LinearLayout) inflate.findViewById(R.id.ll_want_appeal);
        LinearLayout llGvWork = (LinearLayout) inflate.findViewById(R.id.ll_gv_work);
        btnSubsidyRece = (Button) inflate.findViewById(R.id.tv_subsidy_rece);
        llLaborHelp = (LinearLayout) inflate.findViewById(R.id.ll_labor_help);
        LinearLayout llCallForLabor = (LinearLayout) inflate.findViewById(R.id.ll_call_for_labor);
        LinearLayout tvUpLoadWorkCard = (LinearLayout) inflate.findViewById(R.id.tv_up_load_work_card);
        LinearLayout tvGiveUpWork = (LinearLayout) inflate.findViewById(R.id.tv_give_up_work);
        LinearLayout tvWorkHelpBroker = (LinearLayout) inflate.findViewById(R.id.tv_work_help_broker);
        llOneComing = (LinearLayout) inflate.findViewById(R.id.ll_one_coming);
        rlAccountDetail = (RelativeLayout) inflate.findViewById(R.id.rl_account_detail);
        // Both subsidy panels start hidden; subsidyCountDownStatus reveals one of them once a
        // reminder arrives.
        llCountdownStart.setVisibility(View.GONE);
        int blue = ContextCompat.getColor(getActivity(), R.color.broker_find_org);
        int green = ContextCompat.getColor(getActivity(), R.color.gold);
        int orange = ContextCompat.getColor(getActivity(), R.color.follow_progress_11);
        int red = ContextCompat.getColor(getActivity(), R.color.blue_left);
        swipeMoneyHelp.setColorSchemeColors(blue, green, orange, red);

        llCountdownUploadEvd = (LinearLayout) inflate.findViewById(R.id.ll_countdown_upload_evd);
        llCountdownUploadEvd.setVisibility(View.GONE);

        // Any RequestSubsidyBus event reloads the subsidy panel without a progress dialog. The
        // subscription is kept in rxSbscription so onDestroyView can release it.
        rxSbscription = RxBus.getInstance().toObserverable(RequestSubsidyBus.class)
                .subscribe(getRequestSubsidyObj -> {
                    requestSubsidy(false);
                });

        // Restores the balance text from the static flag and the last amountRound, so a rebuilt
        // view keeps the user's visibility choice. If no amount has arrived yet, money_zero is
        // shown instead of the figure.
        if (isMoneyShow) {
            ivShowOrHideMoney.setBackgroundResource(R.mipmap.icon_eye_visible);
            tvMoney.setText(TextUtils.isEmpty(amountRound) ? getString(R.string.money_zero) : amountRound);
        } else {
            ivShowOrHideMoney.setBackgroundResource(R.mipmap.icon_eye_invisible);
            tvMoney.setText("****");
        }
        // WithdrawCashBus events reload the balance without a dialog; onDestroyView releases this
        // subscription as well.
        subscribe = RxBus.getInstance().toObserverable(WithdrawCashBus.class)
                .subscribe(aSubject -> {
                    requestAccData(false);
                });
        // Each of these views gets its own MoneyHelpClickListener, which holds a reference to this
        // fragment and a fresh WDNormalDialog, so the listeners never share a dialog instance.
        switchClick(llCallForLabor);
        switchClick(tvUpLoadWorkCard);
        switchClick(tvGiveUpWork);
        switchClick(tvWorkHelpBroker);
        switchClick(btnSubsidyRece);
        switchClick(llWantAppeal);
        switchClick(llGvWork);
        switchClick(llOneCarComing);
        switchClick(llCallForDriver);
        //账户明细
        switchClick(rlAccountDetail);
        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0). Once the
        // bar starts collapsing the offset turns negative and the swipe gesture is disabled, so
        // scrolling the content back up does not start a refresh.
        abTitle.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    swipeMoneyHelp.setEnabled(true);
                } else {
                    swipeMoneyHelp.setEnabled(false);
                }
            }
        });
        //从缓存中拿登记数据
        EnrollResBean enrollResBean = DataResourseCache.getCache().getEnrollResBean();

        // On a fresh instance orderStep is still 0, so this check passes and the cached enrolment
        // is drawn at once. cardStatus is then set disabled.
        if (enrollResBean != null) {
            EnrollResBean.DataBean data = enrollResBean.getData();
            if (data != null) {
                if (orderStep != -1) {
                    changeEnrollView(data, orderStep);
                    cardStatus.setEnabled(false);
                }
            }
        }

    }

    /**
     * Without a token it resets the broker label to the default text and empties
     * DataResourseCache. With a token it requests broker info and user info, and stores the user
     * info in the cache that withdrawCash later reads. The balance row is enabled and clickable in
     * both branches.
     */
    private void requestBrokerInfo() {
        //首先判断一下token是否为空
        if (TextUtils.isEmpty(PreferenceUtils.getString("Token", ""))) {
            rlMoneyShow.setEnabled(true);
            rlMoneyShow.setClickable(true);
            tvShowBrokerName.setText("经纪人");
            DataResourseCache dataResourseCache = DataResourseCache.getCache();
            dataResourseCache.recycler();
        } else {
            if (DataResourseCache.getCache().getBrokerInfoData() != null) {
                if (TextUtils.isEmpty(DataResourseCache.getCache().getBrokerInfoData().getNickName())) {
                    setBrokerName();
                }
            }
            rlMoneyShow.setEnabled(true);
            rlMoneyShow.setClickable(true);
            //请求经纪人信息
            WoDaSdk.getInstance().getBrokerModule().getMyBrokerInfo(3,
                    (statusCode, description, responseData) -> {
                        // setBrokerName reads the broker data from DataResourseCache rather than
                        // from responseData, and it runs whatever the status code.
                        setBrokerName();
                    });
            //获取用户信息
            WoDaSdk.getInstance().getUserModule().getUserInfo((statusCode, description, responseData) -> {
                UserInfoResBean userInfoResBean = (UserInfoResBean) responseData;
                DataResourseCache.getCache().setUserCache(userInfoResBean);
            });
        }
    }

    /**
     * Leaves the label unchanged when no broker data is cached.
     */
    private void setBrokerName() {
        BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();
        if (brokerInfoData != null) {
            String nickName = brokerInfoData.getNickName();
            tvShowBrokerName.setText(nickName);
        }
    }

    /**
     * Built once and wrapped by TakePhotoInvocationHandler, so library calls that need runtime
     * permissions first go through invoke on this fragment. The wrapped TakePhotoImpl reports its
     * results back to this fragment as TakeResultListener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 点击事件
     *
     * @param view
     */
    private void switchClick(View view) {
        WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
        view.setOnClickListener(new MoneyHelpClickListener(this, wdNormalDialog));
    }


    /**
     * 计算并领取补贴
     */
    final void checkReceive() {
        // Asks the server to audit the open countdown and offers the returned amount. A positive
        // amount gives an appeal/receive choice, where receiving calls receiveSubsidy. Zero gives
        // an appeal/confirm choice, where confirming calls cancelSubsidy. Receive or confirm then
        // hides the countdown panel and reloads subsidy and balance with dialogs. A null response
        // skips the dialog and only reloads.
        WoDaSdk.getInstance().getSubsidyModule().auditSubsidy(countdownID, (statusCode, description, responseData) -> {
            ReceiveAmountBean data = (ReceiveAmountBean) responseData;
            if (data != null) {
                int amount = data.getAmount();//补贴领取金额
                WDNormalDialog normalDialog = new WDNormalDialog(getActivity());
                if (amount > 0) {
                    // Shown in yuan with up to two decimals: 250 fen shows as 2.5 yuan.
                    normalDialog.content("宝宝,您本次补贴金额为" + StringUtils.yuan(amount) + "元\n请立即领取");
                    normalDialog.btnNum(2).cornerRadius(10)
                            .btnText("我要申诉", "立即领取").contentGravity(Gravity.CENTER).isTitleShow(false).btnTextColor(
                            ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191), ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                            .setOnBtnClickL(() -> {//点击申诉
                                normalDialog.dismiss();
                                // Appeal swaps the amount dialog for a notice dialog whose single
                                // button closes it.
                                WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
                                WDNormalDialog dialog = wdNormalDialog.content("宝宝,您的申诉已提交\n请注意接听电话哦~")
                                        .btnNum(2)
                                        .cornerRadius(10)
                                        .btnText(getString(R.string.i_know))
                                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)).isTitleShow(false);
                                dialog.setOnBtnClickL(wdNormalDialog::dismiss);
                                wdNormalDialog.show();
                            }, () -> {
                                normalDialog.dismiss();
                                if (amount > 0) {
                                    receiveSubsidy();
                                }
                                subsidyCountDownStatus(102);
                                requestSubsidy(true);
                                requestAccData(true);
                            });
                } else {
                    normalDialog.content("宝宝,您本次补贴金额为0元\n请确认");
                    normalDialog.btnNum(2).cornerRadius(10)
                            .btnText("我要申诉", "确认").contentGravity(Gravity.CENTER).isTitleShow(false).btnTextColor(
                            ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191), ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                            .setOnBtnClickL(() -> {//点击申诉
                                normalDialog.dismiss();
                                WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
                                WDNormalDialog dialog = wdNormalDialog.content("宝宝,您的申诉已提交\n请注意接听电话哦~")
                                        .btnNum(2)
                                        .cornerRadius(10)
                                        .btnText(getString(R.string.i_know))
                                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)).isTitleShow(false);
                                dialog.setOnBtnClickL(wdNormalDialog::dismiss);
                                wdNormalDialog.show();
                            }, () -> {
                                normalDialog.dismiss();
                                cancelSubsidy(true);
                                subsidyCountDownStatus(102);
                                requestSubsidy(true);
                                requestAccData(true);
                            });
                }
                // The key listener set right after show() returns true for every key, so the
                // dialog can only be left through its buttons.
                normalDialog.show();
                //屏蔽返回键
                normalDialog.setOnKeyListener((dialog, keyCode, event) -> true);
            } else {
                subsidyCountDownStatus(102);
                requestSubsidy(true);
                requestAccData(true);
            }
        });

    }

    /**
     * Applies TakePhotoOptions built with no setting changed from the builder defaults.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        takePhoto.setTakePhotoOptions(builder.create());
    }

    //设置压缩参数
    private void configCompress(TakePhoto takePhoto) {
        // Compression limits are a maxSize of 102400 and a longest edge equal to the larger of
        // width and height; with both at 800, the pixel cap is 800.
        int maxSize = 102400;
        int width = 800;
        int height = 800;
        CompressConfig config;
        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, false);

    }

    /**
     * Tells MoneyHelperHandler which upload just finished. Value 1 selects the work-badge success
     * text; any other value selects the attendance text and an extra subsidy reload. subsidyStatus
     * sets it to 2 before opening the picker.
     */
    int upload;

    /**
     * 自定义图片路径
     *
     * @param position
     * @param takePhoto
     */
    final void onPhotoClick(int position, TakePhoto takePhoto) {

        // Capture target is a jpg under a temp folder of external storage, named by the current
        // time in milliseconds so successive captures get distinct names. Missing parent folders
        // are created first.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);

        //设置配置参数
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        // Positions follow the action-sheet order used in subsidyStatus: 0 captures into imageUri,
        // 1 picks from the gallery and leaves imageUri unused, and any other value does nothing.
        switch (position) {
            case 0:
                takePhoto.onPickFromCapture(imageUri);
                break;
            case 1:
                takePhoto.onPickFromGallery();
                break;
            default:
                break;

        }
    }

    /**
     * Lets PermissionManager classify the grant result. Using the invokeParam saved by invoke, it
     * then resumes or abandons the pending TakePhoto call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);

    }

    /**
     * Called by the TakePhoto proxy before a permission-guarded action. When the permission answer
     * is still pending (WAIT), the call is kept in invokeParam so that onRequestPermissionsResult
     * can replay it.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Uploads the compressed image, not the raw one, under a freshly drawn key in the private
     * bucket. The progress dialog shown here is closed by MoneyHelperHandler when the callback
     * posts its result.
     */
    @Override
    public void takeSuccess(TResult result) {
        /*********************图片上传*********************/
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show();
        TImage image = result.getImage();
        String compressPath = image.getCompressPath();
        //调用单例初始化方法。
        AliyunUploadHelper ossHelper = AliyunUploadHelper.getInstance(getActivity());
        uuid = UUID.randomUUID();
        ObjectKey = "WodaBadge/" + uuid + ".png";
        //上传本地文件，私有文件。
        // MoneyHelpUploadCallback registers the upload (work badge or attendance) with the server
        // and reports its result code through handler.
        ossHelper.uploadOSSFile(privateBucket, ObjectKey, compressPath, new MoneyHelpUploadCallback(this));

    }

    @Override
    public void takeFail(TResult result, String msg) {
        RunUIToastUtils.setToast("获取照片失败！请重新获取");
    }

    @Override
    public void takeCancel() {

    }

    /**
     * TakePhoto restores its saved state before the fragment's own onCreate runs; this call also
     * creates the TakePhoto instance early.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets TakePhoto store its pending capture state alongside the fragment's state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Camera and gallery results reach TakePhoto here, and TakePhoto in turn calls takeSuccess,
     * takeFail or takeCancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 取消签到
     */
    final void delEnrollInfo() {
        // Cancels the order in userOrderID. On status 0 it reloads the enrolment card with a
        // progress dialog; any other status only shows the server-error toast.
        progressDialog.show();
        WoDaSdk.getInstance().getEnrollModule().delEnroll(userOrderID, (statusCode, description, responseData) -> {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (statusCode == 0) {
                requestEnrollData(true);
            } else {
                RunUIToastUtils.setToast(R.string.server_error);
            }
        });
    }

    /**
     * 当正在倒计时的时候，直接领取补贴
     */
    final void receiveOtherSubsidy(String money) {
        // Reports the amount received for the open countdown. money is whole yuan as text and is
        // sent in fen, so "30" becomes 3000. Integer.parseInt throws on text that is not an
        // integer, such as "30.5" or an empty string. On success the panel is hidden and subsidy
        // and balance reload.
        WoDaSdk.getInstance().getSubsidyModule().setSubsidyReceiveInfo(countdownID,
                Integer.parseInt(money) * 100,
                "", "",
                (statusCode, description, responseData) -> {
                    if (statusCode == 0) {
                        subsidyCountDownStatus(102);
                        requestSubsidy(true);
                        requestAccData(true);
                    } else {
                        RunUIToastUtils.setToast(R.string.server_error);
                    }
                });
    }

    /**
     * Claims the open countdown's subsidy. On success it hides the panel and shows the success
     * dialog (status 2), whose button reloads once more. Subsidy and balance are reloaded whether
     * or not the call succeeded.
     */
    private void receiveSubsidy() {
        WoDaSdk.getInstance().getSubsidyModule().receiveSubsidy(countdownID, (statusCode, description, responseData) -> {
            if (statusCode == 0) {
                subsidyCountDownStatus(102);
                showSubsidyDialog(2);
            } else {
                RunUIToastUtils.setToast(R.string.server_error);
            }
            requestSubsidy(true);
            requestAccData(true);
        });

    }

    /**
     * Fetches subsidy reminders and hands the data to showSubsidy. A null body or a non-zero
     * status hides both subsidy panels; a non-zero status also shows an error toast. The progress
     * dialog is shared with the other requests, so whichever callback arrives first closes it.
     */
    private void requestSubsidy(boolean isShowDialog) {
        if (isShowDialog) {
            progressDialog.show();
        }
        WoDaSdk.getInstance().getSubsidyModule().getSubsidyReminderInfo((statusCode, description, responseData) -> {
            isGetSubsidy = true;
            checkLoadingFinish();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (statusCode == 0) {
                SubsidyRemindBean dataBean = (SubsidyRemindBean) responseData;
                if (dataBean != null) {
                    showSubsidy(dataBean.getData());
                } else {
                    subsidyCountDownStatus(102);
                }
            } else {
                subsidyCountDownStatus(102);
                RunUIToastUtils.setToast(R.string.server_error);
            }
        });

    }

    /**
     * The panel shows the first countdown still open (CountStatus 1 counting down, 2 ended, 3
     * attendance to upload); paid or void ones, or none, hide it.
     */
    private void showSubsidy(SubsidyRemindBean.DataBean data) {
        // Example: with CountStatus values [4, 2, 3], the 4 is skipped and the 2 becomes open. The
        // later 3 is ignored because open is already set, so the countdown path runs rather than
        // the upload panel.
        SubsidyList open = null;
        if (data != null && data.getSubsidyList() != null) {
            for (SubsidyList subsidy : data.getSubsidyList()) {
                if (open == null && subsidy.getCountStatus() >= 1 && subsidy.getCountStatus() <= 3) open = subsidy;
            }
        }
        if (open == null) {
            subsidyCountDownStatus(102);
            return;
        }
        // These ids are what the later audit, receive and cancel calls send.
        countdownID = open.getCountdownID();
        source = open.getSource();
        userReceiveableID = open.getUserReceiveableID();
        subsidyWho.setText(open.getRecruitName());
        tvSubsidyShouqu.setText(String.format("%s元", StringUtils.yuan(open.getAmount())));
        tvSubsidyTimeDay3.setText(open.getRemindDate());
        // Status 3 shows the upload-evidence panel with no timer; statuses 1 and 2 start the
        // countdown from the remind date.
        if (open.getCountStatus() == 3) {
            subsidyCountDownStatus(103);
        } else {
            subsidyCountDownStatus(101);
            startCountDown(open.getRemindDate());
        }
    }

    /**
     * 设置补贴的状态；101 显示倒计时，103 显示上传凭证
     *
     * @param status
     */
    private void subsidyCountDownStatus(int status) {
        // Any value other than 101 or 103, such as the 102 used throughout this class, hides both
        // panels.
        llCountdownStart.setVisibility(status == 101 ? View.VISIBLE : View.GONE);
        llCountdownUploadEvd.setVisibility(status == 103 ? View.VISIBLE : View.GONE);
    }


    /**
     * 显示领取补贴的页面
     *
     * @param remindDate1
     */
    private void startCountDown(String remindDate1) {
        // DateUtils.get turns the remind date text into a millisecond time; its difference from
        // now is the countdown length. Example: a date 90000 ms ahead gives countdownMillis 90000
        // and keeps the leave-work link visible. A past date gives a negative value, which is
        // clamped to 0 and shows the receive button at once.
        long remindDate = DateUtils.get(remindDate1);
        long currentTimeMillis = System.currentTimeMillis();
        countdownMillis = remindDate - currentTimeMillis;
        Log.i("MoneyHelpFragment", "Tyranny.resetTime: " + countdownMillis);
        if (countdownMillis <= 0) {
            // A timer that is still running is finished and cancelled before the receive button is
            // shown.
            if (sCountDownTimer != null) {
                sCountDownTimer.onFinish();
                sCountDownTimer.cancel();
            }
            btnSubsidyRece.setVisibility(View.VISIBLE);
            setReceiveTextShow();
            leaveWork.setVisibility(View.GONE);
            countdownMillis = 0;
        } else {
            btnSubsidyRece.setVisibility(View.GONE);
            leaveWork.setVisibility(View.VISIBLE);
        }
        //在倒计时开始之前停止
        if (sCountDownTimer != null) {
            // The previous timer gets handlerSec and is released before its replacement is built.
            // A remainder of 0 still builds and starts a new timer bound to tvCountDownSubsidy.
            sCountDownTimer.handlerSec();
            sCountDownTimer = null;
        }
        sCountDownTimer = new SCountDownTimer(countdownMillis, 10, tvCountDownSubsidy);
        // When the timer runs out, the receive button replaces the leave-work link. Source 1 gets
        // the ready-to-claim message; other sources get the notice that the other party has been
        // asked to pay.
        sCountDownTimer.setOnFinishListener(() -> {
            sCountDownTimer.cancel();
            btnSubsidyRece.setVisibility(View.VISIBLE);
            leaveWork.setVisibility(View.GONE);
            if (source == 1) {
                tvCdFinish.setText("倒计时结束, 即刻领取补贴");
            } else {
                tvCdFinish.setText("我的打工网已通知对方尽快支付");
            }
            setReceiveTextShow();
        });
        sCountDownTimer.start();
    }

    /**
     * Source 1 reads as an in-app claim; other sources ask whether the money has arrived.
     */
    private void setReceiveTextShow() {
        if (source == 1) {
            btnSubsidyRece.setText("领取补贴");
        } else {
            btnSubsidyRece.setText("领到钱?");
        }
    }


    /**
     * 请求网络加载数据；
     *
     * @param isShowDialog 是否显示加载框
     */
    private void loadNetData(boolean isShowDialog) {
        //获取补贴
        SubsidyRemindBean.DataBean subsidyCache = DataResourseCache.getCache().getSubsidyCache();
        // With cached subsidy data, the subsidy request runs without its own dialog; the other
        // requests follow the caller's choice. All requests run in parallel, and their callbacks
        // may arrive in any order.
        if (subsidyCache != null) {
            requestSubsidy(false);
        } else {
            requestSubsidy(isShowDialog);
        }
        //登记信息
        requestEnrollData(isShowDialog);
        //账户金额
        requestAccData(isShowDialog);
        //经纪人信息
        requestBrokerInfo();
        //设置经纪人的名字
        setBrokerName();
    }

    /**
     * 请求账户信息的数据
     *
     * @param isShowDialog
     */
    private void requestAccData(boolean isShowDialog) {
        if (isShowDialog) {
            progressDialog.show();
        }
        //用户账户金额
        WoDaSdk.getInstance().getAccountModule().getTotalMoney((statusCode, description, responseData) -> {
            isGetTotal = true;
            checkLoadingFinish();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (statusCode == 0) {
                MoneyResBean moneyResBean = (MoneyResBean) responseData;
                if (moneyResBean != null) {

                    MoneyResBean.DataBean data = moneyResBean.getData();
                    if (data != null) {
                        // Example: a server balance of 12345 becomes 123.45 and is formatted as
                        // "123.45". A balance of 5 gives "0.05", because the pattern forces two
                        // decimals and at least one integer digit.
                        balance = (double) data.getBalance() * 0.01;
                        DecimalFormat df = new DecimalFormat("######0.00");
                        amountRound = df.format(balance);
                        // The null check skips the redraw when the bound view is absent; balance
                        // and amountRound are still updated.
                        if (tvMoney != null) {
                            if (isMoneyShow) {
                                ivShowOrHideMoney.setBackgroundResource(R.mipmap.icon_eye_visible);

                                tvMoney.setText(TextUtils.isEmpty(amountRound) ? getString(R.string.money_zero) : amountRound);

                            } else {
                                ivShowOrHideMoney.setBackgroundResource(R.mipmap.icon_eye_invisible);
                                tvMoney.setText("****");
                            }
                        }
                    }
                }
            } else {
                RunUIToastUtils.setToast(R.string.server_error);
            }
        });
    }

    /**
     * 登记信息
     */
    final void requestEnrollData(boolean isShowDialog) {
        // Shows the card only when the status is 0, the body's own code is 0 and data is present.
        // Every other outcome hides it, and only a failed status adds a toast.
        if (isShowDialog) {
            progressDialog.show();
        }
        WoDaSdk.getInstance().getEnrollModule().getEnrollInfo((statusCode, description, responseData) -> {
            isGetInfo = true;
            checkLoadingFinish();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (statusCode == 0) {
                EnrollResBean enrollResBean = (EnrollResBean) responseData;
                if (enrollResBean != null) {
                    if (enrollResBean.getCode() == 0) {
                        EnrollResBean.DataBean data = enrollResBean.getData();
                        if (data != null) {
                            cardStatus.setVisibility(View.VISIBLE);
                            changeEnrollView(data, orderStep);

                        } else {
                            cardStatus.setVisibility(View.GONE);
                        }
                    } else {
                        cardStatus.setVisibility(View.GONE);
                    }
                } else {
                    cardStatus.setVisibility(View.GONE);
                }

            } else {
                RunUIToastUtils.setToast(R.string.server_error);
                cardStatus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 检测网络加载结束
     */
    private void checkLoadingFinish() {
        // Stops the refresh spinner once both the balance and the enrolment have answered in this
        // round; the subsidy request is not awaited.
        if (isGetTotal && isGetInfo) {
            swipeMoneyHelp.setRefreshing(false);
        }
    }

    /**
     * With a token and a network connection, everything reloads each time the screen returns.
     * Otherwise the balance is forced to hidden, the balance row is disabled, the broker label is
     * reset and the cache is emptied. The refresh listener is set again on every resume and
     * replaces the previous one.
     */
    @Override
    public void onResume() {
        super.onResume();
        String token = PreferenceUtils.getString("Token", "");
        if (!TextUtils.isEmpty(token) && IsConnect.isNetConnected(getActivity())) {
            // In this branch the token is non-empty, so the row ends up enabled and clickable.
            rlMoneyShow.setEnabled(!TextUtils.isEmpty(PreferenceUtils.getString("Token", "")));
            rlMoneyShow.setClickable(!TextUtils.isEmpty(PreferenceUtils.getString("Token", "")) ? true : false);
            loadNetData(true);
        } else {
            // A shown balance is flipped back to hidden, so in this branch the block below always
            // draws "****".
            if (isMoneyShow) {
                isMoneyShow = !isMoneyShow ? true : false;
            }
            //设置金额样式
            if (isMoneyShow) {
                ivShowOrHideMoney.setBackgroundResource(R.mipmap.icon_eye_visible);
                if (!TextUtils.isEmpty(amountRound) && !TextUtils.isEmpty(PreferenceUtils.getString("Token", ""))) {
                    tvMoney.setText(amountRound);
                } else {
                    tvMoney.setText(getString(R.string.money_zero));
                }
            } else {
                ivShowOrHideMoney.setBackgroundResource(R.mipmap.icon_eye_invisible);
                tvMoney.setText("****");
            }
            rlMoneyShow.setEnabled(false);
            rlMoneyShow.setClickable(false);
            ivShowOrHideMoney.setVisibility(View.VISIBLE);
            tvShowBrokerName.setText("经纪人");
            DataResourseCache dataResourseCache = DataResourseCache.getCache();
            dataResourseCache.recycler();
        }

        // Each pull clears the three load flags and countdownMillis, then reloads without dialogs.
        // Without a token or network it just stops the spinner.
        swipeMoneyHelp.setOnRefreshListener(() -> {
            isGetInfo = false;
            isGetTotal = false;
            isGetSubsidy = false;
            countdownMillis = 0;
            //判断是否登录成功
            String token1 = PreferenceUtils.getString("Token", "");
            if (!TextUtils.isEmpty(token1) && IsConnect.isNetConnected(getActivity())) {
                //开始刷新
                loadNetData(false);
            } else {
                swipeMoneyHelp.setRefreshing(false);
            }
        });
    }

    /**
     * 根据数据改变页面上的view
     *
     * @param data      获取的数据
     * @param orderStep 订单登记的状态
     */
    private void changeEnrollView(EnrollResBean.DataBean data, int orderStep) {
        // Both sub-descriptions are hidden at the start of every redraw.
        tvSubDec.setVisibility(View.GONE);
        tvSubDecZero.setVisibility(View.GONE);
        // The card shows the first enrolment, by its order step; its ids and numbers serve the
        // card's buttons (MoneyHelpClickListener).
        if (data.getEnrollList() == null || data.getEnrollList().isEmpty()) {
            cardStatus.setVisibility(View.GONE);
            return;
        }
        EnrollListBean enroll = data.getEnrollList().get(0);
        this.orderStep = enroll.getOrderStep();
        userOrderID = enroll.getUserOrderID();
        // Nested objects may be absent: the interview id then falls back to 0 and the mobiles to
        // null.
        interviewID = enroll.getInterview() == null ? 0 : enroll.getInterview().getInterviewID();
        driverMobile = enroll.getDispatchOrderFlow() == null || enroll.getDispatchOrderFlow().getDriver() == null ? null : enroll.getDispatchOrderFlow().getDriver().getMobile();
        laborManMobile = enroll.getDistributeLabor() == null ? null : enroll.getDistributeLabor().getLaborManMobile();
        tvSignUpWorkCategory.setText(enroll.getRecruit().getRecruitName());
        if (enroll.getPreCheckin() != null) {
            tvSignUpTime.setText(enroll.getPreCheckin().getPreCheckinTime());
            tvSignUpAddress.setText(enroll.getPreCheckin().getPreCheckinAddress());
        }
        // Uses the step just read from the enrolment and stored in the field.
        setEnrollStatus(this.orderStep);
    }

    /**
     * 登记的状态
     * @param orderStep
     */
    private void setEnrollStatus(int orderStep) {
        // The switch sets the badge background, headline and step label. Steps with no case,
        // including 9, keep whatever texts were set before. The visibility lines after the switch
        // do not depend on it, and each one ties a block to one or more steps.
        switch (orderStep) {
            case 1:
                rlStatusBg.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_corner_gray));
                statusDesc.setText(R.string.sign_up_tomorrow);
                tvSignUpStatus.setText(R.string.sign_up_tomorrow_2);
                break;
            case 2:
                rlStatusBg.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_corner_orange));
                statusDesc.setText(R.string.station_set_out);
                tvSignUpStatus.setText("分配司机");
                llWaitDriver.setVisibility(View.VISIBLE);
                break;
            case 3:
                rlStatusBg.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_corner_orange));
                statusDesc.setText(R.string.station_set_out);
                tvSignUpStatus.setText("分配司机");
                llWaitDriver.setVisibility(View.GONE);
                break;
            case 4:
                rlStatusBg.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_corner_orange));
                statusDesc.setText(R.string.sign_up_today);
                tvSignUpStatus.setText("签到成功");
                break;
            case 5:
                rlStatusBg.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_corner_orange));
                statusDesc.setText(R.string.set_out_today);
                tvSignUpStatus.setText("出发面试");
                break;
            case 6:
                rlStatusBg.setVisibility(View.GONE);
                tvInformationDesc.setText(R.string.enroll_success);
                tvSignUpStatus.setText("面试结果");
                break;
            case 7:
                rlStatusBg.setVisibility(View.GONE);
                tvSignUpStatus.setText("工牌审核");
                tvInformationDesc.setText(R.string.work_card_checking);
                break;
            case 8:
                rlStatusBg.setVisibility(View.GONE);
                tvInformationDesc.setText(R.string.work_card_check_failed);
                tvSignUpStatus.setText("工牌审核");
                break;
            // 27777 gets the orange badge and the same-day headline, with its own step label.
            case 27777:
                rlStatusBg.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_corner_orange));
                statusDesc.setText(R.string.sign_up_today);
                tvSignUpStatus.setText(R.string.sign_up_today_2);
                break;
        }
        // Example: step 4 shows the sign-up info, the advance report block, the shuttle info and
        // car help, and hides broker help. Step 9 shows only the enrolment information and the
        // failed-help block among the step-specific views.
        llSignUpInfo.setVisibility(View.VISIBLE);
        llReportInfo.setVisibility(orderStep == 2 ? View.VISIBLE : View.GONE);
        llReportInfoAdvance.setVisibility(orderStep == 3 || orderStep == 4 ? View.VISIBLE : View.GONE);
        llShuttleInfo.setVisibility(orderStep == 4 ? View.VISIBLE : View.GONE);
        llTimeToGo.setVisibility(orderStep == 5 ? View.VISIBLE : View.GONE);
        rlShuttlePerson.setVisibility(orderStep == 6 ? View.VISIBLE : View.GONE);
        llEnrollInformation.setVisibility(orderStep == 8 || orderStep == 9 ||
                orderStep == 7 ? View.VISIBLE : View.GONE);
        llWorkOperate.setVisibility(orderStep == 7 ? View.VISIBLE : View.GONE);
        //经纪人帮助按钮
        helpToBroker.setVisibility(orderStep == 3 || orderStep == 1
                || orderStep == 5 || orderStep == 8 ? View.VISIBLE : View.GONE);
        llCarHelp.setVisibility(orderStep == 4 ? View.VISIBLE : View.GONE);
        llOneComing.setVisibility(orderStep == 2 ? View.VISIBLE : View.GONE);
        llLaborHelp.setVisibility(orderStep == 6 ? View.VISIBLE : View.GONE);
        llFailedHelp.setVisibility(orderStep == 9 ? View.VISIBLE : View.GONE);
    }

    /**
     * 补贴设置
     */
    @OnClick(2131690316)
    public void settingD() {
        // Logged-in users open subsidy settings with the slide transition; users without a token
        // are sent to login.
        String token = PreferenceUtils.getString("Token", "");
        if (!TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity(), SettingSubsidyActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
        } else {
            goLogin();
        }
    }

    /**
     * 经纪人管理
     */
    @OnClick(R.id.ll_broker_manager)
    public void goManager() {
        // Same token gate as settingD, opening broker management instead.
        String token1 = PreferenceUtils.getString("Token", "");
        if (!TextUtils.isEmpty(token1)) {
            Intent intent = new Intent(getActivity(), BrokerManagerActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
        } else {
            goLogin();
        }

    }

    /**
     * 离线门店
     */
    @OnClick(R.id.ll_offline_store)
    public void startStore() {
        // Opens the offline store screen without any login check.
        Intent intent = new Intent(getActivity(), OfflineStoreActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
    }

    /**
     * 提现
     */
    @OnClick(R.id.ll_money_withdraw_cash)
    public void withdrawCash() {
        // Without a token it goes to login. With one, it reads the cached user info; if that info
        // or its authentication data is missing, nothing happens. An auditStatus of 0 or 2 prompts
        // for an ID upload; any other value asks the server whether withdrawal is allowed.
        String token = PreferenceUtils.getString("Token", "");
        WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
        if (!TextUtils.isEmpty(token)) {
            UserInfoResBean userInfoResBean = DataResourseCache.getCache().getUserInfoResBean();
            if (userInfoResBean != null && userInfoResBean.getData() != null
                    && userInfoResBean.getData().getAuthenInfo() != null) {
                int auditStatus = userInfoResBean.getData().getAuthenInfo().getAuditStatus();
                if (auditStatus != 0 && auditStatus != 2) {
                    WoDaSdk.getInstance().getAccountModule().getWithdrawStatus((statusCode, description, responseData) -> {
                        if (statusCode == 0) {
                            GetWithdrawStatusBean statusBean = (GetWithdrawStatusBean) responseData;
                            if (statusBean != null) {
                                GetWithdrawStatusBean.DataBean data = statusBean.getData();
                                if (data != null) {
                                    // canWithDraw 0 opens the withdrawal screen with amountRound,
                                    // and 1 offers to bind a bank card. Values 2, 3 and 4 show
                                    // single-button notices from account_no_money, frozen_account
                                    // and once_withdraw; any other value does nothing.
                                    int canWithDraw = data.getCanWithDraw();
                                    switch (canWithDraw) {
                                        case 0: {//可以提现
                                            Intent intent = new Intent(getActivity(), WithdrawCashActivity.class);
                                            intent.putExtra("totalAmount", amountRound);
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
                                            break;
                                        }
                                        case 1: {//未绑定银行卡
                                            WDNormalDialog dialog = wdNormalDialog.content("宝宝, 您还未绑定银行卡哦~")
                                                    .cornerRadius(10).btnNum(2)
                                                    .btnText("取消", "立即绑定").contentGravity(Gravity.CENTER)
                                                    .isTitleShow(false)
                                                    .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                                                            ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                                            dialog.setOnBtnClickL(wdNormalDialog::dismiss, () -> {
                                                wdNormalDialog.dismiss();
                                                Intent add = new Intent(getActivity(), MyDetailActivity.class);
                                                add.putExtra("fragmentkey", FragmentKey.AddBankCardFragment);
                                                startActivity(add);
                                                getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
                                            });
                                            wdNormalDialog.show();
                                            break;
                                        }
                                        case 2: {
                                            WDNormalDialog dialog = wdNormalDialog.content(getString(R.string.account_no_money))
                                                    .btnNum(1).cornerRadius(10).btnText(getString(R.string.i_know))
                                                    .contentGravity(Gravity.CENTER).isTitleShow(false)
                                                    .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                                            dialog.setOnBtnClickL(wdNormalDialog::dismiss);
                                            wdNormalDialog.show();
                                            break;
                                        }
                                        case 3: {
                                            WDNormalDialog dialog = wdNormalDialog.content(getString(R.string.frozen_account))
                                                    .btnNum(1).cornerRadius(10).btnText(getString(R.string.i_know))
                                                    .contentGravity(Gravity.CENTER).isTitleShow(false)
                                                    .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                                            dialog.setOnBtnClickL(wdNormalDialog::dismiss);
                                            wdNormalDialog.show();
                                            break;
                                        }
                                        case 4: {
                                            WDNormalDialog dialog = wdNormalDialog.content(getString(R.string.once_withdraw))
                                                    .btnNum(1).cornerRadius(10).btnText(getString(R.string.i_know))
                                                    .contentGravity(Gravity.CENTER).isTitleShow(false)
                                                    .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                                            dialog.setOnBtnClickL(wdNormalDialog::dismiss);
                                            wdNormalDialog.show();
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            }
                        } else {
                            RunUIToastUtils.setToast(R.string.server_error);
                        }
                    });
                } else {
                    //未上传身份证
                    WDNormalDialog dialog = wdNormalDialog.content("宝宝, 提现请先上传身份证哦~")
                            .cornerRadius(10).btnNum(2).btnText("取消", "立即上传")
                            .contentGravity(Gravity.CENTER).isTitleShow(false)
                            .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                                    ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                    // The ID upload screen is started from the activity, without the slide
                    // transition used for the other screens.
                    dialog.setOnBtnClickL(wdNormalDialog::dismiss, () -> {
                        wdNormalDialog.dismiss();
                        Intent intt = new Intent(getActivity(), MyDetailActivity.class);
                        intt.putExtra("fragmentkey", FragmentKey.AddIdIdentifyFragment);
                        getActivity().startActivity(intt);
                    });
                    wdNormalDialog.show();
                }
            }
        } else {
            goLogin();
        }
    }

    /**
     * 去登陆界面
     */
    private void goLogin() {
        // Opens login with the alpha transition pair rather than the slide pair used elsewhere.
        Intent intent = new Intent(getActivity(), LoginAcitivity.class);
        startActivity(intent);

        getActivity().overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
    }


    /**
     * 经纪人帮助
     */
    @OnClick(R.id.help_to_broker)
    public void helpFromBroker() {
        // Passes 7 as the help status, as the subsidy help button and the unclaimable-subsidy
        // dialog also do.
        brokerHelp(7);
    }

    final void brokerHelp(int status) {
        // On steps 1, 3, 5, 7, 8 and 9 a contact dialog opens. If the cached broker's work status
        // is "1", the user can call the broker directly or choose to wait, which calls
        // requestHelpFromBroker(3). Otherwise a rest notice offers a call to the customer line.
        // Every other step passes status straight to requestHelpFromBroker.
        if (orderStep == 1 || orderStep == 3 || orderStep == 5 ||
                orderStep == 7 ||
                orderStep == 8 || orderStep == 9) {
            BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();
            if (brokerInfoData != null && "1".equals(brokerInfoData.getWorkStatus())) {
                /**
                 * 经纪人在工作状态
                 */
                CallBrokerDialog dialog = new CallBrokerDialog(getActivity());
                dialog.contentGravity(Gravity.CENTER).cornerRadius(10).btnNum(2)
                        .btnText("主动拨打", "等姐联系").isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                                ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                        .setOnBtnClickL(() -> {
                            dialog.dismiss();
                            //拨打电话
                            OtherAPPUtils.getPhoneCall(getActivity(), brokerInfoData.getMobile());
                        }, () -> {
                            dialog.dismiss();
                            requestHelpFromBroker(3);
                        });
                dialog.show();
                // The cancel view is wired after show(), and its tap only closes the dialog.
                dialog.getCancel().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The contact line joins the broker's nickname, the manger_mobile string and the
                // broker's mobile number.
                TextView mobile = dialog.mobile();
                mobile.setText(String.format("联系经纪人%s%s%s", brokerInfoData.getNickName(), getString(R.string.manger_mobile), brokerInfoData.getMobile()));
            } else {
                /**
                 * 非工作时间
                 */
                WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
                wdNormalDialog.content(getString(R.string.rest))
                        .btnNum(2).btnText("取消", "立即拨打").contentTextSize(16f)
                        .cornerRadius(10).contentGravity(Gravity.CENTER).isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                                ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                        .setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                //直接关闭界面
                                wdNormalDialog.dismiss();
                            }
                        }, new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                //拨打客服电话
                                wdNormalDialog.dismiss();
                                OtherAPPUtils.getPhoneCall(getActivity(), "4008355665");
                            }
                        });
                wdNormalDialog.show();
            }
        } else {
            requestHelpFromBroker(status);
        }
    }

    private void requestHelpFromBroker(int status) {

    }

    /**
     * 推荐赚钱
     */
    @OnClick(R.id.ll_recommend)
    public void goToRecommend() {
        Intent intent = new Intent(getActivity(), RecommendActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
    }

    /**
     * 离职问题
     */
    @OnClick(R.id.leave_work)
    public void leaveWork() {
        String[] item = {"在职", "离职"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity(), item, null);
        actionSheetDialog.title("宝宝, 你目前是在职还是离职的状态呢?")
                .titleHeight(VectorDrawableUtils.dp2px(getActivity(), 15f))
                .titleTextSize_SP(12f)
                .itemTextColor(0xffFF4500)
                .show();
        // Only "离职" (position 1) continues: source 1 into the status 4 confirmation, other sources
        // into a confirmation that cancels the reminder; "在职" just closes the sheet.
        actionSheetDialog.setOnOperItemClickL(new MoneyHelpOperItemListener(this, actionSheetDialog));
    }

    /**
     * Builds one notice per status. Status 6 shows nothing itself and runs checkReceive instead,
     * and the leave-job button of status 4 chains into 6. Statuses 2 and 5 reload the balance when
     * closed, and 2 also reloads the subsidy. Status 3 offers broker help or giving up through
     * cancelSubsidy.
     */
    final void showSubsidyDialog(int status) {
        WDNormalDialog normalDialog = new WDNormalDialog(getActivity());
        WDNormalDialog dialog = null;
        switch (status) {
            case 1:
                dialog = normalDialog.content(getString(R.string.handle_dount_down))
                        .btnNum(1)
                        .cornerRadius(10)
                        .btnText(getString(R.string.i_know))
                        .contentGravity(Gravity.CENTER).isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                dialog.setOnBtnClickL(normalDialog::dismiss);
                break;
            case 2://补贴领取成功
                dialog = normalDialog.content(getString(R.string.receive_subsidy_success))
                        .btnNum(1)
                        .cornerRadius(10)
                        .btnText(getString(R.string.i_know))
                        .contentGravity(Gravity.CENTER).isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                dialog.setOnBtnClickL(() -> {
                    requestAccData(true);
                    requestSubsidy(true);
                    normalDialog.dismiss();
                });
                break;
            case 3://本次补贴不可领取
                dialog = normalDialog.content(getString(R.string.subsidy_unreceiveable))
                        .btnNum(2).cornerRadius(10)
                        .btnText("向经纪人求助", "放弃补贴")
                        .contentGravity(Gravity.CENTER_HORIZONTAL).isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                                ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                dialog.setOnBtnClickL(() -> {//去帮助
                    normalDialog.dismiss();
                    brokerHelp(7);
                }, () -> {//放弃补贴
                    normalDialog.dismiss();
                    cancelSubsidy(true);
                });
                break;
            case 4://补贴时间未到
                dialog = normalDialog.content(getString(R.string.before_countdown))
                        .btnNum(2).cornerRadius(10)
                        .btnText("我离职了", "手滑点错")
                        .contentGravity(Gravity.CENTER_HORIZONTAL).isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191),
                                ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                dialog.setOnBtnClickL(() -> {
                    normalDialog.dismiss();
                    showSubsidyDialog(6);
                }, normalDialog::dismiss);
                break;
            case 5://审核成功
                dialog = normalDialog.content(getString(R.string.edv_checking_success))
                        .btnNum(1)
                        .cornerRadius(10)
                        .btnText(getString(R.string.i_know))
                        .contentGravity(Gravity.CENTER).isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                dialog.setOnBtnClickL(() -> {
                    requestAccData(true);
                    normalDialog.dismiss();
                });
                break;
            case 6://领取补贴
                checkReceive();
                return;
        }
        normalDialog.show();
    }

    /**
     * Deletes the reminder for countdownID and source. For source 1 the response carries an
     * amount: a positive amount is claimed through receiveSubsidy, which reloads afterwards, and
     * otherwise the subsidy reloads directly. Other sources stop the local countdown first. A
     * failed status shows a toast and still reloads.
     */
    final void cancelSubsidy(boolean loginTag) {
        WoDaSdk.getInstance().getSubsidyModule().delSubsidyReminder(countdownID, source, (statusCode, description, responseData) -> {
            if (statusCode == 0) {
                if (source == 1) {
                    //先处理补贴
                    ReceiveAmountBean amountBean = (ReceiveAmountBean) responseData;

                    if (amountBean != null && amountBean.getAmount() > 0) {
                        receiveSubsidy();
                    } else {
                        requestSubsidy(true);
                    }
                } else {
                    cancelCountDown();
                    requestSubsidy(true);
                }


            } else {
                RunUIToastUtils.setToast(R.string.server_error);
                requestSubsidy(true);

            }
        });
    }

    /**
     * Zeroes the remainder, hides the countdown panel, then finishes, cancels and drops any timer.
     * System.gc only requests a collection.
     */
    private void cancelCountDown() {
        countdownMillis = 0;
        llCountdownStart.setVisibility(View.GONE);
        if (sCountDownTimer != null) {
            sCountDownTimer.handlerSec();
            sCountDownTimer.onFinish();
            sCountDownTimer.cancel();
            sCountDownTimer = null;
            System.gc();
        }
    }

    @OnClick({R.id.tv_subsidy_upload_edv, R.id.tv_subsidy_give_up, R.id.tv_subsidy_help})
    public void subsidyStatus(View view) {
        // One handler serves the three panel buttons and dispatches on the clicked view id.
        switch (view.getId()) {
            case R.id.tv_subsidy_upload_edv: {//上传考勤
                String[] item = {"拍照", "图片上传"};
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity(), item, null);
                actionSheetDialog.title("上传图片")
                        .titleHeight(VectorDrawableUtils.dp2px(getActivity(), 15f))
                        .titleTextSize_SP(10f)
                        .show();
                actionSheetDialog.setOnOperItemClickL((parent, view1, position, id) -> {
                    // Set before the picker opens, so the later upload result is reported as
                    // attendance.
                    upload = 2;
                    actionSheetDialog.dismiss();
                    onPhotoClick(position, getTakePhoto());
                });
                break;
            }
            case R.id.tv_subsidy_give_up: {//放弃补贴
                WDNormalDialog normalDialog = new WDNormalDialog(getActivity());
                // Same text as showSubsidyDialog(4), but here the leave-job button cancels the
                // subsidy directly instead of auditing it through checkReceive.
                WDNormalDialog dialog = normalDialog.content(getString(R.string.before_countdown))
                        .btnNum(2).cornerRadius(10)
                        .btnText("我离职了", "手滑点错")
                        .contentGravity(Gravity.CENTER_HORIZONTAL).isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191),
                                ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                dialog.setOnBtnClickL(() -> {//我离职了
                    normalDialog.dismiss();
                    cancelSubsidy(true);
                }, normalDialog::dismiss);
                normalDialog.show();
                break;
            }
            case R.id.tv_subsidy_help://帮助
                brokerHelp(7);
                break;
        }
    }

    /**
     * Logged-in taps flip the shared isMoneyShow flag and redraw the balance; without a token the
     * tap goes to login.
     */
    @OnClick(R.id.rl_money_show)
    public void showOrHideMoney() {
        //通过token来判断是否登录成功
        String token = PreferenceUtils.getString("Token", "");
        if (!TextUtils.isEmpty(token)) {
            isMoneyShow = !isMoneyShow;
            //设置金额样式
            if (isMoneyShow) {
                ivShowOrHideMoney.setBackgroundResource(R.mipmap.icon_eye_visible);
                tvMoney.setText(TextUtils.isEmpty(amountRound) ? getString(R.string.money_zero) : amountRound);
            } else {
                ivShowOrHideMoney.setBackgroundResource(R.mipmap.icon_eye_invisible);
                tvMoney.setText("****");
            }
        } else {
            //去登录
            goLogin();
        }
    }

    /**
     * Releases what outlives the view: both bus subscriptions, the countdown timer, and the
     * handler's queued messages and fragment reference, so late upload results no longer reach
     * this fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rxSbscription != null && !rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (sCountDownTimer != null) {
            sCountDownTimer.handlerSec();
            sCountDownTimer.cancel();
            sCountDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.reference.clear();
        }
    }


    /**
     * Holds the fragment weakly, so a queued upload result does not keep a destroyed fragment
     * alive. what 1 carries an int result code in msg.obj; what 2 marks a failed upload.
     */
    static class MoneyHelperHandler extends Handler {
        private WeakReference<MoneyHelpFragment> reference;

        MoneyHelperHandler(MoneyHelpFragment moneyHelpFragment) {

            reference = new WeakReference<>(moneyHelpFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the fragment has been collected or onDestroyView has cleared the
            // reference. From then on every message to this handler is dropped here; a rebuilt
            // view gets a new handler from initData.
            MoneyHelpFragment fragent = reference.get();
            if (fragent == null) {
                return;
            }
            // The upload progress dialog opened in takeSuccess is closed first, whatever the
            // result.
            if (fragent.progressDialog != null && fragent.progressDialog.isShowing()) {
                fragent.progressDialog.dismiss();
            }
            WDNormalDialog wdNormalDialog = new WDNormalDialog(fragent.getActivity());
            switch (msg.what) {
                case 1:
                    // Code 0 is success. Codes 13130–13134 are work-badge refusals and 15123–15126
                    // are attendance refusals, each with its own toast; any other code gets the
                    // generic retry toast.
                    int data = (int) msg.obj;
                    if (data == 0) {
                        if (fragent.upload == 1) {
                            wdNormalDialog.content("宝宝~您的工牌以上传成功,24小时内完成审核");
                        } else {
                            fragent.requestSubsidy(true);
                            wdNormalDialog.content("宝宝~您的考勤以上传成功,请耐心等待审核结果");
                        }
                        WDNormalDialog dialog = (wdNormalDialog.btnNum(1).cornerRadius(10).btnText(fragent.getString(R.string.i_know))
                                .btnTextColor(ContextCompat.getColor(fragent.getActivity(), R.color.money_assistant_blue)).isTitleShow(false));
                        dialog.setOnBtnClickL(wdNormalDialog::dismiss);
                        wdNormalDialog.show();
                    } else if (data == 13130) {
                        RunUIToastUtils.setToast("工牌图片路径异常");
                    } else if (data == 13131) {
                        RunUIToastUtils.setToast("订单状态不符合上传工牌的条件，不允许上传");
                    } else if (data == 13132) {
                        RunUIToastUtils.setToast("会员上传工牌流水表异常");
                    } else if (data == 13133) {
                        RunUIToastUtils.setToast("您已有审核通过的工牌，不允许继续上传");
                    } else if (data == 13134) {
                        RunUIToastUtils.setToast("您已上传三次工牌，不允许继续上传");
                    } else if (data == 15123) {
                        RunUIToastUtils.setToast("考勤图片路径异常");
                    } else if (data == 15124) {
                        RunUIToastUtils.setToast("查询考勤上传审核流水表异常");
                    } else if (data == 15125) {
                        RunUIToastUtils.setToast("您已上传三次考勤记录，不允许继续上传");
                    } else if (data == 15126) {
                        RunUIToastUtils.setToast("您已有审核通过的考勤记录，不允许继续上传");
                    } else {
                        RunUIToastUtils.setToast("上传失败,请重新尝试");
                    }
                    break;
                case 2:
                    RunUIToastUtils.setToast("上传失败,请重新尝试");
                    break;
            }
            // Both reloads run after every message, including unknown what values, so the card and
            // the subsidy panel reflect the server after each upload attempt.
            fragent.requestEnrollData(true);
            fragent.requestSubsidy(true);
        }

    }

}
