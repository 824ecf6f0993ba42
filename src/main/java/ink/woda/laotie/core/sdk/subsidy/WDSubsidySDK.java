/*
 * Wraps the subsidy, check-in and complaint server calls behind one shared, lazily created
 * instance. Each public method first calls checkInit on the shared WoDaSdk; only when that reports
 * status 0 does it build a request body with a login token through ReqBodyFactory and send it
 * through NetWorkUtils. Any other init status is passed to the caller's WDSDKCallback unchanged,
 * and no request is made. A reply reaches the caller in one of three ways: through the handler's
 * unifyHandleModel, straight from the server's code, desc and data, or as code 5 when the body is
 * missing. Only getSubsidyReminderInfo writes shared state, storing its reply's data in
 * DataResourseCache before calling back.
 */
package ink.woda.laotie.core.sdk.subsidy;

import android.support.annotation.NonNull;
import android.util.Log;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.adapter.UserComplainListResBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.ReceiveAmountBean;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.bean.SubsidyRemindBean;
import ink.woda.laotie.common.ReqBodyFactory;
import ink.woda.laotie.core.network.NetWorkUtils;
import ink.woda.laotie.core.network.OldSubsidyResBean;
import ink.woda.laotie.core.sdk.SdkResponseHandler;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.utils.RunUIToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description:补贴相关的sdk封装类
 */
public class WDSubsidySDK {

    /**
     * The single instance, created on first use. It is volatile so that a thread reading it
     * outside the lock in getSubsidySDK sees a fully built object, which double-checked locking
     * depends on.
     */
    private static volatile WDSubsidySDK wdSubsidySDK;

    /**
     * The SDK whose checkInit gates every request here. It is set only in the constructor and is
     * shared by all callers of the singleton.
     */
    private WoDaSdk woDaSdk;

    /**
     * Reports init failures, missing bodies and transport failures for every method. In
     * addSubsidyReminder, delSubsidyReminder and setSubsidyReceiveInfo it also handles the
     * server's reply through unifyHandleModel.
     */
    private final SdkResponseHandler errorHandler;

