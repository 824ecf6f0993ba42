/*
 * Shows question lists under five category tabs and, when opened for one enterprise, lets a
 * logged-in user start asking a question. The static start methods pack type, enterprise id and
 * name into a Bundle under EXTRA_BUNDLE. initViewsAndEvents reads the Bundle back and builds one
 * EnterpriseQuestionListFragment per tab title, with arguments chosen by type and by whether an
 * eid was given. Login state lives in isLogin and userid/userName: initUser fills them from cached
 * user data or fetches that data, and RxBus login and logout events refresh or clear them until
 * onDestroy unsubscribes. A tap on the ask button opens SendQuestionActivity when logged in, and
 * the login screen otherwise.
 */
package ink.woda.laotie.parts.qa;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.LoginEvent;
import ink.woda.laotie.event.LogoutEvent;
import ink.woda.laotie.utils.AppDataInstance;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.view.WdToolBar;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class KnowAllQaActivity extends BaseActivity{

    @BindView(R.id.activity_my_recommend_stb)
    SlidingTabLayout mActivityMyRecommendStb;
    @BindView(R.id.activity_my_recommend_vp)
    ViewPager mActivityMyRecommendVp;

    @BindView(R.id.tb_feedback)
    WdToolBar tbFeedback;
    @BindView(R.id.askQuestionTextView)
    TextView askQuestionTextView;

    // 参数传递Key
    public static final String EXTRA_BUNDLE = "params_bundle";

    /**
     * Tab order sets the category each fragment gets: index 0 gets an empty class and index i gets
     * i as a string, e.g. 晒工资 gets "3".
     */
    private String[] titles = {"全部", "问情况", "问吃住","晒工资", "晒妹子"};
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();//各Fragment

    /**
     * 启动全解QA Activity
     *
     * @param context
     */
    public static void startKnowAllQaActivity(Context context) {
        startKnowAllQaActivity(context, 0);
    }

    /**
     * 启动全解QA Activity
     *
     * @param context
     * @param type    问题类型
     */
    public static void startKnowAllQaActivity(Context context, int type) {
        // With no enterprise, neither eid nor name is stored, so the activity shows questions of
        // all enterprises.
        startKnowAllQaActivity(context, type, null, null);
    }

    /**
     * 启动全解QA Activity
     *
     * @param context
     * @param type    问题类型
     * @param eid     企业id
     * @param name    企业名称
     */
    public static void startKnowAllQaActivity(Context context, int type, String eid, String name) {
        Intent i = new Intent(context, KnowAllQaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("question_type", type);
        // name is stored only together with eid; a null eid leaves both keys out, and
        // initViewsAndEvents then reads them as empty strings.
        if (eid != null) {
            bundle.putString("eid", eid);
            bundle.putString("name", name);
        }
        i.putExtra(EXTRA_BUNDLE, bundle);
        context.startActivity(i);
    }

    private int questionType;
    private String eid;
    private String eName;
    private String userid,userName;
    private Subscription rxSbscriptionLogin;
    private Subscription rxSbscriptionLogout;
    /**
     * Set true only by initUser when cached user data exists and cleared by the logout event; it
     * decides what the ask button opens.
     */
    private boolean isLogin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the translucent status flag is cleared and the title feature is
        // dropped; requestWindowFeature has to run before setContentView, which is why this block
        // comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        setContentView(R.layout.activity_know_all_qa);
        // Binding has to happen before initViewsAndEvents, which uses the bound views.
        ButterKnife.bind(this);
        initViewsAndEvents();
        initUser();
        // The subscriptions are created after the first initUser; onDestroy calls methods on both,
        // so they must exist by then.
        loginEvent();
        logoutEvent();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    protected void initViewsAndEvents() {
        Bundle bundleGetData = getIntent().getBundleExtra(EXTRA_BUNDLE);
        if (bundleGetData != null) {
            questionType = bundleGetData.getInt("question_type", 0);
            // The defaults apply when a key is absent; a missing bundle leaves eid null, which
            // TextUtils.isEmpty also treats as no enterprise.
            eid = bundleGetData.getString("eid", "");
            eName = bundleGetData.getString("name", "");
        }
        if (TextUtils.isEmpty(eid)) {
            askQuestionTextView.setVisibility(View.GONE);
        } else {
            askQuestionTextView.setVisibility(View.VISIBLE);
            tbFeedback.setMyTitleContent(eName);
        }
        // 问题类型
        if (questionType == 1) {
            // Type 1 is checked before eid: even when an enterprise is given, the fragments get
            // seeker true, type 1 and no eid or name, while the ask button and title still follow
            // eid above.
            for (int i = 0; i < titles.length; i++) {
                EnterpriseQuestionListFragment enterpriseQuestionListFragment = new EnterpriseQuestionListFragment();
                Bundle bundle = new Bundle();
                if (i == 0) {
                    bundle.putString("question_class", "");
                } else {//更改分类
                    bundle.putString("question_class", "" + i);
                }
                bundle.putBoolean("question_is_seeker", true);
                bundle.putInt("question_type", 1);
                enterpriseQuestionListFragment.setArguments(bundle);
                mFragmentList.add(enterpriseQuestionListFragment);
            }
            //没有传过来企业id，显示全解
        } else if (TextUtils.isEmpty(eid)) {
            // No enterprise: all-questions mode, with seeker true and type 0.
            for (int i = 0; i < titles.length; i++) {
                EnterpriseQuestionListFragment enterpriseQuestionListFragment = new EnterpriseQuestionListFragment();
                Bundle bundle = new Bundle();
                if (i == 0) {
                    bundle.putString("question_class", "");
                } else {//更改分类
                    bundle.putString("question_class", "" + i);
                }
                bundle.putBoolean("question_is_seeker", true);
                bundle.putInt("question_type", 0);
                enterpriseQuestionListFragment.setArguments(bundle);
                mFragmentList.add(enterpriseQuestionListFragment);
            }
            //请求企业问
        } else {
            // Enterprise mode: each fragment also gets eid and name, with seeker false and type 0.
            for (int i = 0; i < titles.length; i++) {
                EnterpriseQuestionListFragment enterpriseQuestionListFragment = new EnterpriseQuestionListFragment();
                Bundle bundle = new Bundle();
                if (i == 0) {
                    bundle.putString("question_class", "");
                } else {//更改分类
                    bundle.putString("question_class", "" + i);
                }
                bundle.putString("name", eName);
                bundle.putString("eid", eid);
                bundle.putBoolean("question_is_seeker", false);
                bundle.putInt("question_type", 0);
                enterpriseQuestionListFragment.setArguments(bundle);
                mFragmentList.add(enterpriseQuestionListFragment);
            }
        }
        // Titles and fragments are matched by index, five of each.
        mActivityMyRecommendStb.setViewPager(mActivityMyRecommendVp, titles, this, mFragmentList);
    }


    @Override
    protected void onDestroy() {
        // Both subscriptions are created in onCreate, so both are set here once onCreate has
        // completed.
        if (!rxSbscriptionLogin.isUnsubscribed()) {
            rxSbscriptionLogin.unsubscribe();
        }
        if (!rxSbscriptionLogout.isUnsubscribed()) {
            rxSbscriptionLogout.unsubscribe();
        }
        super.onDestroy();
    }

    //登录监听
    void loginEvent() {
        rxSbscriptionLogin = RxBus.getInstance().toObserverable(LoginEvent.class)
                .subscribe(new Action1<LoginEvent>() {
                    @Override
                    public void call(LoginEvent loginEvent) {
                        // A login event refetches the user; initUser then sets isLogin only if
                        // loginAuto returns true and user data is cached.
                        getUserInfoFromNetWork();
                    }
                });
    }

    //退出监听
    void logoutEvent() {
        rxSbscriptionLogout = RxBus.getInstance().toObserverable(LogoutEvent.class)
                .subscribe(new Action1<LogoutEvent>() {
                    @Override
                    public void call(LogoutEvent logoutEvent) {
                        // Logout clears the user fields and isLogin, so the next tap on the ask
                        // button opens the login screen.
                        setUserInfo(null, null);
                        isLogin = false;
                    }
                });
    }


    @OnClick(R.id.askQuestionTextView)
    public void onViewClick(View v) {
        if (isLogin) {
            SendQuestionActivity.startAskQuestionActivity(KnowAllQaActivity.this, eid,eName);
        } else {
            showLogin();
        }

    }

    /**
     * 显示登录界面
     */
    private void showLogin() {
        Intent intent = new Intent(this, LoginAcitivity.class);
        startActivity(intent);
    }


    private void getUserInfoFromNetWork() {
        // Only a successful answer that carries getData is cached in AppDataInstance and applied
        // through initUser; any other answer leaves the current state unchanged.
        WoDaSdk.getInstance().getUserModule().getUserInfo(new WDSDKCallback() {
            @Override
            public void onResponse(int errno, String desc, Object object) {
                if (errno == 0) {
                    UserInfoResBean userInfoResBean = (UserInfoResBean) object;
                    if (userInfoResBean != null && userInfoResBean.getData() != null) {
                        AppDataInstance.getAppDataInstance().setUserInfoResBean(userInfoResBean);
                        initUser();
                    }
                }

            }
        });

    }


    private void initUser() {
        // Nothing happens unless loginAuto returns true. With cached data the user id is turned
        // into a string and isLogin is set. Without it a fetch starts, and its success calls this
        // method again with the cache filled, so the round trip happens once.
        if (WoDaSdk.getInstance().loginAuto()) {
            if (AppDataInstance.getAppDataInstance().getUserInfoResBean() != null) {
                UserInfoResBean userInfoResBean = AppDataInstance.getAppDataInstance().getUserInfoResBean();
                setUserInfo("" + userInfoResBean.getData().getUserId(), userInfoResBean.getData().getName());
                isLogin = true;
            } else {
                getUserInfoFromNetWork();
            }
        }
    }

    /**
     * Stores the id and name; logout passes null for both.
     */
    public void setUserInfo(String userId, String userName) {
        this.userid = userId;
        this.userName = userName;
    }
}
