/*
 * Fetches the hub list through one lazily created instance. getHubList defers to
 * woDaSdk.checkInit, builds a token-bearing request with no parameters and sends it through
 * NetWorkUtils. Every outcome reaches the caller through the shared SdkResponseHandler as code,
 * description and data: a server body, an empty body, a transport failure or an init failure.
 */
package ink.woda.laotie.core.sdk.hub;

import android.support.annotation.NonNull;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.HubAreaResBean;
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
 * Offline stores and gathering points (hubs). The request waits for woDaSdk.checkInit and is sent
 * only on status 0.
 */
public class WDHubSDK {

    private WoDaSdk woDaSdk;
    private final SdkResponseHandler handler;

    private WDHubSDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        handler = SdkResponseHandler.handler(woDaSdk);
    }

    private static volatile WDHubSDK wdHubSDK;

    /**
     * Double-checked locking on the volatile field. Only the WoDaSdk passed on the first call is
     * kept; later arguments are ignored.
     */
    public static WDHubSDK getHubSDK(WoDaSdk woDaSdk) {
        if (wdHubSDK == null) {
            synchronized (WDHubSDK.class) {
                if (wdHubSDK == null) {
                    wdHubSDK = new WDHubSDK(woDaSdk);
                }
            }
        }
        return wdHubSDK;
    }

    /**
     * 地区集合点列表。回调得到整个 HubAreaResBean。
     */
    public void getHubList(WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.NoParams).requireToken(true).createReqBody();
                NetWorkUtils.getInstance().getHubList(reqBody, new Callback<HubAreaResBean>() {
                    @Override
                    public void onResponse(@NonNull Call<HubAreaResBean> call, @NonNull Response<HubAreaResBean> response) {
                        // Retrofit gives a null body for a non-2xx reply. That case is reported as
                        // code 5 with no data.
                        if (response.body() != null) {
                            HubAreaResBean body = response.body();
                            handler.onResponseCallBack(wdsdkCallback, body.getCode(), body.getDesc(), body);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, 5, "no ResponseBody", null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<HubAreaResBean> call, @NonNull Throwable t) {
                        // A transport failure maps to the local network code, with the exception
                        // message as the description.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // An init failure is forwarded unchanged, and no request is sent.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }
}
