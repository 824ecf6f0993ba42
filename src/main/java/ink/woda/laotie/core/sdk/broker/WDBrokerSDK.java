/*
 * Runs the broker requests of the SDK (own broker info, labels, help, praise, change list, change
 * status and change request) as asynchronous Retrofit calls through NetWorkUtils, each building a
 * token-carrying ReqBody from ReqBodyFactory. Every result, init failure and network failure ends
 * up in the caller's WDSDKCallback, mostly through the shared SdkResponseHandler. getLabels and
 * getChangeList instead call the callback themselves with the code and desc from the response
 * body. getMyBrokerInfo and getChangeList also write their payloads into DataResourseCache, and
 * getMyBrokerInfo answers from that cache before it asks the network. One instance serves the
 * whole process.
 */
package ink.woda.laotie.core.sdk.broker;

import android.support.annotation.NonNull;
import android.util.Log;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.BrokerChangeList;
import ink.woda.laotie.bean.BrokerChangeStatusInfo;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.BrokerLabelsResBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.common.ReqBodyFactory;
import ink.woda.laotie.core.network.NetWorkUtils;
import ink.woda.laotie.core.sdk.SdkResponseHandler;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Broker operations of the SDK. Each public call first waits for woDaSdk.checkInit and sends its
 * request only when that reports status code 0. Otherwise the init status code, message and data
 * go straight to the caller.
 */
public class WDBrokerSDK {
    /**
     * Built once, from the WoDaSdk passed to the first getBrokerSDK call, and shared by every
     * request; its unifyHandleModel and onResponseCallBack deliver most outcomes to the caller's
     * callback.
     */
    private final SdkResponseHandler handler;
    /**
     * volatile is what makes the double-checked locking in getBrokerSDK work: without it, another
     * thread could see a non-null reference to an object whose fields are not yet set.
     */
    private static volatile WDBrokerSDK wdBrokerSDK;
    private WoDaSdk woDaSdk;
    /**
     * Shared by all calls rather than local: getMyBrokerInfo and getChangeList each reassign it
     * from DataResourseCache.getCache() before use, and the getMyBrokerInfo network callback reads
     * the field later, after any such reassignment.
     */
    private DataResourseCache dataResourseCache;

