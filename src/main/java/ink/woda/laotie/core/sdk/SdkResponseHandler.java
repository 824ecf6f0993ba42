/*
 * Turns a server response body into one callback to a WDSDKCallback, then checks the status code
 * for errors that end the session. unifyHandleModel forwards the data only when the code is 0 and
 * reports code 5 when the body is null. onResponseCallBack notifies the caller before
 * handleRespCodeError runs, so the callback sees the result before any logout.
 */
package ink.woda.laotie.core.sdk;

import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.core.sdk.broker.WDBrokerSDK;

public class SdkResponseHandler {

    private static volatile SdkResponseHandler sdkResponseHandler;
    private WoDaSdk mInstance;

    public SdkResponseHandler(WoDaSdk instance) {
        mInstance = instance;
    }


    /**
     * Only the first call creates the handler; later calls get that same handler, still bound to
     * the first call's WoDaSdk, and their own argument is ignored.
     */
    public static SdkResponseHandler handler(WoDaSdk instance){
        if (sdkResponseHandler == null) {
            synchronized (WDBrokerSDK.class) {
                if (sdkResponseHandler == null) {
                    sdkResponseHandler = new SdkResponseHandler(instance);
                }
            }
        }
        return sdkResponseHandler;
    }
    /**
     * 根据服务器约定的返回值判断
     *
     * @param body
     */
    public void unifyHandleModel(PostResponseBean body, WDSDKCallback wdsdkCallback) {
        if(body!=null){
            if (body.getCode() == 0) {
                onResponseCallBack(wdsdkCallback, body.getCode(), body.getDesc(), body.getData());
            } else {
                onResponseCallBack(wdsdkCallback, body.getCode(), body.getDesc(), null);
            }
        }else{
            onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
        }
    }

    /**
     * 发送回调结果
     *
     * @param wdsdkCallback 回调
     * @param requestCode   请求code
     * @param reqDes        规范的描述
     * @param backJsonData  返回的数据
     */
    public void onResponseCallBack(WDSDKCallback wdsdkCallback, int requestCode, String reqDes, Object backJsonData) {
        if (wdsdkCallback != null)
            wdsdkCallback.onResponse(requestCode, reqDes, backJsonData);
        //解析code异常码
        handleRespCodeError(requestCode);
    }


    public void handleRespCodeError(int responseCode) {
        switch (responseCode) {
            //这两个码需要重置状态并登出
            case StatusCode.WDSDKError_Common_TokenExpire:
            case StatusCode.WDSDKError_Common_TimeExpire:
                // Clearing both static flags marks the server timestamp and config as not fetched.
                // logOut then runs on the instance bound at creation. Any other code does nothing
                // here.
                WoDaSdk.isGetserTimStapSuces = false;
                WoDaSdk.isGetSerConfigSuccess = false;
                mInstance.logOut();
                break;
        }
    }
}
