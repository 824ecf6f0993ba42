/*
 * Builds the job-list screen: a pull-to-refresh RecyclerView of recruitment entries under a banner
 * header that promotes one recommended job, with search, message, consult and call buttons around
 * it. Each constructor runs init, which binds views and sets the scroll, refresh and click
 * listeners, then initAllData, which shows cached entries from AppDataInstance if any exist and
 * otherwise fetches them through WoDaSdk, and in both cases requests the banner. The banner
 * response fills shared fields (urls, titles, wage, subsidy, flag, company name, tag list, recruit
 * id), caches them, and posts SUCCESS to MyHandler. MyHandler then calls ShowBanner, which builds
 * the header from those fields. An RxBus subscription scrolls the list to the top and is tied to
 * window attach and detach.
 */
package ink.woda.laotie.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.JobDetailActivity;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MessageCenterActivity;
import ink.woda.laotie.activity.RecommendActivity;
import ink.woda.laotie.activity.SearchActivity;
import ink.woda.laotie.adapter.FindJobContainBannerAdapter;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.LabelSubItem;
import ink.woda.laotie.bean.RecommendRecBean;
import ink.woda.laotie.bean.RecruitListResBean;
import ink.woda.laotie.bean.RecruitListResBean.DataBean.RecruitInfosBean;
import ink.woda.laotie.bean.RecruitListResBean.DataBean.RecruitInfosBean.SalaryInfoBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.ScrollToTopEvent;
import ink.woda.laotie.imageloader.GlideImageLoader;
import ink.woda.laotie.utils.AppDataInstance;
import ink.woda.laotie.utils.BaiDuMapUtil;
import ink.woda.laotie.utils.CustomVerticalCenterSpan;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.DensityUtil;
import ink.woda.laotie.utils.IsConnect;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.utils.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Must be hosted by MainActivity, because init casts the activity to it and uses it to switch the
 * rocket and normal states as the list scrolls.
 */
public class FindJobContainBannerView extends FrameLayout implements View.OnClickListener {

    private View view,header;
    private LinearLayout lin_message;
    private LinearLayout lin_NoMsg;
    private TextView tv_free_consultation,tv_recommend_friend;
    private LinearLayout linear_consult;
    private EditText search_edit;
    private ImageView iv_phone,iv_message;
    private AnimationDrawable iv_phone_drawable;
    private RecyclerView mRecyclerView;
    /**
     * Built with the no-arg Handler constructor, so it binds to the Looper of the thread that
     * constructs the view, and ShowBanner runs there instead of inside the SDK callback.
     */
    private Handler myHandler = new MyHandler();
    private RecommendJobBanner banner;
    private FindJobContainBannerAdapter findJobContainBannerAdapter;
    /**
     * Message code that loadBannerData sends once the banner fields and cache are filled;
     * MyHandler reacts only to this code.
     */
    private final static int SUCCESS = 1;
    /**
     * Kept parallel to titles, one title per image URL; loadCacheData may replace both lists with
     * the lists held by AppDataInstance.
     */
    private List<String> urls = new ArrayList<String>();
    private List<String> titles = new ArrayList<String>();
    /**
     * Banner text fields; recomendSubsidy holds either the largest formatted subsidy amount or a
     * label value, and flag records which one it is.
     */
    private String recomendWage,userLocation,recomendSubsidy,cacheCompanyName;
    private List<RecruitInfosBean> recruitInfos = new ArrayList<>();
    private List<RecruitInfosBean.RecruitTagsBean> recruitTagsBeanList = new ArrayList<>();

    private Activity activity;
    private MainActivity atv;
    private int bannerRecrutId;
    private boolean isShowBannerWeekPayLogo = false;
    private BrokerInfoResBean infoBean;
    /**
     * True when recomendSubsidy came from the "工价" label; ShowBanner then uses the "工价:" caption
     * and hides the yuan unit view.
     */
    private boolean flag = false;
    private ProgressDialog progressDialog;
    public  SmartRefreshLayout refreshLayout;
    private Subscription rxSbscription;
    private ImageView iv_tip ;

    private List<RecruitInfosBean.RecruitTagsBean> cacheTagList = new ArrayList<>();
    /**
     * Prefix for banner images; each picture key from the response is appended after a slash.
     */
    String baseImagPath = "http://example-public."+ AliyunUploadHelper.endpoint;

