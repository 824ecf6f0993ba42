/*
 * Runs the account tab: it shows either a logged-in header with name, phone, gender icon, avatar
 * and verification label, or a logged-out header, and sends row taps to a detail activity or the
 * login screen. On every resume, initData picks the header from WoDaSdk's loginAuto(), subscribes
 * to login and logout events on RxBus, and when logged in paints cached user info before
 * requesting fresh info from the server; onPause ends both subscriptions. Server replies and the
 * cache both go through setUserMsgUI, which also records the audit status in isAuth, the value
 * that gates the bank card row.
 */
package ink.woda.laotie.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.umeng.analytics.MobclickAgent;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.BrokerManagerActivity;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.LoginEvent;
import ink.woda.laotie.event.LogoutEvent;
import ink.woda.laotie.utils.AppDataInstance;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.view.GlideCricleTransform;
import ink.woda.laotie.view.MyWaveView;

import rx.Subscription;
import rx.functions.Action1;

public class MyInfoFragment extends Fragment {


    @BindView(R.id.lin_account_detail)
    LinearLayout lin_account_detail;
    @BindView(R.id.lin_banck_card)
    LinearLayout lin_banck_card;
    @BindView(R.id.myWaveView)
    MyWaveView myWaveView;
    @BindView(R.id.myLogoutWaveView)
    MyWaveView myLogoutWaveView;
    @BindView(R.id.rel_login_head)
    RelativeLayout rel_login_head;
    @BindView(R.id.rel_logout_head)
    RelativeLayout rel_logout_head;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.txt_modify_phone)
    TextView txt_modify_phone;
    @BindView(R.id.txt_auth_icon)
    TextView txt_auth_icon;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.lin_line)
    LinearLayout lin_line;

    /**
     * Handle returned when ButterKnife binds this fragment's views in onCreateView.
     */
    private Unbinder bind;
    protected View inflate;
    /**
     * Login-event subscription; initData replaces it on each resume and onPause ends it.
     */
    private Subscription rxSbscription;
    /**
     * Logout-event subscription, with the same lifetime as the login one.
     */
    private Subscription rxSbscriptionLogout;
    /**
     * Last avatar URL built by setUserMsgUI.
     */
    String imagePath;
    /**
     * Avatar host prefix; setUserMsgUI appends a slash, the server's avatar path and a resize
     * query.
     */
    String baseImagPath = "http://demo-app-public." + AliyunUploadHelper.endpoint;
    /**
     * Audit status from the last user info shown; it stays 0 until info arrives, and only 1 or 3
     * let the bank card row open.
     */
    private int isAuth=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        inflate = inflater.inflate(R.layout.my_info_fragment, container, false);
        // Fills the @BindView fields and wires the @OnClick methods through the generated
        // MyInfoFragment_ViewBinding.
        bind = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics page tracking for this tab; onPause ends it under the same page name.
        MobclickAgent.onPageStart("我的");
        // Runs on every resume rather than once, so a login or logout made on another screen shows
        // when the tab returns.
        initData();
    }


    protected void initData() {
        // loginAuto() decides which header and which rows are visible.
        if(WoDaSdk.getInstance().loginAuto()){
            updateLoginView();
        }else {
            updateLogoutView();
        }
        // New subscriptions are made on every call; onPause ends them, so a resume-pause cycle
        // leaves none behind.
        logoutEvent();
        loginEvent();
        // Cached info is painted first so the header is filled at once; the server reply then
        // overwrites it, or on failure paints the cache again.
        if(WoDaSdk.getInstance().loginAuto()) {
            loadCacheData();
            getUserInfoFromNetWork();
        }
    }


    @OnClick(R.id.lin_about)
    public void onClickGoToAbout(){
        goToMyInFoDetail(FragmentKey.AboutWDFragment);
    }

    @OnClick(R.id.lin_setting)
    public void onClickGoToSetting(){
        goToMyInFoDetail(FragmentKey.SettingFragment);
    }


    @OnClick(R.id.rel_login_head)
    public void onClickGoToPerson(){
        goToMyInFoDetail(FragmentKey.PersonalInfoFragment);
    }

    @OnClick(R.id.txt_modify_phone)
    public void onClickGoToChangePhone(){
        goToMyInFoDetail(FragmentKey.ChangePhoneFragment);
    }

    /**
     * Rows behind an account open their page when logged in; otherwise the login screen gets that
     * page's key in the "fragmentKey" extra.
     */
    @OnClick(R.id.lin_card_coupons)
    public void onClickGoToCoupons(){
        if(WoDaSdk.getInstance().loginAuto()){
            goToMyInFoDetail(FragmentKey.CardCouponsFragment);
        }else {
            goToLoginActivity(FragmentKey.CardCouponsFragment);
        }

    }

    @OnClick(R.id.lin_activity)
    public void onClickGoToActivity(){
        goToMyInFoDetail(FragmentKey.ActivitiesFragment);
    }

    @OnClick(R.id.rel_logout_head)
    public void onClickGoToLogin(){
        // The logged-out header passes NoIntentFragment as its key, unlike the rows that name a
        // destination.
        goToLoginActivity(FragmentKey.NoIntentFragment);

    }

    @OnClick(R.id.lin_career)
    public void onClickGoToCareer(){
        if(WoDaSdk.getInstance().loginAuto()){
            goToMyInFoDetail(FragmentKey.CareerFragment);
        }else {
            goToLoginActivity(FragmentKey.CareerFragment);
        }
    }

    @OnClick(R.id.lin_concer)
    public void onClickGoToConcer(){
        if(WoDaSdk.getInstance().loginAuto()){
            goToMyInFoDetail(FragmentKey.ConcernedWorkFragment);
        }else {
            goToLoginActivity(FragmentKey.ConcernedWorkFragment);
        }
    }


    @OnClick(R.id.lin_banck_card)
    public void onClickGoToBankCard(){
        // 1 and 3 are the statuses setUserMsgUI labels as verified and under review; any other
        // value, including the initial 0, shows the dialog. For example, status 2 falls to the
        // dialog.
        if(isAuth==3||isAuth==1){
            goToMyInFoDetail(FragmentKey.MyBankcardFragment);
        }else {
            // Declared final so the two button listeners can dismiss it; the first button only
            // closes it, the second closes it and opens the AddIdIdentifyFragment page.
            final NormalDialog normalDialog = new NormalDialog(getActivity());
            normalDialog.content(getString(R.string.please_uploade_id))
                    .btnNum(2)
                    .cornerRadius(10)
                    .btnText("取消","立即认证")
                    .contentGravity(Gravity.CENTER)
                    .isTitleShow(false)
                    .btnTextColor(ContextCompat.getColor(getActivity(), R.color.cancle_grey), ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
                    .setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    normalDialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    normalDialog.dismiss();
                                    goToMyInFoDetail(FragmentKey.AddIdIdentifyFragment);
                                }
                            });
            normalDialog.show();
        }

    }

    @OnClick(R.id.lin_account_detail)
    public void onClickGoToDetail(){
        goToMyInFoDetail(FragmentKey.AccountDetailFragment);
    }

    @OnClick(R.id.lin_manager)
    public void onClickGoToManager(){
        if(WoDaSdk.getInstance().loginAuto()){
            // Broker management is its own activity, not a page hosted by MyDetailActivity.
            Intent intent = new Intent(getActivity(), BrokerManagerActivity.class);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
        }else {
            goToLoginActivity(FragmentKey.BrokerManagerActivity);
        }

    }



    /**
     * Opens a MyDetailActivity page chosen by the key stored under "fragmentkey" (lowercase k) in
     * the extras, with a slide transition; the login path uses the extra name "fragmentKey"
     * instead.
     */
    private void goToMyInFoDetail(int fragmentKey) {
        Intent intent = new Intent(getActivity(), MyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentkey", fragmentKey);
        intent.putExtras(bundle);
        startActivity(intent, bundle);
        getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
    }


    /**
     * 登录事件，更新个人信息
     */
    void loginEvent() {
        // Each login event switches to the logged-in header and fetches fresh info, which also
        // refreshes isAuth.
        rxSbscription = RxBus.getInstance().toObserverable(LoginEvent.class)
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent loginEvent) {
                        updateLoginView();
                        getUserInfoFromNetWork();
                    }
                });
    }

    /**
     * 退出登录事件
     */
    void logoutEvent() {
        // A logout only swaps the header; the text fields and isAuth keep their last values.
        rxSbscriptionLogout = RxBus.getInstance().toObserverable(LogoutEvent.class)
                .subscribe(new Action1<LogoutEvent>() {
                    @Override
                    public void call(LogoutEvent logoutEvent) {
                        updateLogoutView();
                    }
                });
    }


    /**
     * 从服务器获取个人信息
     */
    private void getUserInfoFromNetWork() {
        // Code 0 with non-null data is stored in AppDataInstance and shown; any other code or
        // empty data falls back to the cached info.
        WoDaSdk.getInstance().getUserModule().getUserInfo(new WDSDKCallback() {
            @Override
            public void onResponse(int code, String desc, Object responseData) {
                // A reply that lands after the tab has left its activity changes nothing.
                if (getActivity() == null) {
                    return;
                }
                if (code == 0) {
                    UserInfoResBean userInfoResBean = (UserInfoResBean) responseData;
                    if (userInfoResBean != null && userInfoResBean.getData() != null) {
                        // Storing the bean lets loadCacheData show it on the next resume before
                        // the server replies.
                        AppDataInstance.getAppDataInstance().setUserInfoResBean(userInfoResBean);
                        setUserMsgUI(userInfoResBean);

                    } else {
                        loadCacheData();
                    }
                } else {
                    loadCacheData();

                }

            }
        });
    }


    /**
     * Does nothing when no info is cached, so the header keeps whatever it showed before.
     */
    private void loadCacheData() {
        if (isHasCacheData()) {
            UserInfoResBean userInfoResBean = AppDataInstance.getAppDataInstance().getUserInfoResBean();
            setUserMsgUI(userInfoResBean);
        }
    }


    private boolean isHasCacheData() {
        return AppDataInstance.getAppDataInstance().getUserInfoResBean() != null;
    }


    /**
     * Expects getData() to be non-null; the server path checks this before storing or showing the
     * bean.
     */
    private void setUserMsgUI(UserInfoResBean userInfoResBean) {
        txt_name.setText(userInfoResBean.getData().getName());
        txt_phone.setText(userInfoResBean.getData().getMobile());
        // Gender 1 and 2 pick matching icons and default avatars; any other value shows the male
        // default avatar and leaves the gender icon as it was.
        if(userInfoResBean.getData().getGender()==1){
            iv_sex.setImageResource(R.mipmap.icon_sex_man);
            Glide.with(getActivity()).load(R.mipmap.img_man).transform(new GlideCricleTransform(getActivity())).into(iv_header);
        }else if(userInfoResBean.getData().getGender()==2){
            iv_sex.setImageResource(R.mipmap.icon_sex_woman);
            Glide.with(getActivity()).load(R.mipmap.img_woman).transform(new GlideCricleTransform(getActivity())).into(iv_header);
        }else {
            Glide.with(getActivity()).load(R.mipmap.img_man).transform(new GlideCricleTransform(getActivity())).into(iv_header);
        }

        // A non-empty avatar path starts a second load into iv_header that replaces the default;
        // for path "a/b.jpg" the URL ends "/a/b.jpg?x-oss-process=image/resize,h_150", asking the
        // image host for a copy 150 px high.
        if(!TextUtils.isEmpty(userInfoResBean.getData().getAvataPath())){
            imagePath = baseImagPath + "/" + userInfoResBean.getData().getAvataPath() + "?x-oss-process=image/resize,h_150";
            Glide.with(getActivity()).load(imagePath).transform(new GlideCricleTransform(getActivity())).into(iv_header);
        }
        // Without auth info, isAuth, the label and the change-phone link keep their previous
        // state.
        if(userInfoResBean.getData().getAuthenInfo()!=null){
            isAuth=userInfoResBean.getData().getAuthenInfo().getAuditStatus();
            // Only status 1 shows the verified icon and the change-phone link; 3 and any other
            // status show the unverified icon, each with its own label.
            if(userInfoResBean.getData().getAuthenInfo().getAuditStatus()==1){
                Drawable drawable= getResources().getDrawable(R.mipmap.icon_verified);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txt_auth_icon.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                txt_auth_icon.setText("已认证");
                txt_modify_phone.setVisibility(View.VISIBLE);
            }else if(userInfoResBean.getData().getAuthenInfo().getAuditStatus()==3){
                Drawable drawable= getResources().getDrawable(R.mipmap.icon_unverified);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txt_auth_icon.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                txt_modify_phone.setVisibility(View.GONE);
                txt_auth_icon.setText("认证中");
            }else {
                Drawable drawable= getResources().getDrawable(R.mipmap.icon_unverified);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                txt_auth_icon.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                txt_auth_icon.setText("未认证");
                txt_modify_phone.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Starts the logged-in wave and stops the other, then shows the logged-in header and the
     * account-only rows.
     */
    public void updateLoginView(){
        myWaveView.startMove();
        myLogoutWaveView.stopMove();
        rel_login_head.setVisibility(View.VISIBLE);
        rel_logout_head.setVisibility(View.GONE);
        lin_account_detail.setVisibility(View.VISIBLE);
        lin_banck_card.setVisibility(View.VISIBLE);
        lin_line.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of updateLoginView: hides account detail, the bank card row and the divider, so the
     * bank card gate cannot be reached while logged out.
     */
    public void updateLogoutView(){
        myLogoutWaveView.startMove();
        myWaveView.stopMove();
        rel_logout_head.setVisibility(View.VISIBLE);
        rel_login_head.setVisibility(View.GONE);
        lin_account_detail.setVisibility(View.GONE);
        lin_banck_card.setVisibility(View.GONE);
        lin_line.setVisibility(View.GONE);
    }

    /**
     * Uses a different pair of transition animations from the detail pages; the key rides in the
     * "fragmentKey" extra for the login screen.
     */
    public void goToLoginActivity(int fragmentKey) {
        Intent intent = new Intent(getActivity(), LoginAcitivity.class);
        intent.putExtra("fragmentKey",fragmentKey);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的");
        // initData subscribes anew on each resume, so each subscription still active ends here.
        if (!rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
        if (!rxSbscriptionLogout.isUnsubscribed()) {
            rxSbscriptionLogout.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        // Both waves are stopped before the fragment is destroyed.
        myWaveView.stopMove();
        myLogoutWaveView.stopMove();
        super.onDestroy();
    }
}
