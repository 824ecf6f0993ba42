/*
 * Wraps asynchronous Retrofit requests made through NetWorkUtils and reports each outcome to a
 * WDSDKCallback as a code, a description and a payload. Login, cert-code, token-check and
 * server-config requests first go through checkInit. That call fetches the server timestamp once,
 * stores the server-minus-device offset and then starts the cloud endpoint and backup-config
 * fetches. The other requests send a token-bearing ReqBody directly. Most results pass through
 * onResponseCallBack, which also runs handleRespCodeError, so an expiry code clears the static
 * flags and the stored session. Session data lives in PreferenceUtils keys shared with the static
 * flags.
 */
package ink.woda.laotie.core.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.CertResBean;
import ink.woda.laotie.bean.CheckTokenResBean;
import ink.woda.laotie.bean.ConfigDataResBean;
import ink.woda.laotie.bean.CredentialResBean;
import ink.woda.laotie.bean.GetFamousEntRankResBean;
import ink.woda.laotie.bean.GetLabelRankResBean;
import ink.woda.laotie.bean.GetResponseBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.RankListResBean;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.bean.SerTimStampResBean;
import ink.woda.laotie.bean.UpdateResBean;
import ink.woda.laotie.bean.UserLogin;
import ink.woda.laotie.common.ReqBodyFactory;
import ink.woda.laotie.core.network.NetWorkUtils;
import ink.woda.laotie.core.sdk.account.WDAccountSDK;
import ink.woda.laotie.core.sdk.broker.WDBrokerSDK;
import ink.woda.laotie.core.sdk.career.WDCareerSDK;
import ink.woda.laotie.core.sdk.cert.WDCertSDK;
import ink.woda.laotie.core.sdk.enroll.WDEnrollSDK;
import ink.woda.laotie.core.sdk.hub.WDHubSDK;
import ink.woda.laotie.core.sdk.msg.WDMsgSDK;
import ink.woda.laotie.core.sdk.qa.WDQaSDK;
import ink.woda.laotie.core.sdk.recommend.WDRecommendSDK;
import ink.woda.laotie.core.sdk.recruit.WDRecruitSDK;
import ink.woda.laotie.core.sdk.subsidy.WDSubsidySDK;
import ink.woda.laotie.core.sdk.user.WDUserSDK;
import ink.woda.laotie.utils.DateUtils;
import ink.woda.laotie.utils.JacksonUtil;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.RunUIToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 单例WoDaSDK，暴露需要使用的方法
 */

public class WoDaSdk {
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * reference to a partly built object.
     */
    private static volatile WoDaSdk mInstance;
    private String             TAG = WoDaSdk.class.getSimpleName();
    /**
     * Static, so every caller shares it. While true, checkInit reports success at once without a
     * network call. handleRespCodeError resets it on expiry codes, which forces a new timestamp
     * fetch.
     */
    static Boolean             isGetserTimStapSuces = false; //初始化
    /**
     * Package-private so other classes in this package can write it. In this class only logOut
     * writes it, and it sets it to false.
     */
    static Boolean             isLogin = false; // 登陆
    /**
     * Set once a non-null backup config arrives, so getServerConfig skips further requests. It is
     * cleared together with the timestamp flag on expiry codes.
     */
    static Boolean             isGetSerConfigSuccess = false; // 获取备用服务信息

    /**
     * Private so instances come only from getInstance.
     */
    private WoDaSdk(){}

    /**
     * The outer null check avoids taking the lock after creation. The inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static WoDaSdk getInstance(){
        if(mInstance == null ){
            synchronized(WoDaSdk.class) {
                if(mInstance == null){
                    mInstance = new WoDaSdk();
                }
            }
        }
        return mInstance;
    }

    /**
     * Reads the shared static flag, so every caller of getInstance sees the same value.
     */
    public Boolean getLogin() {
        return isLogin;
    }

