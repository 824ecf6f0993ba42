/*
 * Builds and holds one Retrofit client for the app's JSON HTTP API and exposes each endpoint as a
 * method that turns a ReqBody into a Call from the shared RetrofitService and hands it the
 * caller's Callback. getInstance runs the private constructor, which takes the base URL from a
 * system property or from a stored index into urls. It pairs that URL with an OkHttp client from
 * getOKClient that logs each exchange and times out after 20 seconds. The static retrofit and
 * service fields are shared state: changeApiBaseUrl replaces both and stamps mUrlChangeTime, and
 * checkBaseUrl uses that stamp to leave the standby server after five hours. Endpoint methods read
 * service only when called, so a base URL change affects calls built afterwards, never calls
 * already enqueued.
 */
package ink.woda.laotie.core.network;

import android.support.annotation.NonNull;
import android.util.Log;

import ink.woda.laotie.MyApplication;
import ink.woda.laotie.adapter.UserComplainListResBean;
import ink.woda.laotie.bean.AccountListBean;
import ink.woda.laotie.bean.AddCommentResponseBean;
import ink.woda.laotie.bean.AskResponseBean;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.BindingBankCards;
import ink.woda.laotie.bean.BrokerChangeList;
import ink.woda.laotie.bean.BrokerChangeStatusInfo;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.BrokerLabelsResBean;
import ink.woda.laotie.bean.CallTransferResBean;
import ink.woda.laotie.bean.CareerInfoListResBean;
import ink.woda.laotie.bean.CertResBean;
import ink.woda.laotie.bean.CheckTokenResBean;
import ink.woda.laotie.bean.ConfigDataResBean;
import ink.woda.laotie.bean.CredentialResBean;
import ink.woda.laotie.bean.EnrollResBean;
import ink.woda.laotie.bean.FollowedRecruitListResBean;
import ink.woda.laotie.bean.GetCommentResBean;
import ink.woda.laotie.bean.GetFamousEntRankResBean;
import ink.woda.laotie.bean.GetLabelRankResBean;
import ink.woda.laotie.bean.GetQuestionResBean;
import ink.woda.laotie.bean.GetResponseBean;
import ink.woda.laotie.bean.GetWithdrawStatusBean;
import ink.woda.laotie.bean.HubAreaResBean;
import ink.woda.laotie.bean.HubResBean;
import ink.woda.laotie.bean.ImportRecommendBean;
import ink.woda.laotie.bean.LoginResBean;
import ink.woda.laotie.bean.MoneyResBean;
import ink.woda.laotie.bean.MsgCountResBean;
import ink.woda.laotie.bean.MsgListBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.QPraiseResponseBean;
import ink.woda.laotie.bean.QaListBean;
import ink.woda.laotie.bean.RankListResBean;
import ink.woda.laotie.bean.RankingListBean;
import ink.woda.laotie.bean.ReceiveAmountBean;
import ink.woda.laotie.bean.RecommendFeeBean;
import ink.woda.laotie.bean.RecommendListBean;
import ink.woda.laotie.bean.RecommendRecBean;
import ink.woda.laotie.bean.RecruitCategorysResBean;
import ink.woda.laotie.bean.RecruitListResBean;
import ink.woda.laotie.bean.RecruitResBean;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.bean.SerTimStampResBean;
import ink.woda.laotie.bean.SubsidyRemindBean;
import ink.woda.laotie.bean.UpdateResBean;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.bean.UserLogin;
import ink.woda.laotie.utils.ConfigLoad;
import ink.woda.laotie.utils.JsonFormat;
import ink.woda.laotie.utils.PreferenceUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/*
 *
 * 网络框架采用
 * retrofit 实现网络访问
 * 本类实现retrofit服务相关参数配置  实现全局service实例
 */

public class NetWorkUtils {
    /**
     * Static, so changeApiBaseUrl can replace it from a static context; checkBaseUrl reads its
     * base URL to tell whether the standby server is in use.
     */
    private static Retrofit retrofit;

