/*
 * Sends the user's message requests through one lazily created instance shared by all callers.
 * Each method defers to woDaSdk.checkInit, builds a token-bearing ReqBody with ReqBodyFactory in
 * the mode for that call, and sends it through NetWorkUtils. Every outcome is reported through the
 * shared SdkResponseHandler. The count and mark-read calls hand the raw body to unifyHandleModel,
 * while getMsgList unpacks its MsgListBean itself.
 */
package ink.woda.laotie.core.sdk.msg;

import android.support.annotation.NonNull;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.MsgCountResBean;
import ink.woda.laotie.bean.MsgListBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.common.ReqBodyFactory;
import ink.woda.laotie.core.network.NetWorkUtils;
import ink.woda.laotie.core.sdk.SdkResponseHandler;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's messages: unread count (polled by AppPollingService), message list, mark as read.
 * Every method waits for woDaSdk.checkInit and sends its request only on status 0.
 */
public class WDMsgSDK {

    private WoDaSdk woDaSdk;
    private final SdkResponseHandler handler;

    private WDMsgSDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        handler = SdkResponseHandler.handler(woDaSdk);
    }

    private static volatile WDMsgSDK wdMsgSDK;

    /**
     * Double-checked locking on the volatile field; the WoDaSdk given on the first call is the one
     * kept.
     */
    public static WDMsgSDK getMsgModule(WoDaSdk woDaSdk) {
        if (wdMsgSDK == null) {
            synchronized (WDMsgSDK.class) {
                if (wdMsgSDK == null) {
                    wdMsgSDK = new WDMsgSDK(woDaSdk);
                }
            }
        }
        return wdMsgSDK;
    }

    /**
     * 获取新消息条数。成功时回调得到 MsgCountResBean（Num 未读条数，Whether==1 表示在别处登录）。
     */
    public void getNewMsgCount(WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // NoParams mode with requireToken(true); no call-specific fields are added.
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.NoParams).requireToken(true).createReqBody();
                NetWorkUtils.getInstance().getNewMsgCount(reqBody, new Callback<PostResponseBean<MsgCountResBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean<MsgCountResBean>> call, @NonNull Response<PostResponseBean<MsgCountResBean>> response) {
                        // The body goes to unifyHandleModel as is, null included, so that handler
                        // alone decides what a missing body means.
                        handler.unifyHandleModel(response.body(), wdsdkCallback);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean<MsgCountResBean>> call, @NonNull Throwable t) {
                        // A transport failure becomes the local network code, with the exception
                        // message and no data.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // The init status, description and data are passed through unchanged and no
                // request is made.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 获取消息列表。回调得到整个 MsgListBean。
     *
     * @param isNew    是否取最新的一页
     * @param pageSize 每页条数
     * @param sinceId  从此消息ID之后取，0 为第一页
     */
    public void getMsgList(boolean isNew, int pageSize, int sinceId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // isNew, pageSize and sinceId go into the body unchanged. A sinceId of 0 asks for
                // the first page, and no bounds are checked here.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.MsgType.GetMsgList)
                        .isNew(isNew)
                        .addPageSize(pageSize)
                        .addSinceID(sinceId)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().getMsgList(reqBody, new Callback<MsgListBean>() {
                    @Override
                    public void onResponse(@NonNull Call<MsgListBean> call, @NonNull Response<MsgListBean> response) {
                        // A null body, as Retrofit returns for a non-2xx reply, is reported as
                        // code 5 with no data. Otherwise the server's own code and description
                        // travel with the whole bean.
                        if (response.body() != null) {
                            MsgListBean body = response.body();
                            handler.onResponseCallBack(wdsdkCallback, body.getCode(), body.getDesc(), body);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MsgListBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // An init failure reaches the caller unchanged and no request is made.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 设置消息已读
     */
    public void setMsgRead(List<Integer> userMsgIdList, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // The id list is added as given, so an empty list still produces a request.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.MsgType.SetMsgRead)
                        .addUserReadList(userMsgIdList)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().setMsgRead(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        // Unlike getMsgList, no null check happens here; the raw body, possibly
                        // null, is left to unifyHandleModel.
                        handler.unifyHandleModel(response.body(), wdsdkCallback);
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // Forwards the checkInit result unchanged.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }
}
