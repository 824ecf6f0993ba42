/*
 * Sends enrollment-related requests through one process-wide instance: enrolling, cancelling,
 * closing or giving up an order, uploading a work-card photo, rating an interview, complaining,
 * transferring a call and reading enrollment info. Every public method follows the same path. It
 * calls checkInit on the WoDaSdk; on status 0 it builds a ReqBody in a mode chosen for that method
 * with requireToken(true), sends it through the matching NetWorkUtils call, and reports back to
 * the caller's WDSDKCallback. There are two reply styles. freeEnroll, putWorkCard and callTransfer
 * hand the raw body to SdkResponseHandler.unifyHandleModel, while the other methods forward the
 * server's code and desc themselves and turn a missing body into code 5.
 */
package ink.woda.laotie.core.sdk.enroll;

import android.support.annotation.NonNull;
import android.util.Log;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.CallTransferResBean;
import ink.woda.laotie.bean.EnrollResBean;
import ink.woda.laotie.bean.LongLat;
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

public class WDEnrollSDK {

    private WoDaSdk woDaSdk;
    /**
     * Created once from the first WoDaSdk and shared by every method's reply and failure path.
     */
    private final SdkResponseHandler handler;


    private WDEnrollSDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        handler = SdkResponseHandler.handler(woDaSdk);
    }


    /**
     * volatile makes the instance fully visible to threads that read it outside the lock in
     * getEnrollSDK.
     */
    private static volatile WDEnrollSDK wdEnrollSDK;

    /**
     * Double-checked locking: only the first call builds the instance. Later calls return it and
     * ignore their woDaSdk argument.
     */
    public static WDEnrollSDK getEnrollSDK(WoDaSdk woDaSdk) {
        if (wdEnrollSDK == null) {
            synchronized (WDEnrollSDK.class) {
                if (wdEnrollSDK == null) {
                    wdEnrollSDK = new WDEnrollSDK(woDaSdk);
                }
            }
        }
        return wdEnrollSDK;
    }

    /**
     * 取消报名
     *
     * @param userOrderId
     */
    public void delEnroll(int userOrderId, WDSDKCallback wdsdkCallback) {
        // Building and sending happen only inside the init callback on status 0, so a failed init
        // check never reaches the network.
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.EnrollType.DelEnroll)
                        .addUserOrderId(userOrderId)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().delEnroll(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        // Retrofit leaves body() null for non-2xx replies, so such a reply gets
                        // code 5. A present body goes straight to the caller with the
                        // server's code and desc, not through handler.unifyHandleModel as in
                        // freeEnroll.
                        if (response.body() != null) {
                            PostResponseBean body = response.body();
                            wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body);
                        } else {
                            // For a missing body, the methods here that forward replies directly
                            // always report the fixed pair 5 and "no ResponseBody". The HTTP
                            // status and message are dropped, whereas WDCertSDK passes
                            // response.code() and response.message() on in this case.
                            handler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        // A network failure is reported as 800000 with the throwable message.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // A failed init check is passed through with its own status, description and data.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 普通报名
     *
     * @param longlat
     * @param recruitId
     */
    public void freeEnroll(LongLat longlat, int recruitId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // longlat is passed to the builder as given, with no null check here.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.EnrollType.FreeEnroll)
                        .addRecruitId(recruitId)
                        .addLongLat(longlat)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().freeEnroll(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        // There is no null check here. A non-2xx reply, which gives a null body,
                        // reaches unifyHandleModel as null, and the caller receives whatever that
                        // handler produces for null.
                        handler.unifyHandleModel(response.body(), wdsdkCallback);

                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        // A transport failure uses the same local-network status as every other
                        // method, with the throwable's message as the description.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 获取报名信息
     */
    public void getEnrollInfo(WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // NoParams mode: the chain adds no fields besides requireToken(true), since this
                // query takes no arguments.
                ReqBody reqBody = ReqBodyFactory.getInstance().
                        setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                        .requireToken(true)
                        .createReqBody();
                // This call alone is typed to EnrollResBean, so the responseData the caller
                // receives is an EnrollResBean, not a PostResponseBean.
                NetWorkUtils.getInstance().getEnrollInfo(reqBody, new Callback<EnrollResBean>() {
                    @Override
                    public void onResponse(@NonNull Call<EnrollResBean> call, @NonNull Response<EnrollResBean> response) {
                        if (response.body() != null) {
                            EnrollResBean body = response.body();
                            // The server's code and desc reach the caller as they are, with the
                            // whole bean as data, so the caller must interpret a non-zero server
                            // code.
                            wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<EnrollResBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        // The message is logged at info level only after the caller has been
                        // notified; the log has no effect on the result.
                        Log.i("WDEnrollSDK", "Tyranny.onFailure: " + t.getMessage());
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 工卡照片上传
     *
     * @param cardPicPath
     * @param interviewId
     * @param userOrderId
     */
    public void putWorkCard(String cardPicPath, int interviewId, int userOrderId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // All three values go to the builder unchecked, so zero or negative ids are not
                // rejected here.
                ReqBody reqBody = ReqBodyFactory.getInstance().
                        setBuildBodyMode(ReqInterfaceType.EnrollType.PutWorkCard)
                        .addCardPicPath(cardPicPath)
                        .addInterviewId(interviewId)
                        .addUserOrderId(userOrderId)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().putWorkCard(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        // As in freeEnroll, the body may be null and is handed on without a check.
                        handler.unifyHandleModel(response.body(), wdsdkCallback);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 用户关闭订单
     *
     * @param userOrderID 用户订单id
     */
    public void closeEnroll(int userOrderID, WDSDKCallback wdsdkCallback) {
        // Written as an anonymous WDSDKCallback instead of a lambda; the flow is the same as in
        // the methods above.
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // closeEnroll and giveUpEnroll build identical bodies in the
                    // CloseAndGiveEnroll mode with only the order id. The two actions differ only
                    // in which NetWorkUtils method sends them.
                    ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.EnrollType.CloseAndGiveEnroll)
                            .addUserOrderId(userOrderID)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().closeEnroll(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                            // body() is read once into a local. A null body, as for any non-2xx
                            // reply, is reported as 5, "no ResponseBody".
                            PostResponseBean body = response.body();
                            if (body != null) {
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body);
                            } else {
                                handler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean> call, Throwable t) {
                            // As above, the caller sees 800000 with the failure message.
                            handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // As in every method here, an init failure skips the request and is forwarded
                    // unchanged.
                    handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }

    /**
     * 用户放弃面试
     *
     * @param userOrderID 用户订单id
     */
    public void giveUpEnroll(int userOrderID, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.EnrollType.CloseAndGiveEnroll)
                            .addUserOrderId(userOrderID)
                            .requireToken(true)
                            .createReqBody();
                    // This network call is the only difference from closeEnroll; the body is built
                    // the same way.
                    NetWorkUtils.getInstance().giveUpEnroll(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                            PostResponseBean body = response.body();
                            if (body != null) {
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body);
                            } else {
                                handler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean> call, Throwable t) {
                            handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }

    /**
     * 用户面试结果评价
     *
     * @param interviewStatus 面试结果
     * @param userOrderID     用户订单id
     */
    public void setInterviewResult(int interviewStatus, int userOrderID, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // Any int is accepted for interviewStatus; no range check is made before
                    // sending.
                    ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.EnrollType.SetInterviewResult)
                            .addUserOrderId(userOrderID)
                            .addInterviewStatus(interviewStatus)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().setInterviewResult(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                            PostResponseBean body = response.body();
                            if (body != null) {
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body);
                            } else {
                                handler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean> call, Throwable t) {
                            handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // Init failure is forwarded without sending anything.
                    handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }

    /**
     * 用户投诉
     *
     * @param complainType 投诉类型
     * @param targetID 被投诉者用户ID
     */
    public void userComplain(int complainType, int targetID, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // targetID and complainType are both plain ints, so a swapped argument order
                    // would not be caught here.
                    ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.EnrollType.UserComplain)
                            .addTargetID(targetID)
                            .addComplainType(complainType)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().userComplain(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                            PostResponseBean body = response.body();
                            if (body != null) {
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body);
                            } else {
                                handler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean> call, Throwable t) {
                            handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }

    /**
     * 劳动者呼叫转移
     *
     * @param driverID 原司机
     * @param laborID  被呼劳动者用户ID
     * @param userID   被呼转劳动者用户ID
     */
    public void callTransfer(int driverID, int laborID, int userID, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // The three ids are independent int arguments with no cross-check, so passing
                    // laborID and userID in the wrong order is not detected here.
                    ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.EnrollType.CallTransfer)
                            .addLaborID(laborID)
                            .addDriverID(driverID)
                            .addUserID(userID)
                            .requireToken(true)
                            .createReqBody();
                    // The reply is typed as PostResponseBean parameterized with
                    // CallTransferResBean, so the bean that reaches unifyHandleModel carries that
                    // payload type.
                    NetWorkUtils.getInstance().callTransfer(reqBody, new Callback<PostResponseBean<CallTransferResBean>>() {
                        @Override
                        public void onResponse(Call<PostResponseBean<CallTransferResBean>> call, Response<PostResponseBean<CallTransferResBean>> response) {
                            // As in freeEnroll and putWorkCard, body is passed on without a null
                            // check, so unifyHandleModel reports a null body as code 5.
                            PostResponseBean<CallTransferResBean> body = response.body();
                            handler.unifyHandleModel(body, wdsdkCallback);
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean<CallTransferResBean>> call, Throwable t) {
                            handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                            // As in getEnrollInfo, the failure is logged only after the caller has
                            // been told.
                            Log.i("WDEnrollSDK", "Tyranny.onFailure: " + t.getMessage());
                        }
                    });
                } else {
                    // When the init check fails, the caller gets checkInit's own result and no
                    // transfer is requested.
                    handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }
}