    /**
     * volatile so the double-checked locking in getInstance never hands another thread a reference
     * to an instance whose constructor has not finished.
     */
    private static volatile NetWorkUtils mInstance = null;
    /**
     * Proxy created from retrofit. Every endpoint method below reads it at call time, so it must
     * be rebuilt whenever retrofit is, as both the constructor and changeApiBaseUrl do.
     */
    private static RetrofitService service;
    /**
     * Wall-clock milliseconds of the last changeApiBaseUrl call; it stays 0 until that method
     * first runs.
     */
    public static long mUrlChangeTime;
    /**
     * Counted in seconds: 5 * 60 * 60 = 18000, the figure checkBaseUrl compares with the seconds
     * elapsed since mUrlChangeTime.
     */
    public static int mUrlChangeTimeout = 5 * 60 * 60; //切换后固定使用时间为5小时
    /**
     * checkBaseUrl matches this with String.equals against retrofit's base URL text, so the
     * scheme, port and trailing slash must match exactly for the standby check to fire.
     */
    public static final String mStandByServerUrl = "http://192.168.199.234:8081/";
    /**
     * The address checkBaseUrl moves back to once the standby period has run out.
     */
    public static final String mUrl = "http://api.example/";
    public static final String webUrl = "http://203.0.113.10:11/";
    /**
     * Candidate base URLs for the constructor, picked by the stored chosen_url_index. The stored
     * index must lie between 0 and 3, or the array lookup throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] urls = {
            "http://api.example",
            "http://192.168.199.134",
            "http://203.0.113.11",
            "http://203.0.113.12"
    };

    /**
     * Private, so getInstance is the only way in. Besides the instance, it fills the static
     * retrofit and service fields that every endpoint method depends on.
     */
    private NetWorkUtils() {
        OkHttpClient client = getOKClient();

        // Defaults to 0, the first entry of urls, when no index has been stored yet.
        int urls_index = PreferenceUtils.getInt("chosen_url_index", 0);
        // A laotie.server.url system property, when set, wins over the stored choice. Otherwise
        // the indexed entry of urls is used, for example index 2 selects the third address.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("laotie.server.url", urls[urls_index]))
                .addConverterFactory(JacksonConverterFactory.create())
                .client(client)
                .build();
        // Created last because the service proxy is derived from the retrofit instance just built.
        service = retrofit.create(RetrofitService.class);
    }

