/*
 * Shows the signed-in user's assigned broker: avatar, name, phone, WeChat and QQ contacts, a
 * five-star rating, a served-member count and a timeline of past broker changes. initData wires
 * the views, draws any cached broker data from DataResourseCache when a token is stored, and then
 * asks the broker SDK module for fresh data. Each callback writes into infoBean or
 * brokerChangeList and redraws through setUpBrokerInfo or through the timeLineModels list that
 * backs the adapter. Click handlers drive a chain of dialogs for changing broker, a like action,
 * dialing, copying WeChat and opening a QQ chat, and successful server calls refresh the screen
 * through loadBrokerData. Page entry and exit are reported to MobclickAgent in onResume and
 * onPause.
 */
package ink.woda.laotie.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import ink.woda.laotie.R;
import ink.woda.laotie.adapter.ChangeTimeLineAdapter;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.BrokerChangeList;
import ink.woda.laotie.bean.BrokerChangeStatusInfo;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.BrokerLabelsResBean;
import ink.woda.laotie.bean.TimeLineModel;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.utils.ClipboardCopyUtils;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.PhoneLineClickSpan;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.StringUtils;
import ink.woda.laotie.view.AlMostRecyclerView;
import ink.woda.laotie.view.DescBrokerDialog;
import ink.woda.laotie.view.GlideCricleTransform;
import ink.woda.laotie.view.GoodView;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.WDNormalDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields marked with BindView come from the layout through ButterKnife; the plain view fields are
 * looked up by hand in initData and stay null until it has run.
 */
public class BrokerInfoFragment extends BaseFragment {

    @BindView(R.id.tv_broker_info_name)
    TextView tvBrokerInfoName;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private ImageView starOne;

    private ImageView starTwo;

    private ImageView starThr;

    private ImageView starFou;