    /*************************************************外部接口****************************************************************/
//    调用WoDaSDK之前，需先获取服务时间戳
    public void init(){
        // Passing a null callback means the result is only seen by handleRespCodeError.
        checkInit(null);
    }

    // 检查服务时间戳
    public void checkInit(final WDSDKCallback callback) {
        // Once the timestamp has been fetched, later calls succeed with code 0 and no payload,
        // without touching the network.
        if( isGetserTimStapSuces ) {
            onResponseCallBack(callback, 0,null,null);
        } else {
            // The callback passed here is the one that sets the init flag, so concurrent checkInit
            // calls made before it fires each issue their own timestamp request.
            getServTimeStamp(new WDSDKCallback() {
                @Override
                public void onResponse(int errorcodi, String errorCodeDescription, Object responseBody) {
                    if(errorcodi == 0) {
                        // The callback payload is an untyped Object, so it is serialised to JSON
                        // and read back to obtain a typed SerTimStampResBean.
                        SerTimStampResBean serTimStampResBean = JacksonUtil.readValue(JacksonUtil.toJSon(responseBody), SerTimStampResBean.class);
                        if(serTimStampResBean !=null){
                            // The caller is notified before the delta and the flag are written. A
                            // checkInit made from inside that callback still sees the flag as
                            // false and issues another request.
                            onResponseCallBack(callback, 0, null,null);
                            // Offset between server and device clocks. For example, a server stamp
                            // of 1000 and a device stamp of 990 store 10, and loginAuto adds this
                            // value to device time to estimate server time.
                            PreferenceUtils.setInt("TimeStampDelta", serTimStampResBean.getnServTimeStamp() - DateUtils.getUnixStamp());
                            isGetserTimStapSuces = true;

                            // Runs only after the flag is true, so the checkInit inside
                            // getServerConfig succeeds immediately instead of fetching the
                            // timestamp again.
                            getAliEndPoint();
                            getServerConfig();
                        } else {
                            // The init flag stays false on this path, so the next checkInit asks
                            // for the timestamp again.
                            if( PreferenceUtils.contains("TimeStampDelta")) {
                                errorcodi = 0;
                            }
                            onResponseCallBack(callback, errorcodi, errorCodeDescription, responseBody);
                        }
                    } else {
                        // Every non-zero result from getServTimeStamp, including the
                        // network-failure code, is replaced by 800000, and its description and
                        // payload are dropped.
                        onResponseCallBack(callback, 800000, null,null);
                    }
                }
            });
        }
    }

