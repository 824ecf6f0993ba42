/*
 * Builds token-bearing request bodies for career records (adding a work experience, listing career
 * entries, changing a leave date, attaching a badge to an existing career id) and sends them
 * through the shared NetWorkUtils instance. Each public method follows the same path: build a
 * ReqBody with an operation-specific mode, wait for woDaSdk.checkInit to report code 0, then issue
 * the request and route the outcome to the caller's WDSDKCallback. The three write operations
 * report through SdkResponseHandler, which is created from the same WoDaSdk at construction, while
 * the list call passes the server's fields straight to the callback. getCareerSDK hands out one
 * process-wide instance.
 */
package ink.woda.laotie.core.sdk.career;

import android.support.annotation.NonNull;
import android.util.Log;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.CareerInfoListResBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.common.ReqBodyFactory;
import ink.woda.laotie.core.network.NetWorkUtils;
import ink.woda.laotie.core.sdk.SdkResponseHandler;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 个人成就SDK
 */
public class WDCareerSDK {
    /**
     * Volatile is required by the double-checked locking in getCareerSDK, so a thread that sees a
     * non-null reference also sees a fully constructed instance.
     */
    private static volatile WDCareerSDK wdCareerSDK; 
    private WoDaSdk woDaSdk;
    /**
     * Bound once in the constructor to the given WoDaSdk and used for every result that these
     * methods report through the handler.
     */
    private final SdkResponseHandler handler;