    /**
     * Private, so an instance can only come from getSubsidySDK.
     */
    private WDSubsidySDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        // The handler is built from the same WoDaSdk as the field above, so both refer to one SDK
        // for the life of the instance.
        errorHandler = SdkResponseHandler.handler(woDaSdk);
    }

    /**
     * Only the argument of the call that creates the instance is used. Later calls return the
     * existing object and ignore mInstance, even when it is a different SDK.
     */
    public static WDSubsidySDK getSubsidySDK(WoDaSdk mInstance) {
        // The first check runs without the lock, so calls made after creation never block on the
        // class monitor.
        if (wdSubsidySDK == null) {
            synchronized (WDSubsidySDK.class) {
                // The second check under the lock means two threads that both saw null before
                // locking still create only one instance.
                if (wdSubsidySDK == null) {
                    wdSubsidySDK = new WDSubsidySDK(mInstance);
                }
            }
        }
        return wdSubsidySDK;
    }

    /**
     * 新增补贴提醒
     */
    public void addSubsidyReminder(String agent, int amount,
                                   String cardPicPath, String entryDate,
                                   String serviceMobile, int subsidyDay, WDSDKCallback wdsdkCallback) {
        // The lambda runs when checkInit reports back. The request is built inside it, so nothing
        // is sent before init has been checked.
        this.woDaSdk.checkInit((statusCode, description, responseData) -> {
            // Status 0 is the only value that leads to a request. Any other status, with its
            // description and data, takes the else branch.
            if (statusCode == 0) {
                // The body carries the entry date, card picture path, service phone, agent, amount
                // and subsidy day. requireToken(true) is set on every request in this class.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.SubsidyType.AddSubsidyReminder)
                        .addEntryDate(entryDate)
                        .addCardPicPath(cardPicPath)
                        .addPhone(serviceMobile)
                        .addAgent(agent)
                        .addAmount(amount)
                        .addSubsidyDay(subsidyDay)
                        .requireToken(true)
                        .createReqBody();
                // The reply is typed as a raw PostResponseBean, so its data is untyped when the
                // handler receives it.
                NetWorkUtils.getInstance().addSubsidyReminder(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        // Retrofit returns a null body for a non-2xx HTTP status, which the
                        // handler reports as 5, "no ResponseBody".
                        // The server's code goes through the shared handler here, not straight
                        // to the caller as in receiveSubsidy.
                        errorHandler.unifyHandleModel(response.body(), wdsdkCallback);
                    }

                    // The lambda-based methods show no toast on failure, unlike the
                    // anonymous-class methods further down, which toast before calling back.
                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        // A transport failure is reported as 800000, with the throwable's
                        // message and null data.
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // An init failure is forwarded with checkInit's own status, description and data,
                // so the caller sees exactly what init reported. No request body is built.
                this.errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 删除补贴提醒
     */
    public void delSubsidyReminder(int countDownId, int cancelType, WDSDKCallback wdsdkCallback) {
        // Follows the same init gate as addSubsidyReminder: a request is only built on status 0.
        this.woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // The body holds the count-down id, the cancel type and the token.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.SubsidyType.DelSubsidyReminder)
                        .addCountDownId(countDownId)
                        .addCancelType(cancelType)
                        .requireToken(true)
                        .createReqBody();
                // The reply is typed with ReceiveAmountBean data. It still goes through
                // unifyHandleModel like addSubsidyReminder, so the typed data is not read here.
                NetWorkUtils.getInstance().delSubsidyReminder(reqBody, new Callback<PostResponseBean<ReceiveAmountBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean<ReceiveAmountBean>> call, @NonNull Response<PostResponseBean<ReceiveAmountBean>> response) {
                        // response.body() may be null. It is passed to the handler unchanged,
                        // without a local check.
                        errorHandler.unifyHandleModel(response.body(), wdsdkCallback);
                    }
                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean<ReceiveAmountBean>> call, @NonNull Throwable t) {
                        // Failure path without a toast. The caller gets the local network code,
                        // the throwable's message and null data.
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // Init failure forwarded as is.
                this.errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }


    /**
     * 获取用户补贴信息
     */
    public void getSubsidyReminderInfo(WDSDKCallback wdsdkCallback) {
        // Fetches the user's subsidy reminder and, on success, caches it. Other code can read it
        // from DataResourseCache after this call returns.
        this.woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // Uses the shared no-parameter body mode, the same one getUserComplainList and
                // getOldSubsidy use. Only the token requirement is added.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                        .requireToken(true)
                        .createReqBody();
                // This reply is typed as SubsidyRemindBean itself, not as data inside a
                // PostResponseBean.
                NetWorkUtils.getInstance().getSubsidyReminderInfo(reqBody, new Callback<SubsidyRemindBean>() {
                    @Override
                    public void onResponse(@NonNull Call<SubsidyRemindBean> call, @NonNull Response<SubsidyRemindBean> response) {
                        if (response.body() != null) {
                            SubsidyRemindBean body = response.body();
                            if (body != null) {
                                SubsidyRemindBean.DataBean data = body.getData();
                                // The cache is written before the callback fires, so a callback
                                // that reads DataResourseCache sees the new data. getData() is
                                // stored as returned, with no null check.
                                DataResourseCache.getCache().setSubsidyCache(data);
                                // The whole bean goes to the caller as data, not just getData() as
                                // in the other direct-reply methods. The server's code is passed
                                // through even when it is not 0.
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body);
                            }
                        } else {
                            // With no body the cache is left untouched, so an earlier cached value
                            // stays in place.
                            errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<SubsidyRemindBean> call, @NonNull Throwable t) {
                        // Logged at info level under the MoneyHelpFragment tag before the failure
                        // is reported.
                        Log.i("MoneyHelpFragment", "Quill.onFailure: " + t.getMessage());
                        // A failure is reported as 800000 with the message and null data.
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                this.errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 领取补贴
     */
    public void receiveSubsidy(int countDownId, WDSDKCallback wdsdkCallback) {
        // Sends only the count-down id. The server's reply goes straight to the caller.
        this.woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // The body holds the count-down id and the token.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.SubsidyType.ReceiveSubsidy)
                        .addCountDownId(countDownId)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().receiveSubsidy(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        // Unlike addSubsidyReminder, the server's code goes straight to the
                        // caller. A non-zero server code therefore skips unifyHandleModel.
                        if (response.body() != null) {
                            PostResponseBean body = response.body();
                            // The raw bean makes getData() an untyped Object, which is handed on
                            // as is.
                            wdsdkCallback.onResponse(body.getCode(),body.getDesc(),body.getData());
                        } else {
                            // A missing body is reported as code 5 with null data.
                            errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        Log.i("WDSubsidySDK", "Quill.onFailure: " + t.getMessage());
                        // Same failure reporting as above: 800000, the message and null data.
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // Init failure forwarded unchanged.
                this.errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }


    /**
     * 领取补贴（上传信息）
     */
    public void setSubsidyReceiveInfo(int countDownId, int actualAmount, String actualRemark, String actualRemit, WDSDKCallback wdsdkCallback) {
        // Uploads the actual amount, remark and remit for a count-down. The reply goes through
        // unifyHandleModel.
        this.woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // The body carries the count-down id, the actual amount as an int, the remark and
                // remit strings, and the token.
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.SubsidyType.SetSubsidyReceiveInfo)
                        .addCountDownId(countDownId)
                        .addActualAmount(actualAmount)
                        .addActualRemark(actualRemark)
                        .addActualRemit(actualRemit)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().setSubsidyReceiveInfo(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        // Handled the same way as addSubsidyReminder and delSubsidyReminder,
                        // including a null body.
                        errorHandler.unifyHandleModel(response.body(), wdsdkCallback);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        // No toast here, matching the other lambda-based methods.
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // Init failure forwarded unchanged.
                this.errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 打卡请求（上传图片）
     */
    public void putCheckinRecord(String checkinPicPath, int countDownId, WDSDKCallback wdsdkCallback) {
        // From here on, the init callback is an anonymous WDSDKCallback rather than a lambda. Init
        // behaves the same, but every failure in these methods also shows a toast.
        this.woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // The body holds the check-in picture path, the count-down id and the token.
                    ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.SubsidyType.PutCheckinRecord)
                            .addPicPath(checkinPicPath)
                            .addCountDownId(countDownId)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().putCheckinRecord(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                            // This fixed marker is logged for every response, including ones
                            // without a body.
                            Log.i("MoneyHelpFragment", "Quill.onResponse: 000000000000000");
                            if (response.body() != null) {
                                // The caller always gets null data here. Only the server's code
                                // and desc reach it, even if the reply carried data.
                                wdsdkCallback.onResponse(response.body().getCode(), response.body().getDesc(), null);
                            } else {
                                // A missing body is reported as code 5.
                                errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }
                        @Override
                        public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                            // The toast is shown before the callback. Both receive t.getMessage()
                            // as is, which may be null for a throwable built without a message.
                            RunUIToastUtils.setToast(t.getMessage());
                            errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // errorHandler is used without this. because inside the anonymous class this
                    // is the callback object, not the SDK.
                    errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }

    /**
     * 提交审核
     */
    public void auditSubsidy(int countDownId, WDSDKCallback wdsdkCallback) {
        // Submits a count-down for review. The reply's ReceiveAmountBean data goes straight to the
        // caller.
        this.woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // The body holds the count-down id and the token.
                    ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.SubsidyType.AuditSubsidy)
                            .addCountDownId(countDownId)
                            .requireToken(true)
                            .createReqBody();
                    // The reply is typed with ReceiveAmountBean data.
                    NetWorkUtils.getInstance().auditSubsidy(reqBody, new Callback<PostResponseBean<ReceiveAmountBean>>() {

                        @Override
                        public void onResponse(Call<PostResponseBean<ReceiveAmountBean>> call, Response<PostResponseBean<ReceiveAmountBean>> response) {
                            if (response.body() != null) {
                                PostResponseBean<ReceiveAmountBean> body = response.body();
                                // The server's code, desc and typed data are passed on without
                                // going through the handler.
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body.getData());
                            } else {
                                errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean<ReceiveAmountBean>> call, Throwable t) {
                            // The toast and the callback both carry the exception message. The
                            // code is 800000.
                            RunUIToastUtils.setToast(t.getMessage());
                            errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // Init failure forwarded unchanged.
                    errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }

    /**
     * 修改补贴状态
     */
    public void setSubsidyStatus(int countdownID, WDSDKCallback wdsdkCallback) {
        this.woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // The body mode is passed as the literal 60 rather than a ReqInterfaceType
                    // constant. Only the count-down id and the token are added.
                    ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(60)
                            .addCountDownId(countdownID)
                            .requireToken(true)
                            .createReqBody();
                    // The reply is declared with a raw PostResponseBean.
                    NetWorkUtils.getInstance().setSubsidyStatus(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                            if (response.body() != null) {
                                // The raw bean is assigned to PostResponseBean<ReceiveAmountBean>
                                // by unchecked conversion, so the data's type is never checked
                                // here. It reaches the caller as an Object.
                                PostResponseBean<ReceiveAmountBean> body = response.body();
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body.getData());
                            } else {
                                // A missing body is reported as code 5.
                                errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean> call, Throwable t) {
                            // Toast first, then the callback with the local network code.
                            RunUIToastUtils.setToast(t.getMessage());
                            errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // Init failure forwarded unchanged.
                    errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }

    /**
     * 设置补贴投诉读状态
     */

    public void setUserComplainReadStatus(int complainID, WDSDKCallback wdsdkCallback) {
        // Marks one complaint as read by its id. The server's reply goes straight to the caller.
        this.woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // The body holds the complaint id and the token.
                    ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.SubsidyType.SetUserComplainReadStatus)
                            .addComplainID(complainID)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().setUserComplainReadStatus(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                            if (response.body() != null) {
                                // Same unchecked conversion from the raw bean as in
                                // setSubsidyStatus. The data is passed on untyped.
                                PostResponseBean<ReceiveAmountBean> body = response.body();
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body.getData());
                            } else {
                                errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean> call, Throwable t) {
                            RunUIToastUtils.setToast(t.getMessage());
                            errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // Init failure forwarded unchanged.
                    errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }


    /**
     * 投诉服务接口
     */
    public void userComplain(int complainType, int targetID, WDSDKCallback wdsdkCallback) {
        // Files a complaint of a given type against a target id.
        this.woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // The body mode comes from EnrollType rather than SubsidyType, though the
                    // request goes out through userSubsidyComplain.
                    ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.EnrollType.UserComplain)
                            .addTargetID(targetID)
                            .addComplainType(complainType)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().userSubsidyComplain(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                            // A non-null body is passed on as the server's code, desc and data,
                            // with no handler step.
                            if (response.body() != null) {
                                PostResponseBean<ReceiveAmountBean> body = response.body();
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body.getData());
                            } else {
                                errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean> call, Throwable t) {
                            RunUIToastUtils.setToast(t.getMessage());
                            errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // Init failure forwarded unchanged.
                    errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }

    /**
     * 获取投诉列表
     */

    public void getUserComplainList(WDSDKCallback wdsdkCallback) {
        // Fetches the user's complaint list and returns its typed data to the caller.
        this.woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // Same no-parameter mode as getSubsidyReminderInfo, with the token required.
                    ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().getUserComplainList(reqBody, new Callback<PostResponseBean<UserComplainListResBean>>() {

                        @Override
                        public void onResponse(Call<PostResponseBean<UserComplainListResBean>> call, Response<PostResponseBean<UserComplainListResBean>> response) {
                            // The body is read once and then checked for null. A missing body
                            // is reported as 5, "no ResponseBody".
                            PostResponseBean<UserComplainListResBean> body = response.body();
                            if (body != null) {
                                // The caller's data is the UserComplainListResBean from the reply
                                // and may be null if the server sent none.
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body.getData());
                            } else {
                                errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean<UserComplainListResBean>> call, Throwable t) {
                            RunUIToastUtils.setToast(t.getMessage());
                            // Toast, then the local network code with the message.
                            errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // Init failure forwarded unchanged.
                    errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }


    /**
     * 获取旧补贴信息
     */
    public void getOldSubsidy(WDSDKCallback wdsdkCallback) {
        // Fetches old subsidy information. Unlike getSubsidyReminderInfo, nothing is cached.
        this.woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // No-parameter mode with the token required.
                    ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().getOldSubsidy(reqBody, new Callback<PostResponseBean<OldSubsidyResBean>>() {

                        @Override
                        public void onResponse(Call<PostResponseBean<OldSubsidyResBean>> call, Response<PostResponseBean<OldSubsidyResBean>> response) {
                            // With a non-2xx status the body is null, and the caller's callback
                            // gets 5, "no ResponseBody".
                            PostResponseBean<OldSubsidyResBean> body = response.body();
                            if (body != null) {
                                // The typed OldSubsidyResBean data goes straight to the caller
                                // with the server's code and desc.
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body.getData());
                            } else {
                                errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean<OldSubsidyResBean>> call, Throwable t) {
                            RunUIToastUtils.setToast(t.getMessage());
                            // Toast, then the local network code with the message.
                            errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // Init failure forwarded unchanged.
                    errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }


    /**
     * 申请旧补贴
     */
    public void oldSubsidyApply(String bID, String rID, int bankID, WDSDKCallback wdsdkCallback) {
        // Applies for an old subsidy using the two string ids and a bank id.
        this.woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // The body mode is the literal 77. bankID is an int passed through
                    // addBankAccount, and the two string ids go in as given.
                    ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(77)
                            .addBID(bID)
                            .addRID(rID)
                            .addBankAccount(bankID)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().oldSubsidyApply(reqBody, new Callback<PostResponseBean>() {

                        @Override
                        public void onResponse(Call<PostResponseBean> call, Response<PostResponseBean> response) {
                            // The body is read once and then checked. A null body becomes code 5
                            // below.
                            PostResponseBean body = response.body();
                            if (body != null) {
                                // The raw bean's data is passed on as an untyped Object.
                                wdsdkCallback.onResponse(body.getCode(), body.getDesc(), body.getData());
                            } else {
                                errorHandler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(Call<PostResponseBean> call, Throwable t) {
                            // As in the other anonymous-class methods, a failure shows a toast and
                            // also reaches the callback with code 800000.
                            RunUIToastUtils.setToast(t.getMessage());
                            errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        }
                    });
                } else {
                    // Init failure forwarded unchanged.
                    errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
                }
            }
        });
    }

}
