/*
 * Shows the detail page for one recruitment post, whose id arrives in the launching Intent under
 * "RecruitId". init wires the click listeners, builds the custom action bar and starts
 * getJobDetailFromNet, whose callback hands the response to addJobDetailInfo to fill the tag rows,
 * welfare, job-requirement and enterprise tables through JobDetailInfoAdapter. The image tabs and
 * the enterprise banner reach the ImageDetailFragment only through UpdateViewEvent posts on RxBus
 * and the static ImageUrlDescConfig store, which onDestroy clears. The follow, registration,
 * consultation and share actions go through WoDaSdk modules or the share helpers; hasConcered and
 * hasRegistration record server-confirmed state so repeated taps choose the right request.
 */
package ink.woda.laotie.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.NormalDialog;
import com.umeng.analytics.MobclickAgent;

import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.R;
import ink.woda.laotie.adapter.JobDetailInfoAdapter;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.LongLat;
import ink.woda.laotie.bean.RecruitLableBean;
import ink.woda.laotie.bean.RecruitResBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.UpdateViewEvent;
import ink.woda.laotie.fragment.FindJobContFragment;
import ink.woda.laotie.fragment.ImageDetailFragment;
import ink.woda.laotie.imageloader.ImageUrlDescConfig;
import ink.woda.laotie.parts.qa.KnowAllQaActivity;
import ink.woda.laotie.share.qq.QQShareHelper;
import ink.woda.laotie.share.wxapi.WXShareHelper;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.DensityUtil;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.utils.WXQQUtils;
import ink.woda.laotie.view.MyScrollView;
import ink.woda.laotie.view.RegistrationDialog;
import ink.woda.laotie.view.SharePopWindow;

import java.util.ArrayList;
import java.util.List;

/***
 * 职位详情
 */
public class JobDetailActivity extends Activity implements MyScrollView.ScrollViewListener, View.OnClickListener {
    @BindView(R.id.txt_payroll)
    TextView txt_payroll;
    @BindView(R.id.iv_payroll)
    ImageView iv_payroll;

    @BindView(R.id.txt_factory)
    TextView txt_factory;
    @BindView(R.id.iv_factory)
    ImageView iv_factory;

    @BindView(R.id.txt_accommodation)
    TextView txt_accommodation;
    @BindView(R.id.iv_accommodation)
    ImageView iv_accommodation;

    @BindView(R.id.txt_eat)
    TextView txt_eat;
    @BindView(R.id.iv_eat)
    ImageView iv_eat;
    /**
     * Each section title exists twice, a floating copy and an in-page copy; a click on either copy
     * is routed to setFloatTitleState together with its twin, so both are highlighted at once.
     */
    @BindView(R.id.tv_wealFare_float)
    TextView tv_wealFare_float;
    @BindView(R.id.tv_jobRequire_float)
    TextView tv_jobRequire_float;
    @BindView(R.id.tv_enterprise_float)
    TextView tv_enterprise_float;
    @BindView(R.id.tv_wealFare)
    TextView tv_wealFare;
    @BindView(R.id.tv_jobRequire)
    TextView tv_jobRequire;
    @BindView(R.id.tv_enterprise)
    TextView tv_enterprise;

    @BindView(R.id.txt_broker)
    TextView txt_broker;
    //添加职位标签
    @BindView(R.id.tab_base_lable)
    TableLayout tab_base_lable;
    //职位福利
    @BindView(R.id.tab_wealfare)
    TableLayout tab_wealfare;
    //关注
    @BindView(R.id.txt_concer)
    TextView txt_concer;
    @BindView(R.id.iv_attention)
    ImageView iv_attention;


    //职位标签
    @BindView(R.id.lin_tag)
    LinearLayout lin_tag;
    //滚动视图
    @BindView(R.id.scrollView)
    MyScrollView mScrollView;
    //公司信息
    @BindView(R.id.tab_layout_enterInfo)
    TableLayout tab_layout_enterInfo;
    //工作福利
    @BindView(R.id.tab_layout_welfare)
    TableLayout tab_layout_welfare;
    //上标题
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    //中间标题
    @BindView(R.id.rl_title1)
    RelativeLayout rl_title1;
    @BindView(R.id.rel_title2)
    RelativeLayout rel_title2;
    @BindView(R.id.rel_itme2)
    RelativeLayout rel_itme2;
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_title4)
    TextView tv_title4;
