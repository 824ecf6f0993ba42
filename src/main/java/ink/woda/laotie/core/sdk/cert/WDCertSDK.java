/*
 * Submits identity-card details for real-name verification through one instance shared by the
 * whole process. Each call first asks the WoDaSdk to confirm initialization. Only a status of 0
 * leads to building a request body and sending it through NetWorkUtils; any other status goes back
 * to the caller unchanged. Server replies, HTTP errors and transport failures all end at the
 * caller's WDSDKCallback through the SdkResponseHandler held by this instance.
 */
package ink.woda.laotie.core.sdk.cert;

import android.support.annotation.NonNull;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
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

public class WDCertSDK {

    private WoDaSdk woDaSdk;
    /**
     * Built once from the WoDaSdk passed at construction and reused for every reply, so all
     * results from this instance go through the same handler.
     */
    private final SdkResponseHandler handler;

    private WDCertSDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        handler = SdkResponseHandler.handler(woDaSdk);
    }


    /**
     * volatile, so a thread that sees a non-null reference in the unlocked first check also sees
     * the constructor's writes to woDaSdk and handler.
     */
    private static volatile WDCertSDK wdCertSDK;

    /**
     * Double-checked locking: only the first call constructs the instance. The woDaSdk argument of
     * every later call is ignored, and the object bound at first use stays in effect.
     */
    public static WDCertSDK getCertSDK(WoDaSdk woDaSdk) {
        if (wdCertSDK == null) {
            synchronized (WDCertSDK.class) {
                if (wdCertSDK == null) {
                    wdCertSDK = new WDCertSDK(woDaSdk);
                }
            }
        }
        return wdCertSDK;
    }

    /**
     * 此接口用于实名认证。
     *
     * @param address       地址
     * @param backPhotoUrl  身份证反面照
     * @param birthDay      出生日期
     * @param certBy        签发机关
     * @param ethnic        民族
     * @param frontPhotoUrl 身份证正面照
     * @param gender        性别
     * @param name          姓名
     * @param IdNumber      身份证号
     * @param validDate     有效期
     */
    public void submitIDCard(String address, String backPhotoUrl, String birthDay, String certBy, String ethnic,
                             String frontPhotoUrl, int gender, String name, String IdNumber, String validDate, WDSDKCallback wdsdkCallback) {
        // The body is built and sent inside the init callback, so nothing goes over the network
        // unless checkInit reports status 0.
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // All ten values are passed to the builder with no check here, so null or empty
                // strings and any gender int go through as given.
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.CertType.SubmitIDCard)
                        .requireToken(true)
                        .addAddress(address)
                        .addBackPhotoUrl(backPhotoUrl)
                        .addBirthDay(birthDay)
                        .addCertBy(certBy)
                        .addEthnic(ethnic)
                        .addFrontPhotoUrl(frontPhotoUrl)
                        .addGender(gender)
                        .addRealName(name)
                        .addIdNumber(IdNumber)
                        .addValidDate(validDate)
                        .createReqBody();
                NetWorkUtils.getInstance().submitIDCard(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        // Retrofit gives a null body for non-2xx replies, so such replies are
                        // reported with the HTTP status code and message.
                        if (response.body() != null) {
                            PostResponseBean body = response.body();
                            // A present body, whatever code the server put in it, goes to
                            // unifyHandleModel rather than straight to the callback, so the
                            // handler decides what the caller receives.
                            handler.unifyHandleModel(body, wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        // A transport failure is reported as 800000 with the throwable message.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // When the init check fails, no request is built and checkInit's status,
                // description and data are forwarded untouched.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }
}