    public WDCareerSDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        this.handler = SdkResponseHandler.handler( woDaSdk);
    }

    /**
     * Only the first call's woDaSdk is used: if the instance was created with sdkA, a later
     * getCareerSDK(sdkB) still returns the instance tied to sdkA and its handler.
     */
    public static WDCareerSDK getCareerSDK(WoDaSdk woDaSdk) {
        if (wdCareerSDK == null) {
            synchronized (WDCareerSDK.class) {
                // Second null check under the lock: two threads that both saw null outside the
                // lock enter one at a time, and only the first creates the instance.
                if (wdCareerSDK == null) {
                    wdCareerSDK = new WDCareerSDK(woDaSdk);
                }
            }
        }
        return wdCareerSDK;
    }

    /**
     * 上传工作经历
     * @param badge 奖章
     * @param companyName 公司名称
     * @param entryDate 入职时间
     * @param leaveDate 离职时间
     * @param salaryNum 薪资
     * @param serviceProvider 平台
     * @param wdsdkCallback 网络请求上传结果回调
     */
    public void addWorkExperience(String badge, String companyName, String entryDate, String leaveDate,
                               int salaryNum, String serviceProvider, final WDSDKCallback wdsdkCallback) {
        // The body is built, and the token is required, before checkInit runs, so it is built even
        // when initialisation later fails and no request is sent.
        final ReqBody reqBody = ReqBodyFactory.getInstance()
                .setBuildBodyMode(ReqInterfaceType.CareerType.AddWorkExperience)
                .requireToken(true)
                .addBadge(badge)
                .addCompanyName(companyName)  
                .addEntryDate(entryDate)
                .addLeaveDate(leaveDate)
                .addSalaryNum(salaryNum)
                .addServicePro(serviceProvider)
                .createReqBody();
        // Logs the whole built body at info level on every call, whatever the outcome of the init
        // check.
        Log.i("WDRecruitSDK", "Tyranny.uploadContractList: " + reqBody.toString());
        // checkInit reports through the same (code, desc, data) shape as WDSDKCallback; only code
        // 0 lets the network request go out.
        woDaSdk.checkInit((code, desc, data) -> {
            if (code == 0) {
                NetWorkUtils.getInstance().addWorkExperience(reqBody,
                        new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull
                            Response<PostResponseBean> response) {
                        // When the body is null, the HTTP status code and message are passed to
                        // the callback instead, with data set to null.
                        if (response.body() != null) {
                            final PostResponseBean body = response.body();
                            // The handler reads the PostResponseBean's own status fields and
                            // decides what to report to the callback.
                            handler.unifyHandleModel(body, wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull
                            Throwable t) {
                        // No HTTP response at all, such as a connection or timeout failure, is
                        // mapped to the local network error code with the exception's message and
                        // null data.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // Initialisation failures are forwarded unchanged to the caller, and no request is
                // sent.
                handler.onResponseCallBack(wdsdkCallback, code, desc, data);
            }
        });
    }

    /**
     * 获取工作经历及个人成就列表
     * @param wdsdkCallback 网络请求获取结果回调
     */
    public void getCareerList(final WDSDKCallback wdsdkCallback) {
        // NoParams mode: the body carries only what requireToken adds, since listing needs no
        // arguments.
        final ReqBody reqBody = ReqBodyFactory.getInstance()
                .setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                .requireToken(true)
                .createReqBody();
        woDaSdk.checkInit((code, desc, data) -> {
            if (code == 0) {
                NetWorkUtils.getInstance().getCareerList(reqBody,
                        new Callback<CareerInfoListResBean>() {
                    @Override
                    public void onResponse(@NonNull Call<CareerInfoListResBean> call, @NonNull
                            Response<CareerInfoListResBean> response) {
                        if (response.body() != null) {
                            final CareerInfoListResBean careerInfoListResBean = response.body();
                            // Unlike the three write methods, the handler is bypassed here: the
                            // server's code, desc and data reach the callback as-is, so a
                            // server-side error code arrives exactly as returned and data may be
                            // whatever the bean holds.
                            wdsdkCallback.onResponse(careerInfoListResBean.getCode(),
                                    careerInfoListResBean.getDesc(),
                                    careerInfoListResBean.getData());
                        } else {
                            // Same fallback as in addWorkExperience: the HTTP status and message
                            // take the place of the server's code and description.
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CareerInfoListResBean> call, @NonNull
                            Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback, code, desc, data);
            }
        });
    }

    /**
     * 更新离职日期
     * @param leaveDate 离职日期
     * @param careerid 成就id
     * @param wdsdkCallback 网络请求更新结果回调
     */
    public void modifyLeaveDate(String leaveDate, int careerid, final WDSDKCallback wdsdkCallback) {
        // careerid selects which existing career record gets the new leave date; only these two
        // fields are added besides the token.
        final ReqBody reqBody = ReqBodyFactory.getInstance()
                .setBuildBodyMode(ReqInterfaceType.CareerType.ModifyLeaveDate)
                .requireToken(true)
                .addLeaveDate(leaveDate)
                .addCareerId(careerid)
                .createReqBody();
        Log.i("WDRecruitSDK", "Tyranny.uploadContractList: " + reqBody.toString());
        woDaSdk.checkInit((code, desc, data) -> {
            if (code == 0) {
                // Shares the PostResponseBean response type, and therefore the same
                // unifyHandleModel path, with the other two write operations.
                NetWorkUtils.getInstance().modifyLeaveDate(reqBody,
                        new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull
                            Response<PostResponseBean> response) {
                        if (response.body() != null) {
                            final PostResponseBean body = response.body();
                            handler.unifyHandleModel(body, wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull
                            Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // As in the other methods, a non-zero init code short-circuits the call before any
                // network work.
                handler.onResponseCallBack(wdsdkCallback, code, desc, data);
            }
        });
    }

    /**
     * 更新三方凭证
     * @param badge 奖章
     * @param careerid 成就id
     * @param wdsdkCallback 网络请求更新结果回调
     */
    public void uploadThirdPartyBadge(String badge, int careerid, final WDSDKCallback wdsdkCallback) {
        // Attaches a badge to an existing record identified by careerid, unlike addWorkExperience,
        // which sends a badge together with a whole new experience.
        final ReqBody reqBody = ReqBodyFactory.getInstance()
                .setBuildBodyMode(ReqInterfaceType.CareerType.UploadThirdPartyBadge)
                .requireToken(true)
                .addBadge(badge)
                .addCareerId(careerid)
                .createReqBody();
        Log.i("WDRecruitSDK", "Tyranny.uploadContractList: " + reqBody.toString());
        woDaSdk.checkInit((code, desc, data) -> {
            if (code == 0) {
                NetWorkUtils.getInstance().uploadThirdPartyBadge(reqBody,
                        new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull
                            Response<PostResponseBean> response) {
                        if (response.body() != null) {
                            final PostResponseBean body = response.body();
                            handler.unifyHandleModel(body, wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull
                            Throwable t) {
                        // Network-level failure: the caller sees the local network error code,
                        // never an HTTP status, and data is always null.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // The caller receives checkInit's own code, desc and data, so what it sees here
                // depends on WoDaSdk rather than on the career service.
                handler.onResponseCallBack(wdsdkCallback, code, desc, data);
            }
        });
    }

}
