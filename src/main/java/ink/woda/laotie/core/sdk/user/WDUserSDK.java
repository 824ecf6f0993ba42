/*
 * Wraps the user-profile server calls: fetching the current user and changing gender, head
 * picture, real name or phone number. Each public method first asks the shared WoDaSdk to confirm
 * initialisation, then builds a token-bearing request body with ReqBodyFactory and sends it
 * asynchronously through NetWorkUtils. Results reach the caller's WDSDKCallback, and every error
 * path goes through SdkResponseHandler. Only the user-info fetch writes to DataResourseCache; the
 * modify methods pass the server's result on without touching the cache. No method returns a
 * value; outcomes arrive only through the callback.
 */
package ink.woda.laotie.core.sdk.user;

import android.support.annotation.NonNull;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.ReqBody;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.common.ReqBodyFactory;
import ink.woda.laotie.core.network.NetWorkUtils;
import ink.woda.laotie.core.sdk.SdkResponseHandler;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.core.sdk.subsidy.WDSubsidySDK;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single lazily created instance, shared by all callers in the process.
 */
public class WDUserSDK {
    /**
     * Declared volatile so that a thread reading it outside the lock in getUserSDK sees a fully
     * constructed instance.
     */
    private static volatile WDUserSDK wdUserSDK = null;
    private WoDaSdk woDaSdk = null;
    /**
     * Built once from the same sdk, so every error reported by this class goes through one handler
     * tied to that sdk.
     */
    private final SdkResponseHandler errorHandler;

    private WDUserSDK(WoDaSdk sdk) {
        woDaSdk = sdk;
        errorHandler = SdkResponseHandler.handler(sdk);
    }

    /**
     * Uses double-checked locking, so the lock is taken only while the instance is still null. The
     * argument is used only by the call that creates the instance; later calls return the existing
     * one and ignore the sdk they pass.
     */
    public static WDUserSDK getUserSDK(WoDaSdk mInstance) {
        if (wdUserSDK == null) {
            synchronized (WDSubsidySDK.class) {
                if (wdUserSDK == null) {
                    wdUserSDK = new WDUserSDK(mInstance);
                }
            }
        }
        return wdUserSDK;
    }

    /**
     * Fetches the profile with a request that has no parameters but carries a token. When a body
     * arrives, the server's own code and description go straight to the callback with the bean,
     * rather than through unifyHandleModel as in the modify methods below.
     */
    public void getUserInfo(final WDSDKCallback wdsdkCallback){
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            // A zero from checkInit means the SDK is ready; any other code skips the request
            // entirely.
            if (statusCode==0){
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.NoParams).requireToken(true).createReqBody();
                NetWorkUtils.getInstance().getUserInfo(reqBody, new Callback<UserInfoResBean>() {
                    @Override
                    public void onResponse(@NonNull Call<UserInfoResBean> call, @NonNull Response<UserInfoResBean> response) {
                        // Retrofit yields a null body for non-2xx responses. In that case the HTTP
                        // status code and message are reported instead of a server code, and no
                        // data is attached.
                        if (response.body()!=null){
                            UserInfoResBean userInfo = response.body();
                            // The cache is cleared and then set, so the stored bean is replaced
                            // whatever code the server put in it. This happens before the callback
                            // runs, so the caller can already read the new cache from inside its
                            // onResponse.
                            DataResourseCache.getCache().setUserCache(null);
                            DataResourseCache.getCache().setUserCache(userInfo);
                            wdsdkCallback.onResponse(userInfo.getCode(),userInfo.getDesc(),userInfo);
                        }else {
                            errorHandler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UserInfoResBean> call, @NonNull Throwable t) {
                        // Transport failures reach the callback as 800000 with the exception
                        // message and no data.
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            }else {
                // Initialisation failures are passed on unchanged, including any data that
                // checkInit supplied.
                errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }

        });
    }

    /**
     * The gender value is sent exactly as given; no range check happens here.
     */
    public void modifyGender( int gender,final WDSDKCallback wdsdkCallback){
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode==0){
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.UserType.ModifyGender).addGender(gender).requireToken(true).createReqBody();
                NetWorkUtils.getInstance().modifyGender(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        if (response.body()!=null){
                            PostResponseBean postResponseBean = response.body();
                            // A parsed body is handed whole to unifyHandleModel, whether the
                            // server's code signals success or not. Only a missing body or a
                            // transport error is turned into a callback here.
                            errorHandler.unifyHandleModel(postResponseBean,wdsdkCallback);
                        }else {
                            errorHandler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        // Transport failures are reported the same way as in getUserInfo.
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });

            }else {
                errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }

        });

    }

    /**
     * Follows the same check, build, send and report sequence as modifyGender, differing only in
     * the request type and field.
     */
    public void modifyHeadPortrait( String headPortrait,final WDSDKCallback wdsdkCallback){
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode==0){
                // The headPortrait string is added to the body as given; null or empty values are
                // not rejected here.
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.UserType.ModifyHeadPortrait).addHeadPicPath(headPortrait).requireToken(true).createReqBody();
                NetWorkUtils.getInstance().modifyHeadPortrait(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        if (response.body()!=null){
                            PostResponseBean postResponseBean = response.body();
                            errorHandler.unifyHandleModel(postResponseBean,wdsdkCallback);
                        }else {
                            // A non-2xx reply is reported with its HTTP code and message and no
                            // data.
                            errorHandler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });

            }else {
                errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }

        });
    }

    /**
     * Same flow as the other modify methods; the new name is the only request field.
     */
    public void modifyName( String name,final WDSDKCallback wdsdkCallback){
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode==0){
                // The name goes in through addRealName unchecked, so an empty or null name is
                // still sent.
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.UserType.ModifyName).addRealName(name).requireToken(true).createReqBody();
                NetWorkUtils.getInstance().modifyName(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        if (response.body()!=null){
                            PostResponseBean postResponseBean = response.body();
                            errorHandler.unifyHandleModel(postResponseBean,wdsdkCallback);
                        }else {
                            // A missing body is reported with the HTTP code and message.
                            errorHandler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });

            }else {
                errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }

        });
    }

    /**
     * Sends the code, phone and id together in one request. None of the three is checked here, so
     * a bad combination shows up only as a server code handled by unifyHandleModel.
     */
    public void modifyPhoneNum( String code,String phone,String id,final WDSDKCallback wdsdkCallback){
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode==0){
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.UserType.ModifyPhoneNum).addCenterCode(code)
                        .addPhone(phone).addId(id).requireToken(true).createReqBody();
                NetWorkUtils.getInstance().modifyPhoneNum(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        if (response.body()!=null){
                            PostResponseBean postResponseBean = response.body();
                            errorHandler.unifyHandleModel(postResponseBean,wdsdkCallback);
                        }else {
                            // As in the other methods, a non-2xx reply is reported with its HTTP
                            // code and message and null data.
                            errorHandler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        errorHandler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });

            }else {
                // If initialisation failed, no request is built and the callback receives
                // checkInit's result unchanged.
                errorHandler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }

        });
    }




}