//职位详情信息显示
    @BindView(R.id.tab_layout_job_require)
    TableLayout tab_layout_job_require;
    //职位描述适配器
    private JobDetailInfoAdapter jobDetailInfoAdapter;
    //不同界面
    ImageDetailFragment imageFragment;
    //分享popupwindow
    private SharePopWindow mSharePopWindow;
    private NormalDialog normalDialog;
    @BindView(R.id.lin_v1)
    LinearLayout lin_v1;
    //微信分享
    private WXShareHelper wxShareHelper;
    //QQ分享
    private QQShareHelper qqShareHelper;
    /**
     * Built once in init from recruitId and used as the link by all four share targets in
     * itemsOnClick.
     */
    private String shareWebUrl;
    private String shareWebContent;
    /**
     * Set only inside the freeConsultation callback; a null response there falls back to the
     * default consultation number.
     */
    private BrokerInfoResBean infoBean;
    //需要报名的职业的编号
    private int recruitId;
    //迁移标号
    private String recruitOldId = "";
    /**
     * Starts false and becomes true either from the server's isApply flag in addJobDetailInfo or
     * after a successful freeEnroll; freeRegistration refuses a second enrollment while it is
     * true.
     */
    private boolean hasRegistration = false;
    //标签信息
    List<RecruitLableBean> recruitLableBeens = new ArrayList<>();
    /**
     * Replaced by the server's subsidy list only when that list is non-empty; otherwise it stays
     * the empty list created here.
     */
    List<RecruitResBean.DataBean.SalaryInfoBean.RecruitSubsidyBean> recruitSubsidyBeanList = new ArrayList<>();
    private String shareLogoUrl = "http://static.example/Logo/icon.png";
    /**
     * Mirrors the follow state and decides in concerJob whether the next tap sends followRecruit
     * or unFollowRecruit.
     */
    private boolean hasConcered = false;
    /**
     * Handles the four targets of the share popup, which the iv_share listener in setActionBar
     * creates and stores in mSharePopWindow before any of these clicks can happen.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed and the window alpha restored to 1f before dispatching, so
            // the screen is no longer dimmed even when the target app is missing and only a toast
            // is shown.
            mSharePopWindow.dismiss();
            mSharePopWindow.backgroundAlpha(JobDetailActivity.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    if (!WXQQUtils.isWebchatAvaliable(JobDetailActivity.this)) {
                        Toast.makeText(JobDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                    } else {
                        // The first two cases use wxShareHelper with second argument 0 or 1; the
                        // last two use qqShareHelper with 1 or 2 and shareLogoUrl as the image.
                        // All four share cacheCompanyName as the title, which can be null if the
                        // helper held no name.
                        WXShareHelper.ShareContentWebpage mShareContentWebPage = wxShareHelper.getShareContentWebpag(cacheCompanyName,
                                shareWebContent, shareWebUrl, R.mipmap.icon_wx_share);
                        wxShareHelper.shareByWebchat(mShareContentWebPage, 0);
                    }
                    break;
                case R.id.pengyouquan:
                    if (!WXQQUtils.isWebchatAvaliable(JobDetailActivity.this)) {
                        Toast.makeText(JobDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                    } else {
                        WXShareHelper.ShareContentWebpage mShareContentWebPage2 = wxShareHelper.getShareContentWebpag(cacheCompanyName,
                                shareWebContent, shareWebUrl, R.mipmap.icon_wx_share);
                        wxShareHelper.shareByWebchat(mShareContentWebPage2, 1);
                    }
                    break;
                case R.id.qqhaoyou:
                    if (!WXQQUtils.isQQClientAvailable(JobDetailActivity.this)) {
                        Toast.makeText(JobDetailActivity.this, "请先安装QQ", Toast.LENGTH_LONG).show();
                    } else {
                        QQShareHelper.ShareContentWebpage mShareContentWebpage = qqShareHelper.getShareContentWebpage(cacheCompanyName,
                                shareWebContent, shareWebUrl, shareLogoUrl);
                        qqShareHelper.shareByQQ(JobDetailActivity.this, mShareContentWebpage, 1);
                    }
                    break;
                case R.id.qqkongjian:
                    if (!WXQQUtils.isQQClientAvailable(JobDetailActivity.this)) {
                        Toast.makeText(JobDetailActivity.this, "请先安装QQ", Toast.LENGTH_LONG).show();
                    } else {
                        QQShareHelper.ShareContentWebpage mShareContentWebpage = qqShareHelper.getShareContentWebpage(cacheCompanyName,
                                shareWebContent, shareWebUrl, shareLogoUrl);
                        qqShareHelper.shareByQQ(JobDetailActivity.this, mShareContentWebpage, 2);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //分享图标与标题
    String cacheCompanyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_detail_activity);
        // Views must be bound before init, since init sets listeners on them right away.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Wipes the banner descriptions that addJobDetailInfo stored in ImageUrlDescConfig, so the
        // next detail page does not show this post's pictures.
        super.onDestroy();
        //清空缓存数据
        ImageUrlDescConfig.clearAllCacheData();
    }

    /**
     * Order matters here: cacheCompanyName must be read before setActionBar clears it in
     * DataTransferHelper, and recruitId must be set before both the share URL and the detail
     * request use it.
     */
    private void init() {
        mScrollView.setScrollViewListener(this);
        txt_payroll.setOnClickListener(this);
        txt_factory.setOnClickListener(this);
        txt_accommodation.setOnClickListener(this);
        txt_eat.setOnClickListener(this);
        tv_wealFare.setOnClickListener(this);
        tv_wealFare_float.setOnClickListener(this);
        tv_jobRequire.setOnClickListener(this);
        tv_jobRequire_float.setOnClickListener(this);
        tv_enterprise.setOnClickListener(this);
        tv_enterprise_float.setOnClickListener(this);
        wxShareHelper = WXShareHelper.getInstance(this);
        qqShareHelper = QQShareHelper.getInstance(this);
        cacheCompanyName = DataTransferHelper.getCommpanyName();
        // Falls back to 0 when the Intent carries no "RecruitId"; that 0 is then sent to the
        // server and put into the share link.
        recruitId = getIntent().getIntExtra("RecruitId", 0);
        shareWebUrl = "http://share.example/share/job-detail?RecruitID=" + recruitId;
        shareWebContent = "我发现了一个不错的岗位，你一定需要";
        ActionBar actionBar = getActionBar();
        // The custom action bar view must exist before the detail response arrives, because
        // addJobDetailInfo writes the post name into its tv_position_name.
        setActionBar(actionBar);
        getJobDetailFromNet(actionBar);
        //适配器
        jobDetailInfoAdapter = new JobDetailInfoAdapter();
        setDefaultFragment();
        // Selects the factory tab (position 1) by default and posts UpdateViewEvent(1) so the
        // image fragment shows factory pictures first.
        setImgTabState(1, txt_factory, iv_factory);
    }

    /**
     * Sets the static labels of the page and, when the platform ActionBar exists, installs the
     * custom title bar with its back and share buttons.
     */
    private void setActionBar(ActionBar actionBar) {
        // loginAuto decides the bottom label: a logged-in user sees the broker label, anyone else
        // the generic consult label.
        if (WoDaSdk.getInstance().loginAuto()) {
            txt_broker.setText("联系经纪人");
        } else {
            txt_broker.setText("咨询");
        }
        tv_title3.setText("工厂规模");
        tv_wealFare_float.setText(getString(R.string.salary_description));
        tv_jobRequire_float.setText(getString(R.string.post_description));
        tv_enterprise_float.setText(getString(R.string.enterprise_description));
        tv_wealFare.setText(getString(R.string.salary_description));
        tv_jobRequire.setText(getString(R.string.post_description));
        tv_enterprise.setText(getString(R.string.enterprise_description));
        // With no ActionBar the custom view, back button and share button are never installed.
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_layout_jobdetail);
            if (!TextUtils.isEmpty(cacheCompanyName)) {
                ((TextView) (actionBar.getCustomView().findViewById(R.id.tv_position_name))).setText(cacheCompanyName);
                // The shared company name is read once and then cleared, so a later detail page
                // only shows a name if the caller stores one again.
                DataTransferHelper.setCommpanyName(null);
            }
            //返回
            actionBar.getCustomView().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_back:
                            // Back does not finish this Activity; it starts MainActivity with the
                            // same slide animation that onKeyDown uses.
                            Intent intent = new Intent(JobDetailActivity.this, MainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                            break;
                        default:
                            break;
                    }
                }
            });
            //分享
            actionBar.getCustomView().findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_share:
                            // A new SharePopWindow is built on every tap and kept in the field so
                            // itemsOnClick can dismiss that same instance.
                            mSharePopWindow = new SharePopWindow(JobDetailActivity.this, itemsOnClick);
                            mSharePopWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Requests the post detail for recruitId; the actionBar is passed through so addJobDetailInfo
     * can update the title bar.
     */
    private void getJobDetailFromNet(ActionBar actionBar) {
        WoDaSdk.getInstance().getRecruitModule().getRecruitDetail(recruitId, new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                // Status 0 is success; a null bean or null data is ignored, so the page keeps only
                // the defaults set in init.
                if (statusCode == 0) {
                    RecruitResBean recruitResBean = (RecruitResBean) responseData;
                    if (recruitResBean != null && recruitResBean.getData() != null) {
                        addJobDetailInfo(recruitResBean, actionBar);
                    }
                } else if (statusCode == StatusCode.WDSDKError_FRESH_LIST_AGAIN) {
                    // On the refresh-again error the page closes and sets
                    // FindJobContFragment.ifNeedFlush so the list reloads; any other non-zero
                    // status is silently ignored.
                    RunUIToastUtils.setToast("数据获取错误,请刷新后重试");
                    finish();
                    FindJobContFragment.ifNeedFlush = true;
                }
            }
        });
    }

    /***
     * 添加职位详情
     */
    private void addJobDetailInfo(RecruitResBean recruitResBean, ActionBar actionBar) {
        // Long names shrink the title: a 15-character name gets text size 15f, while a name of 14
        // characters or fewer keeps the layout's size.
        if (recruitResBean.getData().getRecruitName() != null && recruitResBean.getData().getRecruitName().length() > 14) {//字体的大小
            ((TextView) (actionBar.getCustomView().findViewById(R.id.tv_position_name))).setTextSize(15f);
        }
        // A non-empty post name replaces the company name that setActionBar may have put into the
        // title.
        if (!TextUtils.isEmpty(recruitResBean.getData().getRecruitName())) {//职位名称显示
            ((TextView) (actionBar.getCustomView().findViewById(R.id.tv_position_name))).setText(recruitResBean.getData().getRecruitName());
        }
        //保存迁移标号
        if (!TextUtils.isEmpty(recruitResBean.getData().getRecruitOldID())) {
            // recruitOldId keeps its "" default when the server sends no old id.
            recruitOldId = recruitResBean.getData().getRecruitOldID();
        }
        // The follow and applied indicators are touched only when the response carries
        // user-related data; otherwise the layout defaults remain.
        if (recruitResBean.getData().getUserRelated() != null) {//关注与报名信息
            if (recruitResBean.getData().getUserRelated().isFollowStatus()) {
                iv_attention.setImageResource(R.mipmap.icon_attention_selected);
                txt_concer.setText("已关注");
                txt_concer.setTextColor(Color.parseColor("#fe6f18"));
                hasConcered = true;
            } else {
                iv_attention.setImageResource(R.mipmap.icon_attention);
                txt_concer.setText("关注");
                txt_concer.setTextColor(Color.parseColor("#707070"));
                hasConcered = false;
            }
            // There is no else branch, so a post that is not applied keeps hasRegistration false
            // and the original button look.
            if (recruitResBean.getData().getUserRelated().isApply()) {
                hasRegistration = true;
                lin_free_registration.setBackgroundColor(Color.argb(80, 169, 169, 169));
                txt_free_registration.setText("已报名");
            }
        }
        //添加职位标签
        if (recruitResBean.getData().getLabels() != null) {
            jobDetailInfoAdapter.createRecruteLable(this, tab_base_lable, recruitResBean.getData().getLabels());
        }
        // payType 1 is the only value that shows the iv_week_pay badge; every other value hides
        // it.
        if (recruitResBean.getData().getPayType() == 1) {
            iv_week_pay.setVisibility(View.VISIBLE);
        } else {
            iv_week_pay.setVisibility(View.GONE);
        }
        //添加职位信息
        if (recruitResBean.getData().getRecruitTags() != null) {
            setJobTagToTitle(recruitResBean);
        }
        //添加公司信息
        if (recruitResBean.getData().getEnterpriseInfo() != null) {
            // setPeopleNumber turns the enterprise scale into the short label shown under the
            // factory scale title.
            setPeopleNumber(recruitResBean.getData().getEnterpriseInfo().getScale());
            // Entries are handed to setBannerInfo in the order 3, 0, 2, 1: pass i == 0 takes entry
            // 3, pass 1 takes entry 0, pass 2 takes entry 2 and pass 3 takes entry 1, each only
            // when the list has it. Entries past index 3 are never passed.
            if (recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys() != null && recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().size() > 0) {
                // Example with a list of two entries: pass 0 is skipped because size is not above
                // 3, pass 1 stores entry 0, pass 2 is skipped because size is not above 2, and
                // pass 3 stores entry 1.
                for (int i = 0; i < 4; i++) {
                    if (i == 1) {
                        ImageUrlDescConfig.setBannerInfo(recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().get(0).getPicDesc(), recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().get(0).getCategory());
                    } else if (i == 0 && recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().size() > 3) {
                        ImageUrlDescConfig.setBannerInfo(recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().get(3).getPicDesc(), recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().get(3).getCategory());
                    } else if (i == 2 && recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().size() > 2) {
                        ImageUrlDescConfig.setBannerInfo(recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().get(2).getPicDesc(), recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().get(2).getCategory());
                    } else if (i == 3 && recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().size() > 1) {
                        ImageUrlDescConfig.setBannerInfo(recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().get(1).getPicDesc(), recruitResBean.getData().getEnterpriseInfo().getShowPictureCategorys().get(1).getCategory());
                    }
                }
            } else {
                // A null or empty picture-category list stores a null description with category 0
                // instead of leaving the previous values.
                ImageUrlDescConfig.setBannerInfo(null, 0);
            }
            //发布事件刷新图片   1代表厂区
            RxBus.getInstance().post(new UpdateViewEvent(1));
            //设置公司信息
            if (recruitResBean.getData().getEnterpriseInfo().getEnterpriseDesc() != null) {
                // The enterprise table is built only when a description exists, even though the
                // banner and scale above are always set once enterprise info is present.
                jobDetailInfoAdapter.createEnterpriseTableInfo(this, tab_layout_enterInfo, recruitResBean);
            }
        }
        //获取工资信息
        if (recruitResBean.getData().getSalaryInfo() != null) {
            if (recruitResBean.getData().getSalaryInfo().getRecruitSubsidy() != null && recruitResBean.getData().getSalaryInfo().getRecruitSubsidy().size() > 0) {
                // The list is kept in the field and also rendered as labels into tab_wealfare.
                recruitSubsidyBeanList = recruitResBean.getData().getSalaryInfo().getRecruitSubsidy();
                //存在补贴信息,显示出该布局
                jobDetailInfoAdapter.createWealfareLable(this, tab_wealfare, recruitResBean.getData().getSalaryInfo().getRecruitSubsidy());
            }
        }
        //福利
        if (recruitResBean.getData().getWelfare() != null) {
            jobDetailInfoAdapter.createWelfareAndJobRequireTableInfo(this, tab_layout_welfare, recruitResBean.getData().getWelfare());
        }
        //要求
        if (recruitResBean.getData().getJobRequire() != null) {
            // The job-requirement table gets its title row first, then the requirement rows are
            // appended after it by the same builder used for welfare.
            jobDetailInfoAdapter.createJobRequireTitle(this, tab_layout_job_require);
            Log.i("JobDetailActivity", "Tyranny.addJobDetailInfo: "+recruitResBean.getData().getJobRequire());
            jobDetailInfoAdapter.createWelfareAndJobRequireTableInfo(this, tab_layout_job_require, recruitResBean.getData().getJobRequire());
        }
    }

    /***
     * 设置标题的职位标签
     */
    private void setJobTagToTitle(RecruitResBean recruitResBean) {
        // Appends one rounded TextView per tag to lin_tag in list order; an empty list adds
        // nothing.
        List<RecruitResBean.DataBean.RecruitTagsBean> recruitTagsBeanList = recruitResBean.getData().getRecruitTags();
        for (int i = 0; i < recruitTagsBeanList.size(); i++) {
            TextView tv = new TextView(this);
            tv.setText(recruitTagsBeanList.get(i).getDescription());
            tv.setBackgroundResource(R.drawable.textview_round_border7);
            tv.setTextColor(getResources().getColor(R.color.blue_left));
            tv.setTextSize(11f);
            // setPadding and leftMargin take raw pixels here, not dp, so the spacing differs with
            // screen density.
            tv.setPadding(8, 3, 8, 3);
            LinearLayout.LayoutParams lp = null;
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 8;
            tv.setLayoutParams(lp);
            lin_tag.addView(tv);
        }
    }

    /***
     * 设置公司人数
     */
    private void setPeopleNumber(int peopleNumber) {
        // Integer division truncates to one leading unit: 25000 gives "2万人", 3500 gives "3千人", 250
        // gives "2百人", 42 gives "4十人" and 7 gives "7个人".
        if (peopleNumber >= 10000) {
            tv_title4.setText(peopleNumber / 10000 + "万人");
        } else if (peopleNumber < 10000 && peopleNumber >= 1000) {
            tv_title4.setText(peopleNumber / 1000 + "千人");
        } else if (peopleNumber < 1000 && peopleNumber >= 100) {
            tv_title4.setText(peopleNumber / 100 + "百人");
        } else if (peopleNumber < 100 && peopleNumber >= 10) {
            tv_title4.setText(peopleNumber / 10 + "十人");
        } else if (peopleNumber < 10) {
            tv_title4.setText(peopleNumber + "个人");
        }
    }

    /**
     * Tab positions are fixed here: 0 payroll, 1 factory, 2 accommodation, 3 canteen; the same
     * numbers travel in UpdateViewEvent to the image fragment.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_factory://代表厂区图片
                setImgTabState(1, txt_factory, iv_factory);
                break;
            case R.id.txt_eat://代表食堂
                setImgTabState(3, txt_eat, iv_eat);
                break;
            case R.id.txt_accommodation://代表宿舍
                setImgTabState(2, txt_accommodation, iv_accommodation);
                break;
            case R.id.txt_payroll:
                setImgTabState(0, txt_payroll, iv_payroll);
                break;
            case R.id.tv_wealFare://薪酬
                setFloatTitleState(tv_wealFare, tv_wealFare_float);
                break;
            case R.id.tv_jobRequire://职位
                setFloatTitleState(tv_jobRequire, tv_jobRequire_float);
                break;
            case R.id.tv_enterprise:
                setFloatTitleState(tv_enterprise, tv_enterprise_float);
                break;
            case R.id.tv_wealFare_float://薪酬
                setFloatTitleState(tv_wealFare_float, tv_wealFare);
                break;
            case R.id.tv_jobRequire_float://职位
                setFloatTitleState(tv_jobRequire_float, tv_jobRequire);
                break;
            case R.id.tv_enterprise_float:
                setFloatTitleState(tv_enterprise_float, tv_enterprise);
                break;
        }
    }

    /***
     * 显示固定标题
     *
     * @param tv_select       标题
     * @param tv_select_float 悬浮起来的标题
     */
    private void setFloatTitleState(TextView tv_select, TextView tv_select_float) {
        // Resets all six section titles to grey without an icon, then marks the chosen title and
        // its twin blue with the location icon, and scrolls so that section sits at the top.
        if (mScrollView != null) {
            // The middle title bar is hidden and the pinned one shown before scrolling, matching
            // what onScrollChanged does once y passes lin_v1 plus rel_itme2.
            rl_title1.setVisibility(View.GONE);
            rel_title2.setVisibility(View.VISIBLE);
            // setCompoundDrawables needs explicit bounds, so the drawable is sized to its
            // intrinsic minimum before being attached.
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_location);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_wealFare.setCompoundDrawables(null, null, null, null);
            tv_wealFare.setTextColor(Color.parseColor("#4d4d4d"));
            tv_jobRequire.setCompoundDrawables(null, null, null, null);
            tv_jobRequire.setTextColor(Color.parseColor("#4d4d4d"));
            tv_enterprise.setCompoundDrawables(null, null, null, null);
            tv_enterprise.setTextColor(Color.parseColor("#4d4d4d"));
            tv_wealFare_float.setCompoundDrawables(null, null, null, null);
            tv_wealFare_float.setTextColor(Color.parseColor("#4d4d4d"));
            tv_jobRequire_float.setCompoundDrawables(null, null, null, null);
            tv_jobRequire_float.setTextColor(Color.parseColor("#4d4d4d"));
            tv_enterprise_float.setCompoundDrawables(null, null, null, null);
            tv_enterprise_float.setTextColor(Color.parseColor("#4d4d4d"));
            // The same Drawable instance is attached to both twins, which is why both share one
            // bounds rectangle.
            tv_select.setCompoundDrawables(drawable, null, null, null);
            tv_select.setTextColor(Color.parseColor("#2e8afe"));
            tv_select.setCompoundDrawablePadding(DensityUtil.dip2px(this, 5));
            tv_select_float.setCompoundDrawables(drawable, null, null, null);
            tv_select_float.setTextColor(Color.parseColor("#2e8afe"));
            tv_select_float.setCompoundDrawablePadding(DensityUtil.dip2px(this, 5));
            // Offsets are summed heights measured at click time: the salary section starts after
            // lin_v1 and rel_itme2, the job section after those plus tab_layout_welfare, and the
            // enterprise section after those two plus view3.
            switch (tv_select.getId()) {
                case R.id.tv_wealFare://薪酬
                    // For example, with lin_v1 600px and rel_itme2 120px, the salary title scrolls
                    // to y = 720.
                    mScrollView.scrollTo(0, rel_itme2.getHeight() + lin_v1.getHeight());
                    break;
                case R.id.tv_jobRequire://职位
                    mScrollView.scrollTo(0, lin_v1.getHeight() + rel_itme2.getHeight() + tab_layout_welfare.getHeight());
                    break;
                case R.id.tv_enterprise:
                    mScrollView.scrollTo(0, lin_v1.getHeight() + rel_itme2.getHeight() + view3.getHeight());
                    break;
                case R.id.tv_wealFare_float:
                    mScrollView.scrollTo(0, rel_itme2.getHeight() + lin_v1.getHeight());
                    break;
                case R.id.tv_jobRequire_float:
                    mScrollView.scrollTo(0, lin_v1.getHeight() + rel_itme2.getHeight() + tab_layout_welfare.getHeight());
                    break;
                case R.id.tv_enterprise_float:
                    mScrollView.scrollTo(0, lin_v1.getHeight() + rel_itme2.getHeight() + view3.getHeight());
                    break;
            }
        }
    }

    /***
     * 设置选项状态
     */
    private void setImgTabState(int position, TextView tv_select, ImageView iv_show) {
        // Posting the event first lets the image fragment switch pictures, then every tab is reset
        // to white text on a transparent background before the selected one is highlighted.
        RxBus.getInstance().post(new UpdateViewEvent(position));
        txt_payroll.setTextColor(Color.parseColor("#ffffff"));
        txt_payroll.setBackgroundColor(0);
        txt_factory.setTextColor(Color.parseColor("#ffffff"));
        txt_factory.setBackgroundColor(0);
        txt_accommodation.setTextColor(Color.parseColor("#ffffff"));
        txt_accommodation.setBackgroundColor(0);
        txt_eat.setTextColor(Color.parseColor("#ffffff"));
        txt_eat.setBackgroundColor(0);
        tv_select.setTextColor(Color.parseColor("#333333"));
        tv_select.setBackgroundColor(Color.parseColor("#ffffff"));
        // Exactly one indicator arrow is visible; the others become INVISIBLE rather than GONE so
        // the tab row keeps its layout.
        iv_payroll.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        iv_factory.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        iv_accommodation.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        iv_eat.setVisibility(position == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /***
     * 设置默认显示的fragment
     */
    private void setDefaultFragment() {
        // Puts a fresh ImageDetailFragment into pnlMain; it is driven afterwards only through
        // RxBus UpdateViewEvent posts.
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        imageFragment = new ImageDetailFragment();
        // replace drops any fragment already in pnlMain, so a recreated Activity does not stack
        // two image fragments.
        transaction.replace(R.id.pnlMain, imageFragment);
        transaction.commit();
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Called on every scroll step; it moves rl_title and switches between the middle title bar
        // and the pinned one depending on how far y has passed lin_v1.
        if (rl_title != null) {
            // Resetting to 0 first means only the first branch shifts the bar; outside that band
            // the bar returns to its resting place.
            rl_title.setY(0);
            // Inside the band the title slides up with the content: with lin_v1 at 600px and
            // rel_itme2 at 120px, y = 650 sets the bar to -50.
            if (y >= lin_v1.getHeight() && y <= (lin_v1.getHeight() + rel_itme2.getHeight())) {
                rl_title.setY(-(y - lin_v1.getHeight()));
                rl_title1.setVisibility(View.VISIBLE);
                rel_title2.setVisibility(View.GONE);
            } else if (y > lin_v1.getHeight() + rel_itme2.getHeight()) {
                // Past the band the pinned title replaces the middle one, the same state
                // setFloatTitleState sets before scrolling.
                rl_title1.setVisibility(View.GONE);
                rel_title2.setVisibility(View.VISIBLE);
            } else {
                // Above lin_v1 the middle title is shown and the pinned copy hidden.
                rl_title1.setVisibility(View.VISIBLE);
                rel_title2.setVisibility(View.GONE);
            }
        }
    }

    @BindView(R.id.lin_free_registration)
    LinearLayout lin_free_registration;
    @BindView(R.id.txt_free_registration)
    TextView txt_free_registration;

    //免费咨询
    @OnClick(2131690226)
    public void freeConsultation() {
        // Logged-in users are connected to their broker's mobile number; anyone not logged in
        // dials the default consultation number directly.
        if (WoDaSdk.getInstance().loginAuto()) {
            WoDaSdk.getInstance().getBrokerModule().getMyBrokerInfo(3, new WDSDKCallback() {
                @Override
                public void onResponse(int statusCode, String description, Object responseData) {
                    if (statusCode == 0) {
                        // The dial is skipped while normalDialog is showing; any other success
                        // response opens the dialer.
                        if (normalDialog == null || !normalDialog.isShowing()) {
                            infoBean = (BrokerInfoResBean) responseData;
                            if (infoBean == null) {
                                dialPhoneNumber(getString(R.string.consultation_number));
                            } else {
                                dialPhoneNumber(infoBean.getMobile());
                            }
                        }
                    } else {
                        // On failure the numeric status and the description are concatenated into
                        // a single toast.
                        RunUIToastUtils.setToast(statusCode + description);
                    }

                }
            });
        } else {
            dialPhoneNumber(getString(R.string.consultation_number));
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and the user still confirms the call.
     */
    public void dialPhoneNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // Without an app that handles ACTION_DIAL, startActivity would throw; here the tap then
        // does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @BindView(R.id.iv_week_pay)
    ImageView iv_week_pay;

    //免费报名
    @OnClick(2131690228)
    public void freeRegistration() {
        // Enrollment needs a logged-in user; otherwise the login screen opens and no request is
        // sent.
        if (WoDaSdk.getInstance().loginAuto()) {//已经登陆,可以报名
            if (!hasRegistration) {//未报名,可以报名
                // The request carries the last known location from getLongLat, with 0.0 in place
                // of any missing coordinate.
                WoDaSdk.getInstance().getEnrollModule().freeEnroll(getLongLat(), recruitId, new WDSDKCallback() {

                    @Override
                    public void onResponse(int statusCode, String description, Object responseData) {
                        if (statusCode == 0) {
                            // Success marks the button greyed and relabeled, the same look
                            // addJobDetailInfo gives when the server reports an earlier
                            // application.
                            hasRegistration = true;
                            lin_free_registration.setBackgroundColor(Color.argb(80, 169, 169, 169));
                            txt_free_registration.setText("已报名");
                            //报名成功后对话框
                            RegistrationDialog registrationDialog = new RegistrationDialog(JobDetailActivity.this);
                            registrationDialog.show();
                        } else {
                            Toast.makeText(JobDetailActivity.this, description, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // A repeat tap after a recorded registration only shows a toast and sends nothing.
                Toast.makeText(this, "不能重复报名", Toast.LENGTH_SHORT).show();
            }
        } else {//没登陆,需要去登陆页面
            goToLoginActivity();
        }
    }

    @OnClick(2131690222)
    public void concerJob() {
        // Toggles the follow state: hasConcered picks follow or unfollow, and only a status of 0
        // flips the flag and the icon, so a failed request leaves both unchanged.
        if (WoDaSdk.getInstance().loginAuto()) {
            if (!hasConcered) {
                WoDaSdk.getInstance().getRecruitModule().followRecruit(getLongLat(), recruitId, new WDSDKCallback() {
                    @Override
                    public void onResponse(int statusCode, String description, Object responseData) {
                        if (statusCode == 0) {
                            Toast.makeText(JobDetailActivity.this, "关注成功", Toast.LENGTH_SHORT).show();
                            iv_attention.setImageResource(R.mipmap.icon_attention_selected);
                            txt_concer.setText("已关注");
                            txt_concer.setTextColor(Color.parseColor("#fe6f18"));
                            hasConcered = true;
                        } else {
                            Toast.makeText(JobDetailActivity.this, "关注失败，请检查网络！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // Unfollow sends only recruitId, without the location that follow sends.
                WoDaSdk.getInstance().getRecruitModule().unFollowRecruit(recruitId, new WDSDKCallback() {
                    @Override
                    public void onResponse(int statusCode, String description, Object responseData) {
                        if (statusCode == 0) {
                            Toast.makeText(JobDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                            iv_attention.setImageResource(R.mipmap.icon_attention);
                            txt_concer.setText("关注");
                            txt_concer.setTextColor(Color.parseColor("#707070"));
                            hasConcered = false;
                        } else {
                            Toast.makeText(JobDetailActivity.this, "取消失败，请检查网络！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        } else {
            goToLoginActivity();
        }
    }

    /**
     * Builds the location sent with enroll and follow requests from the values cached in
     * DataTransferHelper.
     */
    @NonNull
    private LongLat getLongLat() {
        LongLat longLat = new LongLat();
        if (DataTransferHelper.getLatitude() != null) {//纬度
            // A null value or Double.MIN_VALUE is treated as "no location" and replaced by 0.0;
            // any other value, including a genuine 0.0, is passed through.
            if (DataTransferHelper.getLatitude() != Double.MIN_VALUE) {
                longLat.setLatitude(DataTransferHelper.getLatitude());
            } else {
                longLat.setLatitude(0.0);
            }
        } else {
            longLat.setLatitude(0.0);
        }
        if (DataTransferHelper.getLongitude() != null) {//经度
            if (DataTransferHelper.getLongitude() != Double.MIN_VALUE) {
                longLat.setLongitude(DataTransferHelper.getLongitude());
            } else {
                longLat.setLongitude(0.0);
            }
        } else {
            longLat.setLongitude(0.0);
        }
        return longLat;
    }

    @OnClick(2131690225)
    public void askQuestion() {
        // Opens the question screen with 0, the post id as a String and the company name that init
        // read, which may be null.
        KnowAllQaActivity.startKnowAllQaActivity(this, 0, recruitId + "", cacheCompanyName);
    }

    private void goToLoginActivity() {
        // Starts the login screen on top of this page without finishing it, so returning from
        // login lands back here.
        Intent intent = new Intent(this, LoginAcitivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired so the analytics session for this page
        // opens and closes with it.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The back key is consumed and opens MainActivity with the slide animation instead of
     * finishing; all other keys go to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
            // Returning true stops the default back behaviour, so this Activity stays in the back
            // stack under MainActivity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