    private ImageView starFiv;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.label2)
    TextView label2;
    @BindView(R.id.label3)
    TextView label3;
    @BindView(R.id.ll_broker_labels)
    LinearLayout llBrokerLabels;
    /**
     * Three label rows, all hidden when initData runs.
     */
    private LinearLayout llL1, llL2, llL3;

    @BindView(R.id.tv_broker_phone)
    TextView tvBrokerPhone;

    @BindView(R.id.btn_manage_broker)
    Button btnManageBroker;

    @BindView(R.id.tv_find_job)
    TextView tvFindJob;


    @BindView(R.id.tv_broker_wechat)
    TextView tvBrokerWechat;

    @BindView(R.id.tv_broker_qq)
    TextView tvBrokerQq;

    @BindView(R.id.iv_add_praise)
    ImageView ivAddPraise;

    @BindView(R.id.iv_broker_icon)
    ImageView ivBrokerIcon;


    @BindView(R.id.recycler_change_list)
    AlMostRecyclerView recyclerChangeList;

    /**
     * Broker nickname taken from infoBean by setUpBrokerInfo and built into the change-broker
     * dialog texts, so it is null until broker data has been drawn once.
     */
    String nickName;

    private ProgressDialog progressDialog;

    /**
     * Number dialed by getFreePhone, copied from infoBean rather than read back from the TextView.
     */
    private String mobile;

    /**
     * Last like state reported by the server; addPraise uses it to choose between only replaying
     * the animation and sending a new like request.
     */
    private boolean praise;

    /**
     * Kept only when the server sends a non-empty status, so a blank value leaves the previous
     * status and banner visibility in place.
     */
    private String workStatus;

    private GoodView goodView;


    private RelativeLayout ivBrokerNotWork;
    private TextView tvChangeStatus;
    private TextView complaintPhone;

    /**
     * Latest broker profile, filled from the cache in initData and replaced by each successful
     * getMyBrokerInfo response.
     */
    private BrokerInfoResBean infoBean;
    private List<BrokerChangeList.DataBean.BrokerChangeListBean> brokerChangeList;
    /**
     * The adapter holds this same list instance, so both fill paths clear and refill it in place
     * and then notify; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<TimeLineModel> timeLineModels = new ArrayList<>();
    private ChangeTimeLineAdapter timeLineAdapter;
    /**
     * Filled by the getLabels callback and left null until it answers, or when the response has no
     * data.
     */
    private List<BrokerLabelsResBean.DataBean.BrokerLabelsBean> labels;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_broker_info;
    }

    @Override
    protected void initData() {
        // These views are found on the inflated root view by hand instead of through the BindView
        // fields above.
        starOne = (ImageView) inflate.findViewById(R.id.star_one);
        starTwo = (ImageView) inflate.findViewById(R.id.star_two);
        starThr = (ImageView) inflate.findViewById(R.id.star_thr);
        starFou = (ImageView) inflate.findViewById(R.id.star_fou);
        starFiv = (ImageView) inflate.findViewById(R.id.star_fiv);
        llL1 = (LinearLayout) inflate.findViewById(R.id.ll_l1);
        llL2 = (LinearLayout) inflate.findViewById(R.id.ll_l2);
        llL3 = (LinearLayout) inflate.findViewById(R.id.ll_l3);
        llL1.setVisibility(View.GONE);
        llL2.setVisibility(View.GONE);
        llL3.setVisibility(View.GONE);
        complaintPhone = (TextView) inflate.findViewById(R.id.complaint_phone);
        tvChangeStatus = (TextView) inflate.findViewById(R.id.tv_change_status);
        // The like button stays disabled until setUpBrokerInfo has a profile, so addPraise cannot
        // run while praise still holds its default false.
        ivAddPraise.setEnabled(false);
        ivBrokerNotWork = (RelativeLayout) inflate.findViewById(R.id.iv_broker_not_work);
        // The hotline text is the label followed by the number, and every span below covers only
        // the number: the 7-character label plus the 12-character number put the spans over
        // positions 7 to 19.
        String telem = "公司客服电话：";
        String num = "400-000-0000";
        // Click span that makes the number tappable; it needs the LinkMovementMethod set below to
        // receive touches.
        PhoneLineClickSpan noLineClickSpan = new PhoneLineClickSpan();
        SpannableString spannableString = new SpannableString(telem + num);
        spannableString.setSpan(noLineClickSpan, telem.length(), spannableString.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        // Unlike the other spans this one is EXCLUSIVE_INCLUSIVE, so text appended after the
        // number would also be bold.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), telem.length(), spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes the 16 a size in dp rather than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), telem.length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color
                .recommend_blue_118));
        spannableString.setSpan(colorSpan, telem.length(), spannableString.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        complaintPhone.setHighlightColor(ContextCompat.getColor(getActivity(), R.color.transparent));  //设置点击后的颜色为透明
        // Without LinkMovementMethod the TextView does not pass taps to the click span on the
        // number.
        complaintPhone.setMovementMethod(LinkMovementMethod.getInstance());
        complaintPhone.setText(spannableString);
        progressDialog = new ProgressDialog(getActivity());
        // The labels request ignores the response code; only a non-null bean with data replaces
        // labels.
        WoDaSdk.getInstance().getBrokerModule().getLabels(new WDSDKCallback() {
            @Override
            public void onResponse(int code, String msg, Object obj) {
                BrokerLabelsResBean bean = (BrokerLabelsResBean) obj;
                if (bean != null && bean.getData() != null) {
                    labels = bean.getData().getBrokerLabels();
                }
            }
        });
        goodView = new GoodView(getActivity());
        ivAddPraise.setEnabled(false);

        // The default avatar is drawn round here and stays until setUpBrokerInfo loads the
        // broker's own picture.
        Glide.with(getActivity()).load(R.mipmap.img_default_broker).transform(new GlideCricleTransform(getActivity()))
                .into(ivBrokerIcon);
        recyclerChangeList.setLayoutManager(new LinearLayoutManager(getContext()));
        timeLineAdapter = new ChangeTimeLineAdapter(timeLineModels);
        recyclerChangeList.setAdapter(timeLineAdapter);
        // Turning nested scrolling off lets the change list scroll together with the outer page.
        recyclerChangeList.setNestedScrollingEnabled(false);

        // Without a stored token nothing is drawn or requested, and the screen keeps its
        // placeholders.
        if (!TextUtils.isEmpty(PreferenceUtils.getString("Token", ""))) {
            DataResourseCache cache = DataResourseCache.getCache();
            infoBean = cache.getBrokerInfoData();
            brokerChangeList = cache.getBrokerChangeList();
            // Cached data is drawn first so the page is filled while requests run: with both
            // profile and change list cached, both are drawn; with only the profile cached, the
            // change list is requested as well; loadBrokerData then refreshes both in every case.
            if (infoBean != null && brokerChangeList != null) {
                setUpBrokerInfo();
                timeLineModels.clear();
                for (BrokerChangeList.DataBean.BrokerChangeListBean mBean : brokerChangeList) {
                    timeLineModels.add(new TimeLineModel(mBean));
                }
                timeLineAdapter.notifyDataSetChanged();
            } else if (infoBean != null) {
                setUpBrokerInfo();
                getServiceList();
            }
            loadBrokerData();
        }
        // Set whether or not any broker data was found.
        tvChangeStatus.setText(getString(R.string.broker_change_last_warn_final));
    }

    /**
     * Enabled, clickable and focusable are switched together, and the background switches between
     * withdraw_bg when enabled and withdraw_bg_normal when not.
     */
    private void checkingBtnStatus(boolean enabled) {
        btnManageBroker.setEnabled(enabled);
        btnManageBroker.setClickable(enabled);
        btnManageBroker.setFocusable(enabled);
        btnManageBroker.setBackground(enabled ? ContextCompat.getDrawable(getActivity(), R.drawable.withdraw_bg)
                : ContextCompat.getDrawable(getActivity(), R.drawable.withdraw_bg_normal));
    }


    /**
     * Requests the change list and then the profile, passing 3 to getMyBrokerInfo. A code 0
     * response replaces infoBean with whatever object arrives, and the view is redrawn only when
     * that object is non-null; other codes leave the old profile shown.
     */
    private void loadBrokerData() {
        getServiceList();
        WoDaSdk.getInstance().getBrokerModule().getMyBrokerInfo(3, new WDSDKCallback() {
            @Override
            public void onResponse(int code, String msg, Object obj) {
                if (code == 0) {
                    infoBean = (BrokerInfoResBean) obj;
                    if (infoBean != null) {
                        setUpBrokerInfo();
                    }
                }
            }
        });
    }

    /**
     * Replaces brokerChangeList and rebuilds the timeline on a code 0 response with a non-null
     * list; any other result leaves the current timeline on screen.
     */
    private void getServiceList() {
        WoDaSdk.getInstance().getBrokerModule().getChangeList(new WDSDKCallback() {
            @Override
            public void onResponse(int code, String msg, Object obj) {
                if (code == 0) {
                    // Unchecked cast: the callback object must be a list of BrokerChangeListBean,
                    // or the loop below throws a ClassCastException.
                    brokerChangeList = (List<BrokerChangeList.DataBean.BrokerChangeListBean>) obj;
                    if (brokerChangeList != null) {
                        timeLineModels.clear();
                        for (BrokerChangeList.DataBean.BrokerChangeListBean mBean : brokerChangeList) {
                            timeLineModels.add(new TimeLineModel(mBean));
                        }
                        timeLineAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Redraws every broker field from infoBean. It is called from the cache path in initData and
     * from each profile response, so each step sets its views outright instead of depending on
     * earlier state.
     */
    private void setUpBrokerInfo() {
        if (infoBean != null) {
            ivAddPraise.setEnabled(true);
            // The labels container is hidden on every redraw.
            llBrokerLabels.setVisibility(View.GONE);
            nickName = infoBean.getNickName();
            String workStatus = infoBean.getWorkStatus();

            if (!TextUtils.isEmpty(workStatus)) {
                this.workStatus = workStatus;
                // A status of "1" hides the not-working banner; any other non-empty status shows
                // it.
                ivBrokerNotWork.setVisibility("1".equals(workStatus) ? View.GONE : View.VISIBLE);
            }
            String avatarPath = infoBean.getAvatarPath();
            String endpoint = AliyunUploadHelper.endpoint;
            // The avatar URL is the fixed host prefix, then the upload helper's endpoint, a slash
            // and the stored avatar path.
            String path = "http://example-public." + endpoint + "/" + avatarPath;
            // Profile responses can arrive after the fragment has left its activity, and both the
            // Glide request and GlideCricleTransform need one, so the avatar load is skipped then.
            if (getActivity() != null) {
                Glide.with(this).load(path).placeholder(R.mipmap.img_default_broker).bitmapTransform(new
                        GlideCricleTransform(getActivity())).into(ivBrokerIcon);
            }
            tvBrokerInfoName.setText(nickName);
            mobile = infoBean.getMobile();
            tvBrokerPhone.setText(mobile);
            praise = infoBean.isPraise();
            // A filled like icon means the user has already liked this broker.
            ivAddPraise.setImageResource(praise ? R.mipmap.iocn_like_click : R.mipmap.icon_like);

            String qq = infoBean.getQq();
            tvBrokerQq.setText(qq);
            int servCount = infoBean.getServCount();
            String star = infoBean.getStar();
            // The star value must be a whole-number string, since Integer.valueOf throws on null,
            // empty or decimal text such as "4.5". Because it is an integer, each range holds one
            // value: 1 lights one star, 3 lights three, and 5 or more lights all five. Zero or
            // negative sets all five unlit, and all stars are reset to unlit before any are lit.
            Integer starNumber = Integer.valueOf(star);
            starOne.setImageResource(R.mipmap.icon_star_unlight);
            starTwo.setImageResource(R.mipmap.icon_star_unlight);
            starThr.setImageResource(R.mipmap.icon_star_unlight);
            starFou.setImageResource(R.mipmap.icon_star_unlight);
            starFiv.setImageResource(R.mipmap.icon_star_unlight);
            if (starNumber >= 1 && starNumber < 2) {
                starOne.setImageResource(R.mipmap.icon_star_light);
            } else if (starNumber >= 2 && starNumber < 3) {
                starOne.setImageResource(R.mipmap.icon_star_light);
                starTwo.setImageResource(R.mipmap.icon_star_light);
            } else if (starNumber >= 3 && starNumber < 4) {
                starOne.setImageResource(R.mipmap.icon_star_light);
                starTwo.setImageResource(R.mipmap.icon_star_light);
                starThr.setImageResource(R.mipmap.icon_star_light);
            } else if (starNumber >= 4 && starNumber < 5) {
                starOne.setImageResource(R.mipmap.icon_star_light);
                starTwo.setImageResource(R.mipmap.icon_star_light);
                starThr.setImageResource(R.mipmap.icon_star_light);
                starFou.setImageResource(R.mipmap.icon_star_light);
            } else if (starNumber >= 5) {
                starOne.setImageResource(R.mipmap.icon_star_light);
                starTwo.setImageResource(R.mipmap.icon_star_light);
                starThr.setImageResource(R.mipmap.icon_star_light);
                starFou.setImageResource(R.mipmap.icon_star_light);
                starFiv.setImageResource(R.mipmap.icon_star_light);
            } else {
                starOne.setImageResource(R.mipmap.icon_star_unlight);
                starTwo.setImageResource(R.mipmap.icon_star_unlight);
                starThr.setImageResource(R.mipmap.icon_star_unlight);
                starFou.setImageResource(R.mipmap.icon_star_unlight);
                starFiv.setImageResource(R.mipmap.icon_star_unlight);
            }
            // Built from three colored pieces: gray label text, the count in orange and gray
            // trailing text; a servCount of 12 shows 成功为12会员找工作 with only the 12 in orange.
            tvFindJob.setText(StringUtils.getColorSpan("成功为", "#4D4D4D").append(StringUtils.getColorSpan(String.valueOf
                    (servCount), "#FF5910").append(StringUtils.getColorSpan("会员找工作", "#4D4D4D"))));
            String wechat = infoBean.getWeChat();
            tvBrokerWechat.setText(wechat);
        }
    }

    /**
     * Asks the server whether the broker may be changed yet. A result of 0 starts two confirmation
     * dialogs that lead to descBrokerDialog; any other result shows a one-button notice. A
     * non-zero response code shows nothing, and a code 0 with no body shows the server_error
     * toast.
     */
    @OnClick(R.id.btn_manage_broker)
    public void manageBroker() {
        WDNormalDialog normalDialog = new WDNormalDialog(getActivity());
        WoDaSdk.getInstance().getBrokerModule().getChangeStatus(new WDSDKCallback() {
            @Override
            public void onResponse(int code, String msg, Object obj) {
                if (code == 0) {
                    BrokerChangeStatusInfo bean = (BrokerChangeStatusInfo) obj;
                    if (bean != null) {
                        int result = bean.getResult();
                        if (result == 0) {
                            normalDialog.content(getString(R.string.broker_change_warn)).btnNum(2)
                                    .cornerRadius(10)
                                    .btnText("确定更换", "我再想想")
                                    .contentGravity(Gravity.CENTER_HORIZONTAL)
                                    .isTitleShow(false).btnTextColor(ContextCompat.getColor(getActivity(), R.color
                                    .light_gray_text_color_191), ContextCompat.getColor(getActivity(), R.color
                                    .money_assistant_blue));
                            // Confirming the first dialog opens a second one that names the
                            // current broker; its second button only closes it.
                            normalDialog.setOnBtnClickL(() -> {
                                final WDNormalDialog keepDialog = new WDNormalDialog(getActivity());
                                keepDialog.content("宝宝," + nickName + getString(R.string.give_chance)).btnNum(2)
                                        .cornerRadius(10)
                                        .btnText("坚持更换", "我再想想")
                                        .contentGravity(Gravity.CENTER)
                                        .isTitleShow(false).btnTextColor(ContextCompat.getColor(getActivity(), R.color
                                        .light_gray_text_color_191), ContextCompat.getColor(getActivity(), R.color
                                        .money_assistant_blue));
                                // Holding to the change in the second dialog closes it and opens
                                // the reason dialog.
                                keepDialog.setOnBtnClickL(() -> {
                                    keepDialog.dismiss();
                                    descBrokerDialog();
                                }, keepDialog::dismiss);
                                keepDialog.show();
                                // The first dialog is closed only after the second is shown.
                                normalDialog.dismiss();
                            }, normalDialog::dismiss);
                            normalDialog.show();
                        } else {
                            normalDialog
                                    .content("宝宝，还没满30天哦～")
                                    .btnNum(1)
                                    .cornerRadius(10)
                                    .btnText(getString(R.string.i_know))
                                    .contentGravity(Gravity.CENTER_HORIZONTAL)
                                    .isTitleShow(false)
                                    .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                                    .setOnBtnClickL(normalDialog::dismiss);
                            normalDialog.show();
                        }
                    } else {
                        RunUIToastUtils.setToast(R.string.server_error);
                    }
                }
            }
        });

    }


    /**
     * Collects the user's reason for the change and sends it with changeBroker while a progress
     * dialog is up. On code 0 the screen reloads and a success dialog appears; any other code
     * shows the server_error toast.
     */
    final void descBrokerDialog() {
        DescBrokerDialog descBrokerDialog = new DescBrokerDialog(getActivity());
        descBrokerDialog.content(nickName + "哪里不够好了?").btnNum(2)
                .cornerRadius(10)
                .middleBoldType()
                .btnText("确定更换", "我再想想")
                .contentGravity(Gravity.CENTER_HORIZONTAL)
                .isTitleShow(false).btnTextColor(ContextCompat.getColor(getActivity(), R.color
                .light_gray_text_color_191), ContextCompat.getColor(getActivity(), R.color
                .money_assistant_blue));
        descBrokerDialog.setOnBtnClickL(() -> {
            descBrokerDialog.dismiss();
            // The reason is read after dismiss, so DescBrokerDialog must still hold its text once
            // dismissed.
            String desc = descBrokerDialog.getDesc();
            progressDialog.show();
            WoDaSdk.getInstance().getBrokerModule().changeBroker(desc, new WDSDKCallback() {
                @Override
                public void onResponse(int code, String msg, Object obj) {
                    // The progress dialog is closed before either outcome is handled, so it never
                    // stays on screen after the server answers.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (code == 0) {
                        // Reloading brings in the new broker's profile and the updated change
                        // timeline.
                        loadBrokerData();
                        changeSuccessDialog();
                    } else {
                        RunUIToastUtils.setToast(R.string.server_error);
                    }
                }
            });
        }, descBrokerDialog::dismiss);
        descBrokerDialog.show();
    }

    /**
     * One-button notice shown after changeBroker succeeds; its only button closes it.
     */
    private void changeSuccessDialog() {
        WDNormalDialog dialog = new WDNormalDialog(getActivity());
        dialog.isTitleShow(false)
                .titleTextSize(18)
                .titleTextColor(0xFF1A1A1A)
                .titleGravity(Gravity.CENTER)
                .titleBoldType()
                .content(getString(R.string.broker_change_success))
                .btnNum(1)
                .cornerRadius(10)
                .btnText(getString(R.string.i_know))
                .contentGravity(Gravity.CENTER)
                .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                .setOnBtnClickL(dialog::dismiss);
        dialog.show();
    }


    /**
     * Dials the stored mobile number whenever the displayed phone text is not blank; blank text
     * shows the broker_error toast.
     */
    @OnClick(R.id.tv_broker_phone)
    public void getFreePhone() {

        if (!TextUtils.isEmpty(tvBrokerPhone.getText().toString().trim())) {

            BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();

            // Both branches call getPhoneCall with the same mobile field.
            if (brokerInfoData != null && "1".equals(workStatus)) {
                //拨打电话
                OtherAPPUtils.getPhoneCall(getActivity(), mobile);
            } else {

                OtherAPPUtils.getPhoneCall(getActivity(), mobile);

            }
        } else {
            RunUIToastUtils.setToast(R.string.broker_error);
        }

    }


    /**
     * When praise is already true only the floating-icon animation is replayed. Otherwise a like
     * request is sent with an empty label list, and on code 0 the icon is filled, the animation
     * plays and the screen reloads. praise itself changes only when that reload reaches
     * setUpBrokerInfo.
     */
    @OnClick(R.id.iv_add_praise)
    public void addPraise() {

        if (praise) {
            goodView.setImage(R.mipmap.iocn_like_click);
            // The floating icon fades from fully opaque to transparent over the 1500 ms set below.
            goodView.setAlpha(1f, 0f);
            goodView.setDuration(1500);
            goodView.show(ivAddPraise);

        } else {
            // Sent empty, so the like request carries no selected labels.
            ArrayList<Integer> selectedLabelPos = new ArrayList<>();
            WoDaSdk.getInstance().getBrokerModule().addPraise(selectedLabelPos, new WDSDKCallback() {
                @Override
                public void onResponse(int code, String msg, Object obj) {
                    if (code == 0) {
                        ivAddPraise.setImageResource(R.mipmap.iocn_like_click);
                        goodView.setImage(R.mipmap.iocn_like_click);
                        goodView.setAlpha(1f, 0f);
                        goodView.setDuration(1500);
                        goodView.show(ivAddPraise);
                        loadBrokerData();
                    }
                }
            });


        }

    }

    /**
     * Shows an explanation dialog first; the WeChat text is copied to the clipboard only when its
     * button is pressed, and a blank WeChat field shows the broker_error toast.
     */
    @OnClick(R.id.tv_broker_wechat)
    public void copyWechat() {
        //点击复制微信粘贴板
        if (!TextUtils.isEmpty(tvBrokerWechat.getText().toString().trim())) {

            WDNormalDialog normalDialog = new WDNormalDialog(getActivity());
            normalDialog.content(getString(R.string.broker_add_wechat))
                    .btnNum(1)
                    .cornerRadius(10)
                    .btnText(getString(R.string.i_know))
                    .contentGravity(Gravity.CENTER_HORIZONTAL)
                    .isTitleShow(false)
                    .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                    .setOnBtnClickL(() -> {
                        ClipboardCopyUtils.copy(tvBrokerWechat, getActivity());
                        normalDialog.dismiss();
                    });
            normalDialog.show();
        } else {
            RunUIToastUtils.setToast(R.string.broker_error);
        }
    }


    @OnClick(R.id.tv_broker_qq)
    public void rlQQ() {
        if (!TextUtils.isEmpty(tvBrokerQq.getText().toString().trim())) {
            //跳转到Q聊天天窗口
            boolean qqClientAvailable = OtherAPPUtils.isQQClientAvailable(getActivity());
            // The chat link is opened only when the QQ client is reported installed; otherwise a
            // one-button dialog asks the user to install it.
            if (qqClientAvailable) {
                // The chat URI carries the trimmed QQ number from the TextView as its uin
                // parameter.
                String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + tvBrokerQq.getText().toString().trim();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(qqUrl));
                startActivity(intent);
            } else {
                WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
                wdNormalDialog.content("请先安装手机QQ")
                        .btnNum(1)
                        .cornerRadius(10)
                        .btnText(getString(R.string.i_know))
                        .contentGravity(Gravity.CENTER_HORIZONTAL)
                        .isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                        .setOnBtnClickL(wdNormalDialog::dismiss);
                wdNormalDialog.show();
            }
        } else {
            RunUIToastUtils.setToast(R.string.broker_error);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPageEnd in onPause so the two calls pair up for one page
        // visit.
        MobclickAgent.onPageStart("我的经纪人");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page visit opened in onResume under the same name.
        MobclickAgent.onPageEnd("我的经纪人");
    }
}