    /**
     * Every constructor runs init before initAllData, because the data loaders need the adapter,
     * dialog and views that init creates.
     */
    public FindJobContainBannerView(Activity activity) {
        super(activity);
        init(activity,null);
        initAllData();
    }

    public FindJobContainBannerView(Activity activity, AttributeSet attrs) {
        super(activity,attrs);
        init(activity,attrs);
        initAllData();
    }

    public FindJobContainBannerView(Activity activity, AttributeSet attrs, int defStyle) {
        super(activity, attrs, defStyle);
        init(activity,attrs);
        initAllData();
    }


    void init(final Activity activity, AttributeSet attrs) {

        this.activity = activity;
        // Throws ClassCastException if the view is placed in any activity other than MainActivity.
        atv  = (MainActivity)activity;
        // With attachToRoot true, inflate returns the root, so view is this FrameLayout itself.
        view = LayoutInflater.from(activity).inflate(R.layout.find_job_contain_banner, this, true);
        progressDialog = new ProgressDialog(activity);
        lin_NoMsg = (LinearLayout)view.findViewById(R.id.lin_nomsg);

        lin_message = (LinearLayout)view.findViewById(R.id.lin_message);
        linear_consult = (LinearLayout)view.findViewById(R.id.linear_consult);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        search_edit = (EditText)view.findViewById(R.id.search_edit);
        iv_phone = (ImageView)view.findViewById(R.id.iv_phone);
        tv_recommend_friend = (TextView)view.findViewById(R.id.tv_recommend_friend);
        tv_free_consultation = (TextView)view.findViewById(R.id.tv_free_consultation);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.recyclerview);
        iv_tip = (ImageView)view.findViewById(R.id.iv_tip);
        iv_message = (ImageView)view.findViewById(R.id.iv_message);
        // Inflated without a parent, because it is handed to the adapter as its header in
        // ShowBanner; its child views are looked up again on every ShowBanner call.
        header = LayoutInflater.from(activity).inflate(R.layout.banner_view, null);

        // Fills userLocation before initAllData runs; loadBannerData reads the field as it stands
        // and does not refresh it.
        getUserLocation();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // totalDy adds the negative of each scroll delta, so its absolute value is the net
            // distance from where the listener started. Example: scrolling down 300, 300 and 250
            // px gives -850, so abs is 850 and the rocket state is set; scrolling back up 100 px
            // gives 750, which restores the normal state.
            private int totalDy = 0;
            private int absDy = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                totalDy = totalDy - dy;

                absDy = Math.abs(totalDy);