    /**
     * Double-checked locking. The unlocked null test skips the lock once the instance exists. The
     * second test inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static NetWorkUtils getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkUtils.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkUtils();
                }
            }
        }
        return mInstance;
    }


    /**
     * Builds a new client on every call, so the constructor and each changeApiBaseUrl get a
     * separate client, each with its own connection pool, rather than sharing one.
     */
    private OkHttpClient getOKClient() {

        // 日志拦截器
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every line OkHttp logs goes through JsonFormat.format and then to logcat under
                // the NetCat tag.
                Log.i("NetCat" , "" + JsonFormat.format(message));
            }
        });
        // BASIC logs the request and response lines only, with no headers or bodies.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The log interceptor is application-level and runs once per call, before the network
        // interceptor, which runs for each network request, redirects included. Write, read and
        // connect timeouts are each 20 seconds.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new NetWorkUtils.NetInterceptor())
                .addInterceptor(logInterceptor)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)

                .build();
    }

    /**
     * Network-level interceptor registered by getOKClient. As a non-static inner class it keeps a
     * reference to the NetWorkUtils instance that built it.
     */
    private class NetInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();

            Request.Builder newBuild = request.newBuilder();
            // 默认请求json
            newBuild.addHeader("Content-Type", "application/json");

            return chain.proceed(request);
        }
    }

    /**
     * 获取服务器时间戳
     **/
    public void getServTimeStamp(Callback<GetResponseBean<SerTimStampResBean>> callback) {
        Call<GetResponseBean<SerTimStampResBean>> call = service.getServTimeStamp();
        // enqueue returns at once and runs the request on OkHttp's dispatcher threads. On Android,
        // Retrofit then delivers the callback on the main thread, as it does for every enqueued
        // call below.
        call.enqueue(callback);
    }

    /**
     * Takes no request body; the configuration arrives wrapped in PostResponseBean.
     */
    public void getServerConfig(Callback<PostResponseBean<ConfigDataResBean>> callback) {
        Call<PostResponseBean<ConfigDataResBean>> stringCall = service.getServerConfig();

        stringCall.enqueue(callback);
    }

    public void regLogin(ReqBody reqBody, Callback<PostResponseBean<LoginResBean>> callback) {
        // The parsed LoginResBean arrives inside PostResponseBean; login further down returns a
        // different, unwrapped type.
        Call<PostResponseBean<LoginResBean>> stringCall = service.regLogin(reqBody);

        stringCall.enqueue(callback);

    }

    public void getCertCode(ReqBody reqBody, Callback<CertResBean> callback) {
        // Unlike most endpoints here, the callback type is CertResBean itself, not wrapped in
        // PostResponseBean, so the converter maps the whole response body onto it.
        Call<CertResBean> stringCall = service.getCertCode(reqBody);

        stringCall.enqueue(callback);
    }

    public void checkToken(ReqBody reqBody, Callback<PostResponseBean<CheckTokenResBean>> callback) {
        // checkToken and tokenCheck both take a ReqBody and deliver a PostResponseBean of
        // CheckTokenResBean, but they call different service methods.
        Call<PostResponseBean<CheckTokenResBean>> stringCall = service.checkToken(reqBody);
        stringCall.enqueue(callback);
    }

    /**
     * Rebuilds retrofit and service for newApiBaseUrl with a new client from getOKClient and
     * records when the switch happened. It calls getInstance first, so if no instance exists yet,
     * the constructor runs and its URL choice is then replaced here. Retrofit rejects a base URL
     * whose path does not end in a slash, for example one ending in /api.
     */
    public static void changeApiBaseUrl(String newApiBaseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(newApiBaseUrl)
                .addConverterFactory(JacksonConverterFactory.create())
                .client(getInstance().getOKClient())
                .build();

        service = retrofit.create(RetrofitService.class);
        // Stamped after the swap so checkBaseUrl measures the standby period from the moment the
        // new service exists.
        mUrlChangeTime = System.currentTimeMillis();
    }

    /**
     * Does nothing unless the current base URL is the standby server. Then, once more than
     * mUrlChangeTimeout seconds have passed since the last switch, it returns to mUrl. It acts
     * only when called, so the move back happens at the first check after five hours, not at the
     * five-hour mark itself.
     */
    public void checkBaseUrl() {
        if (retrofit.baseUrl().toString().equals(mStandByServerUrl)) {
            long nowTime = System.currentTimeMillis();
            // The cast binds before the division, so the millisecond difference is narrowed to int
            // and then divided by 1000. A check 18,001,500 ms after the switch gives 18001
            // seconds, over 18000, and switches back. Exactly 18,000,000 ms gives 18000 and keeps
            // the standby server.
            int diffTime = (int) (nowTime - mUrlChangeTime)/1000;
            if (diffTime > mUrlChangeTimeout) {
                changeApiBaseUrl(mUrl);
            }
        }
    }

    public void getAccountList(ReqBody reqBody, Callback<PostResponseBean<AccountListBean>> callback) {
        // The account list arrives wrapped in PostResponseBean.
        Call<PostResponseBean<AccountListBean>> call = service.getAccountList(reqBody);
        call.enqueue(callback);
    }

    // 查询提现状态
    public void getWithdrawStatus(ReqBody reqBody, Callback<GetWithdrawStatusBean> callback) {
        // The withdrawal status is mapped straight onto GetWithdrawStatusBean, with no
        // PostResponseBean wrapper.
        Call<GetWithdrawStatusBean> call = service.getWithdrawStatus(reqBody);
        call.enqueue(callback);
    }

    // 提交提现请求
    public void withdraw(ReqBody reqBody, Callback<PostResponseBean> callback) {
        // With the raw PostResponseBean type, the converter has no type argument for the payload,
        // so any data the server returns is not bound to a specific bean class. The same applies
        // to every raw PostResponseBean callback below.
        Call<PostResponseBean> call = service.withdraw(reqBody);
        call.enqueue(callback);
    }

    // 绑定银行卡
    public void bindBankCard(ReqBody reqBody, Callback<PostResponseBean<BankCardResBean>> callback) {
        // The new card's details arrive as BankCardResBean inside PostResponseBean.
        Call<PostResponseBean<BankCardResBean>> call = service.bindBankCard(reqBody);
        call.enqueue(callback);
    }

    // 获取用户绑定的银行卡列表
    public void getBankCardList(ReqBody reqBody, Callback<BindingBankCards> callback) {
        // The card list is mapped straight onto BindingBankCards, with no wrapper.
        Call<BindingBankCards> call = service.getBankCardList(reqBody);
        call.enqueue(callback);
    }

    // 设置用户默认银行卡
    public void setDefaultBankCard(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.setDefaultBankCard(reqBody);
        call.enqueue(callback);
    }

    // 解除银行卡绑定
    public void unbindBankCard(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.unbindBankCard(reqBody);
        call.enqueue(callback);
    }

    // 查询账户总金额
    public void getTotalMoney(ReqBody reqBody, Callback<MoneyResBean> callback) {
        // The total is mapped straight onto MoneyResBean, with no wrapper.
        Call<MoneyResBean> call = service.getTotalMoney(reqBody);
        call.enqueue(callback);
    }

    // 获取我的经纪人信息
    public void getMyBrokerInfo(ReqBody reqBody, Callback<PostResponseBean<BrokerInfoResBean>> callback) {
        Call<PostResponseBean<BrokerInfoResBean>> call = service.getMyBrokerInfo(reqBody);
        call.enqueue(callback);
    }

    // 获取经纪人标签
    public void getLabels(ReqBody reqBody, Callback<BrokerLabelsResBean> callback) {
        Call<BrokerLabelsResBean> call = service.getLabels(reqBody);
        call.enqueue(callback);
    }

    // 给经纪人点赞
    public void addPraise(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.addPraise(reqBody);
        call.enqueue(callback);
    }

    public void getHelp(ReqBody reqBody, Callback<PostResponseBean> callback) {
        // Reports only the wrapper-level result, the same shape as addPraise above.
        Call<PostResponseBean> call = service.getHelp(reqBody);
        call.enqueue(callback);
    }

    // 获取经纪人变更列表
    public void getChangeList(ReqBody reqBody, Callback<BrokerChangeList> callback) {
        // The change list is mapped straight onto BrokerChangeList, while getChangeStatus below
        // wraps its payload in PostResponseBean.
        Call<BrokerChangeList> call = service.getChangeList(reqBody);
        call.enqueue(callback);
    }

    // 获取经纪人变更状态
    public void getChangeStatus(ReqBody reqBody, Callback<PostResponseBean<BrokerChangeStatusInfo>> callback) {
        Call<PostResponseBean<BrokerChangeStatusInfo>> call = service.getChangeStatus(reqBody);
        call.enqueue(callback);
    }

    // 经纪人变更申请
    public void changeBroker(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.changeBroker(reqBody);
        call.enqueue(callback);
    }

    // 关注招工
    public void followRecruit(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.followRecruit(reqBody);
        call.enqueue(callback);
    }

    // 获取被关注的招工列表
    public void getFollowedRecruitList(ReqBody reqBody, Callback<FollowedRecruitListResBean> callback) {
        Call<FollowedRecruitListResBean> call = service.getFollowedRecruitList(reqBody);
        call.enqueue(callback);
    }

    // 获取招工推荐页相关招工信息
    public void getRecommendRecruitDetail(ReqBody reqBody, Callback<RecommendRecBean> callback) {
        Call<RecommendRecBean> call = service.getRecommendRecruitDetail(reqBody);
        call.enqueue(callback);
    }

    // 获取招工分类
    public void getRecruitCategorys(ReqBody reqBody, Callback<RecruitCategorysResBean> callback) {
        Call<RecruitCategorysResBean> call = service.getRecruitCategorys(reqBody);
        call.enqueue(callback);
    }

    // 获取招工详情
    public void getRecruitDetail(ReqBody reqBody, Callback<RecruitResBean> callback) {
        Call<RecruitResBean> call = service.getRecruitDetail(reqBody);
        call.enqueue(callback);
    }

    // 获取招工列表  分区列表
    public void getRecruitList(ReqBody reqBody, Callback<RecruitListResBean> callback) {
        Call<RecruitListResBean> call = service.getRecruitList(reqBody);
        // getRecruitList and searchRecruit both deliver RecruitListResBean, so one callback type
        // can serve both the partitioned list and the search results.
        call.enqueue(callback);
    }

    // 获取招工列表  搜索
    public void searchRecruit(ReqBody reqBody, Callback<RecruitListResBean> callback) {
        Call<RecruitListResBean> call = service.searchRecruit(reqBody);
        call.enqueue(callback);
    }

    // 取消关注
    public void unFollowRecruit(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.unFollowRecruit(reqBody);
        call.enqueue(callback);
    }

    // 保存图片路径链接
    public void uploadContractList(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.uploadContractList(reqBody);
        call.enqueue(callback);
    }

    // 添加工作经历
    public void addWorkExperience(ReqBody request, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.addWorkExperience(request);
        call.enqueue(callback);
    }

    // 获取工作经历
    public void getCareerList(ReqBody request, Callback<CareerInfoListResBean> callback) {
        Call<CareerInfoListResBean> call = service.getCareerList(request);
        call.enqueue(callback);
    }

    // 修改离职时间
    public void modifyLeaveDate(ReqBody request, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.modifyLeaveDate(request);
        call.enqueue(callback);
    }

    // 上传第三方的打工卡
    public void uploadThirdPartyBadge(ReqBody request, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.uploadThirdPartyBadge(request);
        call.enqueue(callback);
    }

    // 添加老铁推荐
    public void addRecommends(ReqBody reqBody, Callback<ImportRecommendBean> callback) {
        Call<ImportRecommendBean> call = service.addRecommends(reqBody);
        // Shares ImportRecommendBean as its response type with addRecommendsSync below, but the
        // two go to separate service methods.
        call.enqueue(callback);
    }

    // 账户同步用户手机通讯录
    public void addRecommendsSync(ReqBody reqBody, Callback<ImportRecommendBean> callback) {
        Call<ImportRecommendBean> call = service.addRecommendsSync(reqBody);
        call.enqueue(callback);
    }

    // 我的老铁推荐列表
    public void getMyRecommends(ReqBody request, Callback<RecommendListBean> callback) {
        Call<RecommendListBean> call = service.getMyRecommends(request);
        call.enqueue(callback);
    }

    // 老铁推荐费结算信息
    public void getRecommendFee(ReqBody reqBody, Callback<PostResponseBean<RecommendFeeBean>> callback) {
        Call<PostResponseBean<RecommendFeeBean>> call = service.getRecommendFee(reqBody);
        call.enqueue(callback);
    }

    // 了解排名
    public void getRecommendedRankingList(ReqBody reqBody, Callback<PostResponseBean<RankingListBean>> callback) {
        Call<PostResponseBean<RankingListBean>> call = service.getRecommendedRankingList(reqBody);
        call.enqueue(callback);
    }

    // 老铁进展 搜索
    public void searchRecommends(ReqBody reqBody, Callback<RecommendListBean> callback) {
        Call<RecommendListBean> call = service.searchRecommends(reqBody);
        call.enqueue(callback);
    }

    public void searchRecommendsByStatus(ReqBody reqBody, Callback<RecommendListBean> callback) {
        // Delivers the same RecommendListBean as getMyRecommends and searchRecommends, so one list
        // callback can handle all three.
        Call<RecommendListBean> call = service.searchRecommendsByStatus(reqBody);
        call.enqueue(callback);
    }

    // 老铁进展 获取消息列表
    public void getMsgList(ReqBody reqBody, Callback<MsgListBean> callback) {
        Call<MsgListBean> call = service.getMsgList(reqBody);
        call.enqueue(callback);
    }

    // 老铁进展 获取新消息条数
    public void getNewMsgCount(ReqBody reqBody, Callback<PostResponseBean<MsgCountResBean>> callback) {
        // The new-message count arrives as MsgCountResBean inside PostResponseBean, while
        // getMsgList above maps its list without a wrapper.
        Call<PostResponseBean<MsgCountResBean>> call = service.getNewMsgCount(reqBody);
        call.enqueue(callback);
    }

    // 老铁进展 设置消息已读
    public void setMsgRead(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.setMsgRead(reqBody);
        call.enqueue(callback);
    }

    // 获取集合点详情
    public void getHubDetail(ReqBody reqBody, Callback<HubResBean> callback) {
        Call<HubResBean> call = service.getHubDetail(reqBody);
        call.enqueue(callback);
    }

    // 地区集合点列表
    public void getHubList(ReqBody reqBody, Callback<HubAreaResBean> callback) {
        Call<HubAreaResBean> call = service.getHubList(reqBody);
        call.enqueue(callback);
    }

    // 员工删除报名记录
    public void delEnroll(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.delEnroll(reqBody);
        call.enqueue(callback);
    }

    // 释放中介费
    public void freeEnroll(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.freeEnroll(reqBody);
        call.enqueue(callback);
    }

    // 获取报名详情
    public void getEnrollInfo(ReqBody reqBody, Callback<EnrollResBean> callback) {
        Call<EnrollResBean> call = service.getEnrollInfo(reqBody);
        call.enqueue(callback);
    }

    // 打工卡
    public void putWorkCard(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.putWorkCard(reqBody);
        call.enqueue(callback);
    }

    // 关闭报名
    public void closeEnroll(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.closeEnroll(reqBody);
        call.enqueue(callback);
    }

    // 放弃报名
    public void giveUpEnroll(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.giveUpEnroll(reqBody);
        call.enqueue(callback);
    }

    public void setInterviewResult(ReqBody reqBody, Callback<PostResponseBean> callback) {
        // Reports only the wrapper-level result of recording the interview outcome.
        Call<PostResponseBean> call = service.setInterviewResult(reqBody);
        call.enqueue(callback);
    }

    public void userComplain(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.userComplain(reqBody);
        call.enqueue(callback);
    }

    // 一键呼叫
    public void callTransfer(ReqBody reqBody, Callback<PostResponseBean<CallTransferResBean>> callback) {
        Call<PostResponseBean<CallTransferResBean>> call = service.callTransfer(reqBody);
        call.enqueue(callback);
    }

    // 申请领取补助
    public void auditSubsidy(ReqBody reqBody, Callback<PostResponseBean<ReceiveAmountBean>> callback) {
        // auditSubsidy and delSubsidyReminder both deliver ReceiveAmountBean inside
        // PostResponseBean.
        Call<PostResponseBean<ReceiveAmountBean>> call = service.auditSubsidy(reqBody);
        call.enqueue(callback);
    }

    // 加入补助提醒
    public void addSubsidyReminder(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.addSubsidyReminder(reqBody);
        call.enqueue(callback);
    }

    // 取消补助提醒
    public void delSubsidyReminder(ReqBody reqBody, Callback<PostResponseBean<ReceiveAmountBean>> callback) {
        Call<PostResponseBean<ReceiveAmountBean>> call = service.delSubsidyReminder(reqBody);
        call.enqueue(callback);
    }

    // 领取补助
    public void receiveSubsidy(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.receiveSubsidy(reqBody);
        call.enqueue(callback);
    }

    // 获取补助提醒信息
    public void getSubsidyReminderInfo(ReqBody reqBody, Callback<SubsidyRemindBean> callback) {
        Call<SubsidyRemindBean> call = service.getSubsidyReminderInfo(reqBody);
        call.enqueue(callback);
    }

    // 设置补助接收信息
    public void setSubsidyReceiveInfo(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.setSubsidyReceiveInfo(reqBody);
        call.enqueue(callback);
    }

    // 上传打卡记录
    public void putCheckinRecord(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.putCheckinRecord(reqBody);
        call.enqueue(callback);
    }


    // 设置补助发放状态
    public void setSubsidyStatus(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.setSubsidyStatus(reqBody);
        call.enqueue(callback);
    }

    public void setUserComplainReadStatus(ReqBody reqBody, Callback<PostResponseBean> callback) {
        // Reports only the wrapper-level result.
        Call<PostResponseBean> call = service.setUserComplainReadStatus(reqBody);
        call.enqueue(callback);
    }

    public void userSubsidyComplain(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.userSubsidyComplain(reqBody);
        call.enqueue(callback);
    }

    public void getUserComplainList(ReqBody reqBody, Callback<PostResponseBean<UserComplainListResBean>> callback) {
        // The payload type UserComplainListResBean is imported from the adapter package, unlike
        // the other response beans, which come from the bean package.
        Call<PostResponseBean<UserComplainListResBean>> call = service.getUserComplainList(reqBody);
        call.enqueue(callback);
    }

    // 查询用户老信息
    public void getOldSubsidy(ReqBody reqBody, Callback<PostResponseBean<OldSubsidyResBean>> callback) {
        // OldSubsidyResBean has no import, so Java resolves it from this class's own package.
        Call<PostResponseBean<OldSubsidyResBean>> call = service.getOldSubsidy(reqBody);
        call.enqueue(callback);
    }

    // 老用户提交补助
    public void oldSubsidyApply(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.oldSubsidyApply(reqBody);
        call.enqueue(callback);
    }

    public void getAliSTS(ReqBody reqBody, Callback<PostResponseBean<CredentialResBean>> callback) {
        // Asynchronous form. The overload below takes the same ReqBody but blocks until the result
        // is in.
        Call<PostResponseBean<CredentialResBean>> call = service.getAliSTS(reqBody);
        call.enqueue(callback);
    }

    /**
     * Runs the request on the calling thread through execute and returns the parsed body. It
     * returns null when execute throws IOException, and also on a non-2xx status, because Retrofit
     * then leaves body() null. Because it blocks, it must not run on Android's main thread, where
     * network access throws NetworkOnMainThreadException.
     */
    public PostResponseBean<CredentialResBean> getAliSTS(ReqBody reqBody) {
        Call<PostResponseBean<CredentialResBean>> call = service.getAliSTS(reqBody);
        PostResponseBean<CredentialResBean> resBean = null;
        try {
            resBean = call.execute().body();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return resBean;
    }

    public void getAliEndPoint(ReqBody reqBody, Callback<PostResponseBean<String>> callback) {
        // The wrapper's payload is bound as a plain String rather than a bean.
        Call<PostResponseBean<String>> call = service.getAliEndPoint(reqBody);
        call.enqueue(callback);
    }

    public void submitIDCard(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.submitIDCard(reqBody);
        call.enqueue(callback);
    }

    public void getUserInfo(ReqBody reqBody, Callback<UserInfoResBean> callback) {
        // The user data is mapped straight onto UserInfoResBean, with no wrapper.
        Call<UserInfoResBean> call = service.getUserInfo(reqBody);
        call.enqueue(callback);
    }

    public void modifyGender(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.modifyGender(reqBody);
        call.enqueue(callback);
    }

    public void modifyHeadPortrait(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.modifyHeadPortrait(reqBody);
        call.enqueue(callback);
    }

    public void modifyName(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.modifyName(reqBody);
        call.enqueue(callback);
    }

    public void modifyPhoneNum(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.modifyPhoneNum(reqBody);
        call.enqueue(callback);
    }

    public void login(ReqBody reqBody, Callback<UserLogin> callback) {
        // Delivers UserLogin directly, unlike regLogin above, which wraps LoginResBean in
        // PostResponseBean.
        Call<UserLogin> call = service.login(reqBody);
        call.enqueue(callback);
    }

    public void logout(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.logout(reqBody);
        call.enqueue(callback);
    }

    public void tokenCheck(ReqBody reqBody, Callback<PostResponseBean<CheckTokenResBean>> callback) {
        Call<PostResponseBean<CheckTokenResBean>> call = service.tokenCheck(reqBody);
        call.enqueue(callback);
    }

    public void checkId(ReqBody reqBody, Callback<PostResponseBean> callback) {
        Call<PostResponseBean> call = service.checkId(reqBody);
        call.enqueue(callback);
    }

    public void getFamousEntRank(ReqBody reqBody, Callback<PostResponseBean<GetFamousEntRankResBean>> callback){
        // The ranking payload arrives as GetFamousEntRankResBean inside PostResponseBean;
        // getLabelRank and getRecommendRank below follow the same pattern with their own bean
        // types.
        Call<PostResponseBean<GetFamousEntRankResBean>> call=service.getFamousEntRank(reqBody);
        call.enqueue(callback);
    }

    public void getLabelRank(ReqBody reqBody, Callback<PostResponseBean<GetLabelRankResBean>> callback){
        Call<PostResponseBean<GetLabelRankResBean>> call=service.getLabelRank(reqBody);
        call.enqueue(callback);
    }

    public void getRecommendRank(ReqBody reqBody, Callback<PostResponseBean<RankListResBean>> callback){
        Call<PostResponseBean<RankListResBean>> call=service.getRecommendRank(reqBody);
        call.enqueue(callback);
    }

    public void reportSearchInfo(ReqBody reqBody, Callback<PostResponseBean> callback){
        Call<PostResponseBean> call=service.reportSearchInfo(reqBody);
        call.enqueue(callback);
    }

    public void checkUpdateWD(ReqBody reqBody, Callback<PostResponseBean<UpdateResBean>> callback){
        // The update data arrives as UpdateResBean inside PostResponseBean.
        Call<PostResponseBean<UpdateResBean>> call=service.checkUpdateWD(reqBody);
        call.enqueue(callback);
    }

    public void userAsk(ReqBody reqBody, Callback<PostResponseBean> callback){
        Call<PostResponseBean> call=service.userAsk(reqBody);
        call.enqueue(callback);
    }

    /**
     * Fetches downLoadUrl through service.downloadFile and handles the result itself, so the
     * caller gets no callback. On success, the response goes to ConfigLoad.writeSoZipToStroage and
     * then ConfigLoad.copySoToFiles. On failure, the download is requested again from
     * ConfigLoad.STANDBY_SO_ZIP.
     */
    public void downLoadSoZip(String downLoadUrl) {
        Call<ResponseBody> call = service.downloadFile(downLoadUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply without the file (an HTTP error has no body) counts as a failed download.
                if (!response.isSuccessful()) {
                    // Sends a non-2xx reply down the same path as a network error. For example, a
                    // 404 from the first address makes onFailure request STANDBY_SO_ZIP.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                Log.d("AppLoader", "download success");
                // Retrofit on Android runs this callback on the main thread, so the write and the
                // copy below run there too.
                ConfigLoad configLoad = new ConfigLoad(MyApplication.getInstance());
                configLoad.writeSoZipToStroage(response);
                Log.d("AppLoader", "write local success");
                // The copy runs only after the write has returned; the log lines between the steps
                // show how far a run got.
                configLoad.copySoToFiles();
                Log.d("AppLoader", "copy file to project success");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The standby address is tried once; when it fails too, the download ends.
                if (!ConfigLoad.STANDBY_SO_ZIP.equals(downLoadUrl)) {
                    // Goes back through getInstance and downLoadSoZip, so the retry gets a fresh
                    // Call and its own callback. Because that call passes STANDBY_SO_ZIP, the
                    // check in its onFailure stops any further retry.
                    NetWorkUtils.getInstance().downLoadSoZip(ConfigLoad.STANDBY_SO_ZIP);
                }
            }
        });

    }

    public void getQaListAll(ReqBody reqBody, Callback<PostResponseBean<QaListBean>> callback){
        // getQaListAll and getQaListEid both deliver QaListBean inside PostResponseBean.
        Call<PostResponseBean<QaListBean>> call=service.getQaListAll(reqBody);
        call.enqueue(callback);
    }

    public void askQuestion(ReqBody reqBody, Callback<PostResponseBean<AskResponseBean>> callback){
        Call<PostResponseBean<AskResponseBean>> call=service.askQuestion(reqBody);
        call.enqueue(callback);
    }

    public void addComment(ReqBody reqBody, Callback<PostResponseBean<AddCommentResponseBean>> callback){
        Call<PostResponseBean<AddCommentResponseBean>> call=service.addComment(reqBody);
        call.enqueue(callback);
    }

    public void getComments(ReqBody reqBody, Callback<PostResponseBean<GetCommentResBean>> callback){
        Call<PostResponseBean<GetCommentResBean>> call=service.getComments(reqBody);
        call.enqueue(callback);
    }

    public void getQaListEid(ReqBody reqBody, Callback<PostResponseBean<QaListBean>> callback){
        // This method's name differs in case from the service method it calls, getQaListEId.
        Call<PostResponseBean<QaListBean>> call=service.getQaListEId(reqBody);
        call.enqueue(callback);
    }

    public void questionPraise(ReqBody reqBody, Callback<PostResponseBean<QPraiseResponseBean>> callback){
        // questionPraise delivers QPraiseResponseBean, while getQuestionPraise below delivers
        // GetQuestionResBean, each inside PostResponseBean.
        Call<PostResponseBean<QPraiseResponseBean>> call=service.questionPraise(reqBody);
        call.enqueue(callback);
    }

    public void getQuestionPraise(ReqBody reqBody, Callback<PostResponseBean<GetQuestionResBean>> callback){
        Call<PostResponseBean<GetQuestionResBean>> call=service.getQuestionPraise(reqBody);
        call.enqueue(callback);
    }



}