    //获取当前服务时间戳
    public void getServTimeStamp(final WDSDKCallback callback) {
        // Maps the reply to one of four outcomes. Code 0 passes the data. Another server code
        // passes its description without data. A missing body gives 5. A transport failure gives
        // the local-network code.
        NetWorkUtils.getInstance().getServTimeStamp(new Callback<GetResponseBean<SerTimStampResBean>>() {
            @Override
            public void onResponse(Call<GetResponseBean<SerTimStampResBean>> call, Response<GetResponseBean<SerTimStampResBean>> response) {
                // Retrofit returns a null body for non-2xx HTTP statuses and for empty bodies, so
                // both cases land on code 5.
                if (response.body() != null){
                    if (response.body().getCode() == 0) {
                        onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),response.body().getData());
                    }else{
                        onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),null);
                    }
                } else {
                    onResponseCallBack(callback, 5,"no ResponseBody",null);
                }
            }
            @Override
            public void onFailure(Call<GetResponseBean<SerTimStampResBean>> call, Throwable t) {
                onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network,"网络错误",null);
            }
        });
    }

    // 获取服务器备用服务器地址
    public void getServerConfig() {
        // Skips the request once a config has been stored. A failed or empty reply leaves the flag
        // false, so a later call retries.
        if( ! isGetSerConfigSuccess  ) {
            // Waiting on checkInit makes the config request go out only after the server time
            // offset is known.
            checkInit(new WDSDKCallback() {
                @Override
                public void onResponse(int errcode, String errDescripion, Object respons) {
                    if(errcode == 0) {
                        NetWorkUtils.getInstance().getServerConfig(new Callback<PostResponseBean<ConfigDataResBean>>() {
                            @Override
                            public void onResponse(Call<PostResponseBean<ConfigDataResBean>> call, Response<PostResponseBean<ConfigDataResBean>> response) {
                                // A missing body, a non-zero code or a transport failure is
                                // dropped silently and reaches neither a callback nor
                                // handleRespCodeError.
                                if (response.body() != null){
                                    if (response.body().getCode() == 0) {
                                        ConfigDataResBean bean = response.body().getData();
                                        if(bean != null ) {
                                            isGetSerConfigSuccess = true;
                                            // Both values are persisted by key, so they survive
                                            // restarts until the next successful fetch overwrites
                                            // them.
                                            PreferenceUtils.setString("backupURL", bean.getBackupURL());
                                            PreferenceUtils.setInt("chgMainServInterval", bean.getChgMainServInterval());
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<PostResponseBean<ConfigDataResBean>> call, Throwable t) {
//                                获取备用服务器地址失败，暂不提示用户
                            }
                        });
                    }
                }
            });
        }
    }

    // 注册登陆
    public void regLogin(final String nickName, final String phone, final String centerCode, final WDSDKCallback callback) {
        // If init fails, its code, description and payload are forwarded unchanged and no login
        // request is sent.
        this.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int errorcodi, String errorCodeDescription, Object responseBody) {
                if( errorcodi == 0) {
                    // The centerCode here is the value delivered as the payload of a successful
                    // getCertCode call.
                    ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.REG_LOGIN)
                            .addPhone(phone) //手机号
                            .addNickName(nickName) //昵称
                            .addCenterCode(centerCode).createReqBody(); //登录时获取的验证码
                    NetWorkUtils.getInstance().login(reqBody, new Callback<UserLogin>() {
                        @Override
                        public void onResponse(Call<UserLogin> call, Response<UserLogin> response) {
                            if (response.body() != null){
                                if (response.body().getCode() == 0) {
                                    UserLogin userInfo = response.body();
                                    // getData is dereferenced without a null check, so a code-0
                                    // login reply is expected to carry data.
                                    PreferenceUtils.setString("Token", userInfo.getData().getToken());
                                    PreferenceUtils.setLong("Uid", userInfo.getData().getUserID());
                                    PreferenceUtils.setInt("ExpireTimeStamp", userInfo.getData().getTokenExpireTimeStamp());
                                    // Refreshes the clock offset from the login reply's server
                                    // time, which is the offset loginAuto uses when comparing
                                    // against the new expiry.
                                    PreferenceUtils.setInt("TimeStampDelta", userInfo.getData().getServerTimeStamp() - DateUtils.getUnixStamp());
                                    PreferenceUtils.setString("Phone",phone);
                                    // Success carries no payload. Callers read the session from
                                    // the preference keys written just above.
                                    onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),null);
                                }else{
                                    onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),null);
                                }
                            } else {
                                onResponseCallBack(callback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<UserLogin> call, Throwable t) {
                            onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network,"网络错误",null);
                        }
                    });
                } else {
                    onResponseCallBack(callback, errorcodi, errorCodeDescription, responseBody);
                }
            }
        });
    }

    // 获取登陆验证码
    public void getCertCode(final String phone, final WDSDKCallback callback) {
        // If init fails, its result is forwarded as-is and no code request is sent.
        this.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int errorcodi, String errorCodeDescription, Object responseBody) {
                if( errorcodi == 0) {
                    ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.GET_CERTCODE).addPhone(phone).createReqBody();
                    NetWorkUtils.getInstance().getCertCode(reqBody, new Callback<CertResBean>() {
                        @Override
                        public void onResponse(Call<CertResBean> call, Response<CertResBean> response) {
                            if (response.body() != null) {
                                if (response.body().getCode() == 0) {
                                    // On success the payload is the center code string, which the
                                    // caller passes back into regLogin.
                                    onResponseCallBack(callback, response.body().getCode(), response.body().getDesc(), response.body().getCenterCode());
                                } else {
                                    onResponseCallBack(callback, response.body().getCode(), response.body().getDesc(), null);
                                }
                            } else {
                                onResponseCallBack(callback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<CertResBean> call, Throwable t) {
                            onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, "网络错误", null);
                        }
                    });
                } else {
                    onResponseCallBack(callback, errorcodi, errorCodeDescription, responseBody);
                }
            }
        });
    }

    // 回调--处理错误码
    private void onResponseCallBack(WDSDKCallback callback, int errorcodi, String errorCodeDescription, Object responseBody) {
        // A null callback is allowed, as init relies on, and the result is then seen only by the
        // error handler below.
        if (callback != null) {
            callback.onResponse(errorcodi,errorCodeDescription,responseBody);
        }
        // Runs after the caller's callback for every routed result, so an expiry code logs the
        // user out even when nobody listens.
        handleRespCodeError(errorcodi);
    }

    //app Token检测
    public void checkToken() {
        // Built before init completes and marked as needing the stored token, which is attached
        // when the body is created.
        final ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.GET_NEW_TOKEN).requireToken(true).createReqBody();
        checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int errorcodi, String errorCodeDescription, Object responseBody) {
                if( errorcodi == 0) {
                    // When init fails nothing is sent and no callback exists to report it.
                    NetWorkUtils.getInstance().tokenCheck(reqBody, new Callback<PostResponseBean<CheckTokenResBean>>() {
                        @Override
                        public void onResponse(Call<PostResponseBean<CheckTokenResBean>> call, Response<PostResponseBean<CheckTokenResBean>> response) {
                            if (response.body() != null){
                                if (response.body().getCode() == 0) {
                                    CheckTokenResBean bean =response.body().getData();
                                    if(bean != null) {
                                        // Only a code-0 reply with data replaces the token, the
                                        // expiry and the offset. This reply does not pass through
                                        // onResponseCallBack, so an expiry code here does not
                                        // trigger logOut.
                                        PreferenceUtils.setString("Token", bean.getToken());
                                        PreferenceUtils.setInt("ExpireTimeStamp", bean.getTokenExpireTimeStamp());
                                        PreferenceUtils.setInt("TimeStampDelta", bean.getServerTimeStamp() - DateUtils.getUnixStamp());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean<CheckTokenResBean>> call, Throwable t) {

                        }
                    });
                }
            }
        });
    }

    // 退出登陆
    public void logout() {
        // logOut also shows the session-expired toast, so an explicit logout displays that message
        // too.
        logOut();
    }




    //自动登陆
    public boolean loginAuto() {
        // Defaults of 0 mean that with nothing stored the estimated server time is never below
        // expire, and the method returns false.
        boolean isExist = false;
        int expire = PreferenceUtils.getInt("ExpireTimeStamp",0);
        int delta = PreferenceUtils.getInt("TimeStampDelta", 0);
        // Estimated server time is the device time plus the offset. For example, with expire 2000,
        // delta 10 and device 1985, the estimate is 1995, which is below 2000, so the token counts
        // as live.
        if( (delta + DateUtils.getUnixStamp()) < expire) {
            String token = PreferenceUtils.getString("Token",null);
            if( ! TextUtils.isEmpty(token) ) {
                // Returns true before the refresh finishes. The result reflects only local data,
                // and checkToken updates the stored token in the background.
                checkToken();
                isExist = true;
            }
        }
        return isExist;
    }

    //判断软件是 否是首次启动
    public boolean isFirstIn(Context context){
        // The Context supplies both the package manager and the default SharedPreferences used for
        // the stored version.
        PackageInfo info = null;
        try {
            PackageManager manager = context.getPackageManager();
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // versionCode is the integer build number. Comparing it with the stored one makes this
        // true on first install and after every upgrade.
        int localVersion = info.versionCode;

        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        int oldVersion = preference.getInt("VERSION_KEY", 0);
        // For example, stored 3 and current 4 returns true and stores 4, so the next call returns
        // false. A downgrade also returns false.
        if (localVersion > oldVersion) {
            //首次启动
            preference.edit().putInt("VERSION_KEY", localVersion).commit();
            return true;
        }else{
            //不是第一次启动
            return false;
        }
    }

    //是否 需要上传合同
    public  boolean hasUploadContracts(){
        // Reads the "upload" flag from PreferenceUtils and gives false when the key is absent.
        return PreferenceUtils.getBool("upload",false);
    }

    // 错误码处理--输出各自错误码的状态
    public void handleRespCodeError(int statusCode) {
        // Only the token-expiry and time-expiry codes act. Success and every other code pass
        // through with no effect.
        switch (statusCode) {
            case StatusCode.WDSDKError_Common_TokenExpire:
            case StatusCode.WDSDKError_Common_TimeExpire:
                //        退出登录
                //token失效不能用
                isGetserTimStapSuces = false;
                isGetSerConfigSuccess = false;
                logOut();
                break;
        }
    }

    /**
     * Clears Token, Uid and ExpireTimeStamp but keeps TimeStampDelta and Phone. With the expiry at
     * 0, loginAuto returns false until a new login or token refresh.
     */
    void logOut() {
        PreferenceUtils.setString("Token", "");
        PreferenceUtils.setLong("Uid", 0L);
        PreferenceUtils.setInt("ExpireTimeStamp", 0);

        RunUIToastUtils.setToast("宝宝，登录失效了，重新登录一下吧");

        isLogin = false;
    }

    /**
     * 经纪人接口
     */
    public WDBrokerSDK getBrokerModule(){
        // Each module accessor hands this shared instance to its module's factory, so the modules
        // can reach this class's session and request logic.
        return WDBrokerSDK.getBrokerSDK(this);
    }

    /**
     * 补贴接口
     */
    public WDSubsidySDK getSubsidyModule(){
        return WDSubsidySDK.getSubsidySDK(this);
    }

    /**
     * qa接口
     */
    public WDQaSDK getQaModule(){
        return WDQaSDK.getQaSDK(this);
    }

    /**
     * hub接口
     */
    public WDHubSDK getHubModule(){
        return WDHubSDK.getHubSDK(this);
    }

    /**
     * 报名接口
     */
    public WDEnrollSDK getEnrollModule(){
        return  WDEnrollSDK.getEnrollSDK(this);
    }

    /**
     * 账号接口
     */
    public WDAccountSDK getAccountModule(){
        return WDAccountSDK.getAccountSDK(this);
    }

    /**
     * 求职者简历接口/投递接口
     */
    public WDCareerSDK getCareerModule() {
        return WDCareerSDK.getCareerSDK(this);
    }

    /**
     * 证书接口
     */
    public WDCertSDK getCertModule(){
        return WDCertSDK.getCertSDK(this);
    }

    /**
     * 信息接口
     */
    public WDMsgSDK getMsgModule() {
        return WDMsgSDK.getMsgModule(this);
    }

    /**
     推荐接口
     */
    public WDRecommendSDK getRecommendModule() {
        return WDRecommendSDK.getRecommendSDK(this);
    }

    /**
     * 招聘信息接口
     */
    public WDRecruitSDK getRecruitModule() {
        return WDRecruitSDK.getRecruitSDK(this);
    }

    /**
     * 用户信息接口
     */
    public WDUserSDK getUserModule() {
        return WDUserSDK.getUserSDK(this);
    }

    // 平台与服务请求结果的统一处理方式，外呼用户回调
    private void unifyHandleModel(PostResponseBean body, WDSDKCallback wdsdkCallback) {
        // Applies the same three-way mapping used inline elsewhere. Code 0 passes the data, any
        // other code passes its description without data, and a null body gives code 5.
        if (body != null){
            if (body.getCode() == 0) {
                onResponseCallBack(wdsdkCallback, body.getCode(),body.getDesc(),body.getData());
            } else {
                onResponseCallBack(wdsdkCallback, body.getCode(),body.getDesc(),null);
            }
        } else {
            onResponseCallBack(wdsdkCallback, 5,"no ResponseBody",null);
        }
    }

    /*********************上层应用调用的****************************************************************/
    //    从云上获取安全令牌
    public void getAliSTS(final WDSDKCallback callback) {
                    // Skips checkInit and depends on a token already stored by login or
                    // checkToken. The credential bean arrives as the payload on success.
                    ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.NoParams).requireToken(true).createReqBody();
                    NetWorkUtils.getInstance().getAliSTS(reqBody, new Callback<PostResponseBean<CredentialResBean>>() {
                        @Override
                        public void onResponse(Call<PostResponseBean<CredentialResBean>> call, Response<PostResponseBean<CredentialResBean>> response) {
                            if (response.body() != null){
                                if (response.body().getCode() == 0) {
                                    onResponseCallBack(callback, response.body().getCode(), response.body().getDesc(), response.body().getData());
                                } else {
                                    onResponseCallBack(callback, response.body().getCode(), response.body().getDesc(), null);
                                }
                            } else {
                                onResponseCallBack(callback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean<CredentialResBean>> call, Throwable t) {
                            onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, "网络错误", null);
                        }
                    });
    }

    //    从云上同步获取安全令牌
    public PostResponseBean<CredentialResBean> getAliSTS() {
        // The reply returns straight to the caller instead of going through onResponseCallBack, so
        // handleRespCodeError never sees its code.
        ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.NoParams).requireToken(true).createReqBody();
        return NetWorkUtils.getInstance().getAliSTS(reqBody);
    }

    /*
    * ID查重
    * param String id
    * */
    public void checkId(final String id, final WDSDKCallback callback) {
        // Sends the given id with the stored token, and forwards the reply's untyped data on code
        // 0.
        ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Idcheck.IDCHECK).addId(id).requireToken(true).createReqBody();
        NetWorkUtils.getInstance().checkId(reqBody, new Callback<PostResponseBean>() {
            @Override
            public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                if (response.body() != null){
                    if (response.body().getCode() == 0) {

                        onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),response.body().getData());
                    }else{
                        onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),null);
                    }
                } else {
                    onResponseCallBack(callback, 5, "no ResponseBody", null);
                }
            }

            @Override
            public void onFailure(Call<PostResponseBean> call, Throwable t) {
                onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, "网络错误", null);
            }
        });
    }

    /*
    * 获取云EndPoint
    * */
    public void getAliEndPoint() {
        // Called from checkInit after the timestamp succeeds. It writes the result into the static
        // AliyunUploadHelper.endpoint that the upload helper reads.
        ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.NoParams).requireToken(true).createReqBody();
        NetWorkUtils.getInstance().getAliEndPoint(reqBody, new Callback<PostResponseBean<String>>() {
            @Override
            public void onResponse(Call<PostResponseBean<String>> call, Response<PostResponseBean<String>> response) {
                if (response.body() != null){
                    if (response.body().getCode() == 0) {
                        String endPointResBean = response.body().getData();
                        if( endPointResBean != null ) {
                            // Null data, a non-zero code or a failure leave the previous endpoint
                            // in place. Errors are only logged and reach no callback.
                            AliyunUploadHelper.endpoint = endPointResBean;
                        }
                    }else{
                        Log.i("+++WoDaSdk+++","response.body().getCode()"+response.body().getCode()+
                                "response.body().getDesc"+response.body().getDesc());
                    }
                }
            }

            @Override
            public void onFailure(Call<PostResponseBean<String>> call, Throwable t) {
                Log.i("+++WoDaSdk+++","Throwable t"+t.toString());
            }
        });
    }

    /*
    * 搜索页 查询名企排行
    * param start  stop   分页参数
    * */
    public void getFamousEntRank(int start, int stop ,final WDSDKCallback callback) {
        // start and stop are the paging bounds passed to the rank query.
        ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.SearchType.GET_FAMOUS_ENTRANK)
                .addStartPosition(start).addStopPosition(stop).requireToken(true).createReqBody();

        NetWorkUtils.getInstance().getFamousEntRank(reqBody, new Callback<PostResponseBean<GetFamousEntRankResBean>>() {
            @Override
            public void onResponse(Call<PostResponseBean<GetFamousEntRankResBean>> call, Response<PostResponseBean<GetFamousEntRankResBean>> response) {
                if (response.body() != null){
                    if (response.body().getCode() == 0) {
                        GetFamousEntRankResBean getFamousEntRankResBean =response.body().getData();
                        // With code 0 but null data, neither the callback nor handleRespCodeError
                        // runs.
                        if(getFamousEntRankResBean != null) {
                            onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),response.body().getData());
                        }
                    }else{
                        onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),null);
                    }
                } else {
                    onResponseCallBack(callback, 5, "no ResponseBody", null);
                }
            }

            @Override
            public void onFailure(Call<PostResponseBean<GetFamousEntRankResBean>> call, Throwable t) {
                onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, "网络错误", null);
            }
        });
    }

    /*
   * 搜索页 查询求职标签排行
   * param start  stop   分页参数
   * */
    public void getLabelRank(int start, int stop ,final WDSDKCallback callback) {
        // Same paging bounds and reply handling as getFamousEntRank, for the label ranking.
        ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.SearchType.GET_LABEL_RANK)
                .addStartPosition(start).addStopPosition(stop).requireToken(true).createReqBody();
        NetWorkUtils.getInstance().getLabelRank(reqBody, new Callback<PostResponseBean<GetLabelRankResBean>>() {
            @Override
            public void onResponse(Call<PostResponseBean<GetLabelRankResBean>> call, Response<PostResponseBean<GetLabelRankResBean>> response) {
                if (response.body() != null){
                    if (response.body().getCode() == 0) {
                        GetLabelRankResBean getLabelRankResBean =response.body().getData();
                        // As in getFamousEntRank, code 0 with null data produces no callback at
                        // all.
                        if(getLabelRankResBean != null) {
                            onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),response.body().getData());
                        }
                    }else{
                        onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),null);
                    }
                } else {
                    onResponseCallBack(callback, 5, "no ResponseBody", null);
                }
            }

            @Override
            public void onFailure(Call<PostResponseBean<GetLabelRankResBean>> call, Throwable t) {
                onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, "网络错误", null);
            }
        });
    }

    /*
   * 获取推荐搜索
   * param start  stop   分页参数
   * */
    public void getRecommendRank(int start, int stop ,final WDSDKCallback callback) {
        // Same paging bounds and reply handling as the other rank queries, for recommended
        // searches.
        ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.SearchType.GET_RECOMMEND_RANK)
                .addStartPosition(start).addStopPosition(stop).requireToken(true).createReqBody();
        NetWorkUtils.getInstance().getRecommendRank(reqBody, new Callback<PostResponseBean<RankListResBean>>() {
            @Override
            public void onResponse(Call<PostResponseBean<RankListResBean>> call, Response<PostResponseBean<RankListResBean>> response) {
                if (response.body() != null){
                    if (response.body().getCode() == 0) {
                        RankListResBean rankListResBean =response.body().getData();
                        // Code 0 with null data again produces no callback.
                        if(rankListResBean != null) {
                            onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),response.body().getData());
                        }
                    }else{
                        onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),null);
                    }
                } else {
                    onResponseCallBack(callback, 5, "no ResponseBody", null);
                }
            }

            @Override
            public void onFailure(Call<PostResponseBean<RankListResBean>> call, Throwable t) {
                onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, "网络错误", null);
            }
        });
    }

    /*
   * 上报搜索信息
   * param content  搜索内容
   * param hasResult  是否有搜索结果
   * */
    public void reportSearchInfo(String content, int hasResult, final WDSDKCallback callback) {
        // hasResult is an int flag sent alongside the searched text.
        ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.SearchType.REPORT_SEARCH_INFO)
                .addSearchContent(content).addHasSearchResult(hasResult).requireToken(true).createReqBody();
        NetWorkUtils.getInstance().reportSearchInfo(reqBody, new Callback<PostResponseBean>() {
            @Override
            public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                // The combined condition gives the same three outcomes as the nested form: data on
                // 0, description on another code, and 5 for a missing body.
                if (response.body() != null && response.body().getCode() == 0){
                    onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),response.body().getData());
                }else if (response.body() != null){
                    onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),null);
                }else{
                    onResponseCallBack(callback, 5, "no ResponseBody", null);
                }
            }

            @Override
            public void onFailure(Call<PostResponseBean> call, Throwable t) {
                onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, "网络错误", null);
            }
        });
    }

    /*
   * 是否有更新
   * param phoneType  手机类型
   * */
    public void checkUpdateWD(int phoneType, final WDSDKCallback callback) {
        // phoneType is sent with the stored token so the server can choose which update to report.
        ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Update.APP_UPDATE)
                .addPhoneType(phoneType).requireToken(true).createReqBody();
        NetWorkUtils.getInstance().checkUpdateWD(reqBody, new Callback<PostResponseBean<UpdateResBean>>() {
            @Override
            public void onResponse(Call<PostResponseBean<UpdateResBean>> call, Response<PostResponseBean<UpdateResBean>> response) {
                // Only a present body with code 0 forwards the update data.
                if (response.body() != null && response.body().getCode() == 0){
                    onResponseCallBack(callback, response.body().getCode(),response.body().getDesc(),response.body().getData());
                }else{
                    // A missing body and every non-zero server code become 400 without a
                    // description, so a server expiry code never reaches handleRespCodeError from
                    // here.
                    onResponseCallBack(callback, 400,null,null);
                }
            }

            @Override
            public void onFailure(Call<PostResponseBean<UpdateResBean>> call, Throwable t) {
                onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, "网络错误", null);
            }
        });
    }

    /**
     * 用户上传联系方式或投诉信息，存入后台
     * @param askContent 用户输入的内容
     * @param askType 问题类型
     * @param chosenPicPathList 选中图片的路径
     * @param recruitID 招聘信息ID
     * @param callback 获取后台返回的值
     */
    public void userAsk(String askContent, int askType, List<String> chosenPicPathList, int recruitID, final WDSDKCallback callback) {
        // Bundles the text, the type, the chosen image paths and the recruit ID into one
        // token-bearing body.
        ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.UserAsk.USER_ASK)
                .addAskContent(askContent)
                .addAskType(askType)
                .addChosenPicPathList(chosenPicPathList)
                .addRecruitId(recruitID)
                .requireToken(true)
                .createReqBody();
        NetWorkUtils.getInstance().userAsk(reqBody, new Callback<PostResponseBean>() {
            @Override
            public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                // The reply mapping matches reportSearchInfo: data on code 0, the server's
                // description on other codes, and 5 when the body is missing.
                if( response.body() != null && response.body().getCode() == 0){
                    onResponseCallBack(callback,  response.body().getCode(),response.body().getDesc(),response.body().getData());
                }else if (response.body() != null){
                    onResponseCallBack(callback,  response.body().getCode(),response.body().getDesc(),null);
                }else{
                    onResponseCallBack(callback, 5, "no ResponseBody", null);
                }
            }

            @Override
            public void onFailure(Call<PostResponseBean> call, Throwable t) {
                onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, "网络错误", null);
            }
        });
    }

    /*
   * 下载sozip
   * */
    public void downLoadSoZip() {
    }
}