    /**
     * Private so that instances come only from getBrokerSDK.
     */
    private WDBrokerSDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        this.handler = SdkResponseHandler.handler(woDaSdk);
    }

    /**
     * Returns the single instance, creating it on first use; the woDaSdk argument matters only on
     * that first call, and later calls get the instance bound to the first SDK whatever they pass.
     */
    public static WDBrokerSDK getBrokerSDK(WoDaSdk woDaSdk) {
        // The unlocked check skips the lock once the instance exists; the second check, under the
        // class lock, stops two threads that both saw null from each creating an instance.
        if (wdBrokerSDK == null) {
            synchronized (WDBrokerSDK.class) {
                if (wdBrokerSDK == null) {
                    wdBrokerSDK = new WDBrokerSDK(woDaSdk);
                }
            }
        }
        return wdBrokerSDK;
    }


    /**
     * number goes into the body as the needed label count. The callback can fire twice: first at
     * once with cached data, then again once the init check and the network call finish. The body
     * is built before the init check, so it is made even when init then fails.
     */
    public void getMyBrokerInfo(int number, final WDSDKCallback wdsdkCallback) {
        final ReqBody reqBody = ReqBodyFactory.getInstance()
                .setBuildBodyMode(ReqInterfaceType.BrokerType.GetMyBrokerInfo)
                .addNeedLabelCount(number)
                .requireToken(true)
                .createReqBody();
        dataResourseCache = DataResourseCache.getCache();
        BrokerInfoResBean brokerInfoResBean = dataResourseCache.getBrokerInfoData();
        // The cached answer goes out before checkInit runs, with code 0 and an empty message. A
        // caller with cached data therefore gets a success first and may then get an init or
        // network error.
        if (brokerInfoResBean != null) {
            wdsdkCallback.onResponse(0, "", brokerInfoResBean);
        }
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String msg, Object data) {
                if (statusCode == 0) {
                    NetWorkUtils.getInstance().getMyBrokerInfo(reqBody, new Callback<PostResponseBean<BrokerInfoResBean>>() {
                        @Override
                        public void onResponse(@NonNull Call<PostResponseBean<BrokerInfoResBean>> call, @NonNull Response<PostResponseBean<BrokerInfoResBean>> response) {
                            if (response.body() != null) {
                                PostResponseBean<BrokerInfoResBean> infoResBean = response.body();
                                if (infoResBean != null) {
                                    BrokerInfoResBean infoResBean1 = infoResBean.getData();
                                    // The payload from getData is written to the cache before the
                                    // handler reports it, so the next getMyBrokerInfo call starts
                                    // by delivering this result; it is stored as returned, even
                                    // when null.
                                    dataResourseCache.setBrokerCache(infoResBean1);
                                    handler.unifyHandleModel(infoResBean, wdsdkCallback);
                                }
                            } else {
                                // A bodiless response is reported as 5, "no ResponseBody".
                                handler.onResponseCallBack(wdsdkCallback,5,"no ResponseBody",null);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<PostResponseBean<BrokerInfoResBean>> call, @NonNull Throwable throwable) {
                            // A network failure is reported as 800000 and the throwable's message.
                            handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,throwable.getMessage(),null);
                        }
                    });
                } else {
                    handler.onResponseCallBack(wdsdkCallback, statusCode, msg, data);
                }
            }
        });
    }

    /**
     * Builds its body only after init reports 0, with no parameters beyond the token requirement.
     */
    public void getLabels(final WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String msg, Object data) {
                if (statusCode == 0) {
                    final ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().getLabels(reqBody, new Callback<BrokerLabelsResBean>() {
                        @Override
                        public void onResponse(@NonNull Call<BrokerLabelsResBean> call, @NonNull Response<BrokerLabelsResBean> response) {
                            // A null body is reported as 5, "no ResponseBody", with null data.
                            if (response.body() != null) {
                                BrokerLabelsResBean infoResBean = response.body();
                                // The server's own code and desc go to the caller unchanged, with
                                // the whole bean as data; unlike the PostResponseBean calls,
                                // unifyHandleModel is not involved.
                                wdsdkCallback.onResponse(infoResBean.getCode(), infoResBean.getDesc(), infoResBean);
                            } else {
                                handler.onResponseCallBack(wdsdkCallback,5,"no ResponseBody",null);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BrokerLabelsResBean> call, @NonNull Throwable throwable) {
                            handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,throwable.getMessage(),null);
                        }
                    });
                } else {
                    handler.onResponseCallBack(wdsdkCallback, statusCode, msg, data);
                }
            }
        });
    }

    /**
     * lolat goes into the body through addLonglat, next to the order id and SOS type; the body is
     * built up front, before the init check.
     */
    public void getHelp(int orderStep, int sosType, int userOrderID, String lolat, final WDSDKCallback wdsdkCallback){
        final ReqBody reqBody = ReqBodyFactory.getInstance()
                .setBuildBodyMode(ReqInterfaceType.BrokerType.GetHelp)
                .addUserOrderId(userOrderID)
                .addLonglat(lolat)
                .addSOSType(sosType)
                .requireToken(true)
                .createReqBody();
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String msg, Object data) {
                if (statusCode == 0) {
                    NetWorkUtils.getInstance().getHelp(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                            // The body goes to the handler as is; Retrofit gives a null body for
                            // non-2xx responses, so the handler also receives null here, unlike
                            // getMyBrokerInfo, which maps that case to code 5.
                            handler.unifyHandleModel(response.body(), wdsdkCallback);
                        }

                        @Override
                        public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable throwable) {
                            handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, throwable.getMessage(), null);
                        }
                    });
                }else{
                    handler.onResponseCallBack(wdsdkCallback, statusCode, msg, data);
                }
            }
        });
    }

    /**
     * tagInfo is read only once init reports 0, when the body is built inside the callback, so the
     * list is read as it stands at that moment.
     */
    public void addPraise(final List<Integer> tagInfo,final WDSDKCallback wdsdkCallback){
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String msg, Object data) {
                if (statusCode == 0) {
                    final ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.BrokerType.AddPraise)
                            .addTagInfo(tagInfo)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().addPraise(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                            // Same path as getHelp: body, possibly null, straight to
                            // unifyHandleModel.
                            handler.unifyHandleModel(response.body(), wdsdkCallback);
                        }

                        @Override
                        public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable throwable) {
                            handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, throwable.getMessage(), null);
                        }
                    });
                }else{
                    handler.onResponseCallBack(wdsdkCallback, statusCode, msg, data);
                }
            }
        });
    }

    /**
     * Fetches the change list, stores it in DataResourseCache and reports it.
     */
    public void getChangeList(final WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String msg, Object data) {
                if (statusCode == 0) {
                    final ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().getChangeList(reqBody, new Callback<BrokerChangeList>() {
                        @Override
                        public void onResponse(@NonNull Call<BrokerChangeList> call, @NonNull Response<BrokerChangeList> response) {
                            if (response.body() != null) {
                                BrokerChangeList changeList = response.body();
                                if (changeList != null) {
                                    // The callback fires only when the body holds both a data bean
                                    // and a non-null change list; for a body without them, this
                                    // branch calls nothing.
                                    BrokerChangeList.DataBean dataBean = changeList.getData();
                                    dataResourseCache = DataResourseCache.getCache();
                                    if (dataBean != null) {
                                        List<BrokerChangeList.DataBean.BrokerChangeListBean> changeListBeans = dataBean.getBrokerChangeList();
                                        if (changeListBeans != null) {
                                            dataResourseCache.setBrokerChangeList(changeListBeans);
                                            // The data sent to the caller is the list read back
                                            // from the cache after storing it, with the response's
                                            // code and desc.
                                            wdsdkCallback.onResponse(changeList.getCode(), changeList.getDesc(), dataResourseCache.getBrokerChangeList());
                                        }
                                    }
                                }
                            } else {
                                handler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<BrokerChangeList> call, @NonNull Throwable throwable) {
                            handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,throwable.getMessage(),null);
                        }
                    });
                } else {
                    handler.onResponseCallBack(wdsdkCallback, statusCode, msg, data);
                }
            }
        });
    }

    /**
     * Builds its body only after a successful init check, like getLabels and getChangeList.
     */
    public void getChangeStatus(final WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String msg, Object data) {
                if (statusCode == 0) {
                    final ReqBody reqBody = ReqBodyFactory.getInstance()
                            .setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                            .requireToken(true)
                            .createReqBody();
                    NetWorkUtils.getInstance().getChangeStatus(reqBody, new Callback<PostResponseBean<BrokerChangeStatusInfo>>() {
                        @Override
                        public void onResponse(@NonNull Call<PostResponseBean<BrokerChangeStatusInfo>> call, @NonNull Response<PostResponseBean<BrokerChangeStatusInfo>> response) {
                            // The typed PostResponseBean goes to unifyHandleModel as is, including
                            // null for a missing body.
                            handler.unifyHandleModel(response.body(), wdsdkCallback);
                        }

                        @Override
                        public void onFailure(@NonNull Call<PostResponseBean<BrokerChangeStatusInfo>> call, @NonNull Throwable throwable) {
                            handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,throwable.getMessage(),null);
                            // Logged after the caller has been told, so the log line appears even
                            // if the callback itself changes state.
                            Log.i("WDBrokerSDK", "Pebble.onFailure: " + throwable.getMessage());
                        }
                    });
                } else {
                    handler.onResponseCallBack(wdsdkCallback, statusCode, msg, data);
                }
            }
        });
    }

    /**
     * applyReason is put into the body before the init check, so the body exists and is logged
     * even when init fails.
     */
    public void changeBroker(final String applyReason, final WDSDKCallback wdsdkCallback) {

        final ReqBody reqBody = ReqBodyFactory.getInstance()
                .setBuildBodyMode(ReqInterfaceType.BrokerType.ChangeBroker)
                .addApplyReason(applyReason)
                .requireToken(true)
                .createReqBody();
        // Writes the whole built body, as given by toString, to the info log on every call.
        Log.i("WDBrokerSDK", "Pebble.onResponse: " + reqBody.toString());
        woDaSdk.checkInit(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String msg, Object data) {
                if (statusCode == 0) {
                    NetWorkUtils.getInstance().changeBroker(reqBody, new Callback<PostResponseBean>() {
                        @Override
                        public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                            // Result handling matches getHelp and addPraise.
                            handler.unifyHandleModel(response.body(), wdsdkCallback);
                        }

                        @Override
                        public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable throwable) {
                            handler.onResponseCallBack(wdsdkCallback,StatusCode.WDSDKError_Local_Network,throwable.getMessage(),null);
                        }
                    });
                } else {
                    handler.onResponseCallBack(wdsdkCallback, statusCode, msg, data);
                }
            }
        });
    }
}