                if (absDy >= 800){

                    // The isRoketState checks make each state change fire once when the 800 px
                    // line is crossed, not on every scroll frame.
                    if (!atv.isRoketState)
                        atv.setRocketState();
                }else {
                    if (atv.isRoketState)
                        atv.setNomalState();
                }

            }
        });

        findJobContainBannerAdapter = new FindJobContainBannerAdapter
                (activity, recruitInfos);
        // Item clicks open the job detail, passing the adapter's position argument as the id
        // together with the company name and tag list from the adapter.
        findJobContainBannerAdapter.setOnItemClickListener(

                (view,position,comanyName,taglist)-> {jumpToJobDetail(position,comanyName,taglist,activity);}
        );
        mRecyclerView.setAdapter(findJobContainBannerAdapter);
        setButtonText();

        refreshLayout.setRefreshHeader(new ClassicsHeader(activity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(activity));
        // Load-more has no paging and finishes at once. Refresh re-checks the network and reissues
        // both requests, but finishRefresh is called right away, before the asynchronous responses
        // arrive.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore();
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                checkNetWorkState();
                getRecruitListData();
                loadBannerData() ;
                refreshLayout.finishRefresh();
            }
        });

        // Subscribes here; onAttachedToWindow subscribes again only when this subscription is
        // missing or already unsubscribed.
        scrollToTopEvent();
        //设置点击监听
        search_edit.setOnClickListener(this);
        lin_message.setOnClickListener(this);
        linear_consult.setOnClickListener(this);
        tv_free_consultation.setOnClickListener(this);
        tv_recommend_friend.setOnClickListener(this);
    }


    /**
     * Uses loginAuto as the login check. When logged in, the button reads as the business contact;
     * when logged out, it reads as Q&A and the message icon is reset to its static image.
     */
    private void setButtonText(){

        if (WoDaSdk.getInstance().loginAuto()){
            tv_recommend_friend.setText(R.string.contact_bussiness);
        }
        else {
            showOrDismissMsgTip(false);
            tv_recommend_friend.setText(R.string.my_QA);
        }

    }
    /**
     * Sets userLocation to "longitude,latitude" (116.4 and 39.9 give "116.4,39.9") and shares the
     * coordinates through DataTransferHelper; with no fix it sets userLocation to an empty string.
     */
    private void getUserLocation(){

        BDLocation bdLocation = BaiDuMapUtil.getInstance().getBdLocation();
        if (bdLocation != null) {
            double latitude = bdLocation.getLatitude();    //获取纬度信息  
            double longitude = bdLocation.getLongitude();  //获取经度信息
            DataTransferHelper.setLatitude(latitude);
            DataTransferHelper.setLongitude(longitude);
            userLocation = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
        }else {
            userLocation = "";
        }
    }


    /**
     * Public so the host can reload. When cached entries exist, no list request is made and only
     * the banner is fetched; the progress dialog shows only while a list request is pending.
     */
    public void initAllData() {
        if(!isHasCacheData()) {
            showProgressDialog();
            getRecruitListData();
        }
        else
            loadCacheData();
        loadBannerData();
        setButtonText();
    }

    /**
     * Only toggles the no-data view; the refresh requests that follow still run when offline.
     */
    private void checkNetWorkState(){

        if (!IsConnect.isNetConnected(getContext())) {

            lin_NoMsg.setVisibility(View.VISIBLE);
        }
        else lin_NoMsg.setVisibility(View.GONE);
    }
    private void showProgressDialog() {

        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    private void closeProgressDialog() {

        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; the free-consultation and recommend-friend buttons
        // behave identically.
        switch (v.getId()) {
            case R.id.search_edit:
                goToOtherActivity(SearchActivity.class);
                break;
            case R.id.lin_message:

                // A logged-out user goes to login, with a fragmentKey extra that names the message
                // center.
                if (!WoDaSdk.getInstance().loginAuto()){
                    Intent intent = new Intent(activity,LoginAcitivity.class);
                    intent.putExtra("fragmentKey", FragmentKey.MessageCenterActivity);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.anim_translate_left_one,
                            R.anim.anim_translate_right_one);
                }
                else {
                    // Clears the unread-message animation before the message center opens.
                    showOrDismissMsgTip(false);
                    goToOtherActivity(MessageCenterActivity.class);
                }
                break;
            case R.id.linear_consult:
                goToOtherActivity(RecommendActivity.class);
                break;
            case R.id.tv_free_consultation:
                if (WoDaSdk.getInstance().loginAuto())
                    getBrokerInfo();
                else
                    showConsultDialog(activity);
                break;
            case R.id.tv_recommend_friend:
                if (WoDaSdk.getInstance().loginAuto())
                    getBrokerInfo();
                else
                    showConsultDialog(activity);
                break;
            default:
                break;
        }
    }

    /**
     * 获取招工列表
     */
    private void getRecruitListData(){

        // Refreshes the location on every list request; 30 and the two zeros are passed as given.
        getUserLocation();
        WoDaSdk.getInstance().getRecruitModule().getRecruitList(userLocation,30,
                0,0,new WDSDKCallback() {
                    @Override
                    public void onResponse(int statusCode, String description, Object responseData) {

                        // Closes the dialog before any branch, so it never stays up after a
                        // response.
                        closeProgressDialog();
                        if (responseData != null) {
                            RecruitListResBean bean = (RecruitListResBean) responseData;

                            if (bean != null && bean.getData() != null) {

                                if (bean.getData().getRecruitInfos() != null) {
                                    // Clears and then replaces the field with the response list,
                                    // hands that list to the adapter, and stores it in
                                    // AppDataInstance as the cache. A null at any level falls back
                                    // to loadCacheData.
                                    recruitInfos.clear();
                                    lin_NoMsg.setVisibility(View.GONE);
                                    recruitInfos = bean.getData().getRecruitInfos();
                                    AppDataInstance.getAppDataInstance().setRecruitInfos(recruitInfos);
                                    findJobContainBannerAdapter.setRecruitInfos(recruitInfos);
                                    findJobContainBannerAdapter.notifyDataSetChanged();
                                }
                                else
                                    loadCacheData();
                            }
                            else
                                loadCacheData();
                        }else {
                            loadCacheData();
                        }

                    }
                });
    }

    /**
     * 数据加载失败时调用缓存数据
     */
    private void loadCacheData(){
        // Empties the shown list and refills it from the cache; with no cache the no-data view
        // appears. The banner urls, titles and id are also replaced from the cache, but ShowBanner
        // is not called here.
        recruitInfos.clear();
        closeProgressDialog();

        if (isHasCacheData()) {
            recruitInfos.addAll(AppDataInstance.getAppDataInstance().getRecruitInfos());
            urls = AppDataInstance.getAppDataInstance().getBannerUrls();
            bannerRecrutId = AppDataInstance.getAppDataInstance().getBannerId();
            titles = AppDataInstance.getAppDataInstance().getBannerTitles();
            findJobContainBannerAdapter.setRecruitInfos(recruitInfos);
            findJobContainBannerAdapter.notifyDataSetChanged();
        }
        else lin_NoMsg.setVisibility(View.VISIBLE);
    }
    /**
     * The cache counts as present only when the recruit list is non-null and non-empty; the banner
     * cache is not checked.
     */
    private boolean isHasCacheData(){

        return AppDataInstance.getAppDataInstance().getRecruitInfos()!=null && AppDataInstance.getAppDataInstance().getRecruitInfos().size() >0;
    }
    /**
     * 获取招工推荐
     */
    private void loadBannerData() {
        // Only statusCode 0 is handled; any other code leaves the banner fields and header
        // unchanged.
        WoDaSdk.getInstance().getRecruitModule().getRecommendRecruitDetail(userLocation,30,
                0,0,new WDSDKCallback() {
                    @Override
                    public void onResponse(int statusCode, String description, Object responseData) {

                        if (statusCode == 0) {
                            RecommendRecBean recommendRecBean = (RecommendRecBean) responseData;
                            if (recommendRecBean != null) {

                                if (recommendRecBean.getData() != null)
                                    bannerRecrutId = recommendRecBean.getData().getRecruitID();

                                if (recommendRecBean.getData() != null && recommendRecBean.getData().getRecruitTags() != null)
                                    recruitTagsBeanList = recommendRecBean.getData().getRecruitTags();

                                // The subsidy comes from the largest amount in the salary info.
                                // Example: amounts "200", "500", "300" give 500, which is
                                // formatted by StringUtils.yuan. Integer.valueOf throws
                                // NumberFormatException on a non-numeric amount.
                                List<SalaryInfoBean.RecruitSubsidyBean> recruitSubsidy =
                                        recommendRecBean.getData() != null && recommendRecBean.getData().getSalaryInfo() != null
                                                ? recommendRecBean.getData().getSalaryInfo().getRecruitSubsidy() : null;
                                if (recommendRecBean.getData() != null && recruitSubsidy != null && recruitSubsidy.size() > 0) {
                                    List<Integer> list = new ArrayList<>();
                                    for (int x = 0; x < recruitSubsidy.size(); x++) {
                                        list.add(Integer.valueOf(recruitSubsidy.get(x).getSubsidyAmount()));
                                    }
                                    if (list != null && list.size() > 0)
                                        recomendSubsidy = StringUtils.yuan(Integer.valueOf(Collections.max(list).toString()));
                                }
                                else if (recommendRecBean.getData() != null){

                                    // Fallback when no subsidy list exists: labels are parsed as a
                                    // JSON array of key/value items. A later matching non-empty
                                    // item overrides an earlier one, so flag follows the last
                                    // match; with no match, recomendSubsidy keeps its previous
                                    // value.
                                    String labels = recommendRecBean.getData().getLabels();
                                    Type listType = new TypeToken<List<LabelSubItem>>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    List<LabelSubItem> labelSubItemList = gson.fromJson(labels, listType);

                                    for (LabelSubItem labelSubItem : labelSubItemList) {

                                        if ("工价".equals(labelSubItem.getKey()) && !TextUtils.isEmpty(labelSubItem.getValue())) {
                                            recomendSubsidy = labelSubItem.getValue();
                                            flag = true;
                                        } else if ("补贴".equals(labelSubItem.getKey()) && !TextUtils.isEmpty(labelSubItem.getValue())) {
                                            recomendSubsidy = labelSubItem.getValue();
                                            flag = false;
                                        }

                                    }
                                }
                                if (recommendRecBean.getData() != null && recommendRecBean.getData().getSalaryInfo() != null
                                        && recommendRecBean.getData().getSalaryInfo().getRecruitSalary() != null)
                                    recomendWage = recommendRecBean.getData().getSalaryInfo().getRecruitSalary();
                                // A payType of 1 turns on the weekly-pay logo; any other value
                                // turns it off.
                                if (recommendRecBean.getData() != null)
                                    isShowBannerWeekPayLogo = recommendRecBean.getData().getPayType() == 1 ? true : false;


                                // The banner lists and cache are rebuilt, and the header shown,
                                // only when enterprise info is present; urls and titles are
                                // cleared and refilled in place.
                                if (recommendRecBean.getData() != null && recommendRecBean.getData().getEnterpriseInfo() != null) {

                                    urls.clear();
                                    titles.clear();

                                    if (recommendRecBean.getData().getEnterpriseInfo().getRecommendPics().size() > 0) {
                                        for (int i = 0; i < recommendRecBean.getData().getEnterpriseInfo().getRecommendPics().size(); i++) {
                                            // Each URL is the base path, a slash, the picture key,
                                            // and a resize query whose height is
                                            // DensityUtil.dip2px(activity, 170).
                                            urls.add(baseImagPath + "/" + recommendRecBean.getData().getEnterpriseInfo().getRecommendPics().get(i) + "?x-oss-process=image/resize,h_" + DensityUtil.dip2px(activity, 170));
                                        }

                                    }
                                    cacheCompanyName = recommendRecBean.getData().getRecruitName();
                                    cacheTagList = recommendRecBean.getData().getRecruitTags();
                                    bannerRecrutId = recommendRecBean.getData().getRecruitID();
                                    // Adds one copy of the recruit name per image so titles line
                                    // up with urls; with no name, titles stays empty.
                                    if (recommendRecBean.getData().getRecruitName() != null) {
                                        for (int i = 0; i < urls.size(); i++) {
                                            titles.add(recommendRecBean.getData().getRecruitName());
                                        }
                                    }
                                    // Saves the banner state that loadCacheData restores when a
                                    // later list request fails.
                                    AppDataInstance.getAppDataInstance().setRecommendDataCache(urls, cacheCompanyName, titles, cacheTagList, bannerRecrutId);
                                    // Posting through myHandler makes ShowBanner run on the
                                    // handler's looper, after all the fields above are set.
                                    myHandler.sendEmptyMessage(SUCCESS);
                                }

                            }
                        }
                    }
                });
    }

    /**
     * 显示Banner数据
     */
    private void ShowBanner() {

        TextView txt_wages = (TextView)header.findViewById(R.id.txt_wages);
        TextView txt_subsidy = (TextView)header.findViewById(R.id.txt_subsidy);
        TextView smallTitle = (TextView)header.findViewById(R.id.small_title);
        TextView yuan = (TextView)header.findViewById(R.id.yuan);
        TextView txt_position = (TextView)header.findViewById(R.id.txt_position);
        ImageView iv_weekpay_log = (ImageView)header.findViewById(R.id.iv_weekpay_log);
        ImageView iv_subsidy = (ImageView)header.findViewById(R.id.iv_subsidy);

        // Strips "元" and spaces, then appends one "元". Example: "4000 - 5000元" becomes
        // "4000-5000元"; the span 0–9 is pink, 16dp and bold, and the span 9–10 is grey and
        // vertically centred at 12.
        if (!TextUtils.isEmpty(recomendWage)) {//工价

            String fitRecomendWage = recomendWage;
            if (recomendWage.contains("元")) {
                fitRecomendWage = recomendWage.replace("元","");
            }
            String recruitSalary = fitRecomendWage.replace(" ", "");

            String unit = "元";
            String text = recruitSalary + unit;
            SpannableString ss = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan  = new ForegroundColorSpan(Color.parseColor("#f85578"));
            ss.setSpan(foregroundColorSpan,0,recruitSalary.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16,true);
            ss.setSpan(absoluteSizeSpan,0,recruitSalary.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            ss.setSpan(styleSpan, 0, recruitSalary.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            ForegroundColorSpan foregroundColorSpan2  = new ForegroundColorSpan(Color.parseColor("#666666"));
            ss.setSpan(foregroundColorSpan2,recruitSalary.length(),recruitSalary.length()+unit.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new CustomVerticalCenterSpan(getContext(), 12),recruitSalary.length(),recruitSalary.length()+unit.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            txt_wages.setText(ss);
        }
        if (!TextUtils.isEmpty(recomendSubsidy)) {//补贴
            // Spaces are removed; flag then picks the caption and whether the separate yuan view
            // shows.
            String recruitSalary = recomendSubsidy.replace(" ", "");
            if (flag == true){
                smallTitle.setText("工价:");
                yuan.setVisibility(View.GONE);
            }else {
                smallTitle.setText("补贴:");
                yuan.setVisibility(View.VISIBLE);
            }
            judegIsWhichUnit(recruitSalary,txt_subsidy);

        }
        if (!TextUtils.isEmpty(cacheCompanyName)){

            // Names longer than 9 characters get a line break after the ninth, so "ABCDEFGHIJKL"
            // becomes "ABCDEFGHI\nJKL", and the badge background changes. The field itself is
            // rewritten, so banner clicks pass the name with the break in it.
            if (cacheCompanyName.length() > 9) {
                cacheCompanyName = cacheCompanyName.substring(0,9) + "\n" + cacheCompanyName.substring(9,cacheCompanyName.length());
                iv_subsidy.setImageDrawable(null);
                iv_subsidy.setBackgroundResource(R.mipmap.img_jinrituijian_zhong2);
            }
            txt_position.setText(cacheCompanyName);

        }

        if (isShowBannerWeekPayLogo)
            iv_weekpay_log.setVisibility(VISIBLE);
        else iv_weekpay_log.setVisibility(GONE);

        // Configures and starts the banner with auto-play every 3000 ms; a tap opens the banner's
        // recruit id with the cached name and tags, whatever image was tapped.
        banner = (RecommendJobBanner) header.findViewById(R.id.banner);
        //设置banner样式 (显示圆形指示器和标题)
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);

        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);

        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());

        //设置图片集合
        banner.setImages(urls);

        //设置轮播的动画效果
        banner.setBannerAnimation(Transformer.DepthPage);

        //设置是否自动轮播
        banner.isAutoPlay(true);

        //设置轮播时间
        banner.setDelayTime(3000);

        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                jumpToJobDetail(bannerRecrutId,cacheCompanyName,cacheTagList,activity);
            }
        });
        banner.start();
        // The header is set again and the adapter notified on each call, so a refresh redraws it
        // with the new fields.
        findJobContainBannerAdapter.setHeaderView(header);
        findJobContainBannerAdapter.notifyDataSetChanged();
    }

    /**
     * Click contract that carries the clicked item's company name and tag list along with its
     * position.
     */
    public interface OnItemClickListener {//条目的点击监听
        void onItemClick(View view, int position, String commpanyName, List<RecruitInfosBean.RecruitTagsBean> tagList);
    }

    public interface OnItemLongClickListener {//条目的长按监听
        void onItemLongClick(View view, int position);
    }

    /**
     * Shrinks the unit only for text ending in "/小时" or "/天"; any other text is shown as is.
     */
    private void judegIsWhichUnit(String allString,TextView textView){
        if (allString.endsWith("/小时")){

            controlUnitPaySize("小时",allString,textView);

        }
        else if (allString.endsWith("/天")){
            controlUnitPaySize("天",allString,textView);
        }
        else textView.setText(allString);
    }

    private void controlUnitPaySize(String tragetString,String allString,TextView textView){

        // Scales from the first occurrence of the unit word to the end by 0.8. Example: "25/小时"
        // has the unit at index 3, so characters 3–5 shrink and "25/" keeps full size.
        int index = allString.indexOf(tragetString);
        SpannableString spannableString = new SpannableString(allString);
        RelativeSizeSpan sizeSpan07 = new RelativeSizeSpan(0.8f);
        spannableString.setSpan(sizeSpan07, index, allString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
    /**
     * 根据是否登录，是否有未读消息  显示和隐藏消息提示
     */
    public void showOrDismissMsgTip(Boolean isShowMsgTip){

        if (isShowMsgTip && WoDaSdk.getInstance().loginAuto()) {

            // Removes the foreground image so the animated background is visible.
            iv_message.setImageDrawable(null);
            iv_message.setBackgroundResource(R.drawable.message_animation);
            iv_phone_drawable = (AnimationDrawable) iv_message.getBackground();
            iv_phone_drawable.start();
        }
        else {
            iv_message.clearAnimation();
            iv_message.setBackgroundResource(R.mipmap.icon_message);
        }
    }

    /**
     * Runs ShowBanner for SUCCESS and ignores any other message.
     */
    class MyHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                case SUCCESS:
                    ShowBanner();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取经纪人的信息
     */
    private void getBrokerInfo(){

        // With status 0 it dials the returned broker's mobile, or the hotline if the bean is null;
        // any other status shows a toast of the code followed by the description.
        WoDaSdk.getInstance().getBrokerModule().getMyBrokerInfo(3, new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode==0){
                    infoBean = (BrokerInfoResBean) responseData;

                    if (infoBean == null)
                        showConsultDialog(getContext());
                    else
                        dialPhoneNumber(infoBean.getMobile());
                }else {
                    RunUIToastUtils.setToast(statusCode+description);
                }
            }
        });
    }

    /**
     * 拨打客服电话
     * @param cx 上下文对象
     */
    private void showConsultDialog(Context cx) {

        // The hotline number comes from a string resource.
        dialPhoneNumber(cx.getString(R.string.consultation_number));

    }

    private void goToOtherActivity(Class destinaActivity){

        Intent intent = new Intent(activity,destinaActivity);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_translate_left_one,
                R.anim.anim_translate_right_one);
    }
    /**
     * Only the id travels in the intent, under "RecruitId"; the company name and tags go through
     * the static DataTransferHelper, so they are set before the activity starts.
     */
    private void jumpToJobDetail(int id,String commpanyName,List<RecruitInfosBean.RecruitTagsBean> taglist,Activity activity){
        Intent intent = new Intent(activity, JobDetailActivity.class);
        intent.putExtra("RecruitId",id);
        DataTransferHelper.setCommpanyName(commpanyName);
        DataTransferHelper.setTagList(taglist);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_translate_left_one,
                R.anim.anim_translate_right_one);
    }
    /**
     * 拨打电话
     * @param phoneNumber 电话号码
     */
    public void dialPhoneNumber(String phoneNumber) {

        // ACTION_DIAL opens the dialer with the number filled in and places no call. The
        // resolveActivity check avoids ActivityNotFoundException when no dialer exists.
        if (getContext() != null) {

            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {

                getContext().startActivity(intent);
            }
        }
    }

    public void scrollToTop() {
        // Position 0 is the banner header once the adapter has one.
        mRecyclerView.smoothScrollToPosition(0);
    }

    void scrollToTopEvent(){
        // Scrolls the list on every ScrollToTopEvent posted to RxBus while the subscription lasts.
        rxSbscription = RxBus.getInstance().toObserverable(ScrollToTopEvent.class).subscribe(new Action1<ScrollToTopEvent>() {
            @Override
            public void call(ScrollToTopEvent findJobScrollToTopEvent) {
                scrollToTop();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching unsubscribes, so a view attached again would miss scroll events without this
        // re-subscription.
        if (rxSbscription == null || rxSbscription.isUnsubscribed())
            scrollToTopEvent();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops RxBus from delivering events to a view that is no longer in a window.
        if (rxSbscription != null && !rxSbscription.isUnsubscribed())
            rxSbscription.unsubscribe();
        super.onDetachedFromWindow();
    }


}
