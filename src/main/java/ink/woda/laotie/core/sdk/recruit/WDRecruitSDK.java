/*
 * Issues the recruit requests through one lazily created instance shared by all callers. Each
 * method defers to woDaSdk.checkInit. On an init failure, the init status goes straight to the
 * callback. Otherwise the method builds a token-bearing ReqBody with ReqBodyFactory in that call's
 * mode, sends it through NetWorkUtils, and reports the result through the shared
 * SdkResponseHandler. Follow and unfollow pass their PostResponseBean to unifyHandleModel, but
 * only after checking that it is not null. When a body is missing, every method here reports the
 * HTTP status code and reason phrase rather than a fixed code.
 */
package ink.woda.laotie.core.sdk.recruit;

import android.support.annotation.NonNull;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.FollowedRecruitListResBean;
import ink.woda.laotie.bean.LongLat;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.RecommendRecBean;
import ink.woda.laotie.bean.RecruitListResBean;
import ink.woda.laotie.bean.RecruitResBean;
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
 * Recruit (job) calls: list, recommended recruit, detail, follow and unfollow, followed list.
 * Every method waits for woDaSdk.checkInit and sends its request only on status 0. The list and
 * detail calls hand the whole response bean to the callback with the server's own code.
 */
public class WDRecruitSDK {

    private WoDaSdk woDaSdk;
    private final SdkResponseHandler handler;

    private WDRecruitSDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        handler = SdkResponseHandler.handler(woDaSdk);
    }

    private static volatile WDRecruitSDK wdRecruitSDK;

    /**
     * Double-checked locking on the volatile field: the WoDaSdk from the first call is kept and
     * later arguments are ignored.
     */
    public static WDRecruitSDK getRecruitSDK(WoDaSdk woDaSdk) {
        if (wdRecruitSDK == null) {
            synchronized (WDRecruitSDK.class) {
                if (wdRecruitSDK == null) {
                    wdRecruitSDK = new WDRecruitSDK(woDaSdk);
                }
            }
        }
        return wdRecruitSDK;
    }

    /**
     * 获取招工列表
     *
     * @param longlat           用户位置 "经度,纬度"，未知时为 ""
     * @param pageSize          每页条数
     * @param sinceId           从此ID之后取，0 为第一页
     * @param recruitCategoryId 招工分类，0 为全部
     */
    public void getRecruitList(String longlat, int pageSize, int sinceId, int recruitCategoryId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // All four inputs go into the body unchanged. An empty longlat string and a
                // category of 0 are sent like any other value, with no range checks here.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecruitType.GetRecruitList)
                        .addLonglat(longlat)
                        .addPageSize(pageSize)
                        .addSinceID(sinceId)
                        .addRecruitCategoryId(recruitCategoryId)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().getRecruitList(reqBody, new Callback<RecruitListResBean>() {
                    @Override
                    public void onResponse(@NonNull Call<RecruitListResBean> call, @NonNull Response<RecruitListResBean> response) {
                        // For a non-null body, the server's code and description are passed with
                        // the whole RecruitListResBean, so a non-zero server code still carries
                        // the bean.
                        if (response.body() != null) {
                            RecruitListResBean body = response.body();
                            handler.onResponseCallBack(wdsdkCallback, body.getCode(), body.getDesc(), body);
                        } else {
                            // A null body, as Retrofit gives for a non-2xx reply, is reported with
                            // the HTTP status code and its reason phrase, e.g. 500 with its reason
                            // text, and no data.
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RecruitListResBean> call, @NonNull Throwable t) {
                        // A transport failure, such as no connection or a timeout, becomes the
                        // local network code with the exception message.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // The init status, description and data reach the caller unchanged and no request
                // is sent.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 获取招工推荐页相关招工信息（今日推荐），参数同 getRecruitList
     */
    public void getRecommendRecruitDetail(String longlat, int pageSize, int sinceId, int recruitCategoryId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // Takes the same inputs as getRecruitList; only the body mode and the endpoint
                // differ, and the result type is RecommendRecBean.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecruitType.GetRecommendRecruitDetail)
                        .addLonglat(longlat)
                        .addPageSize(pageSize)
                        .addSinceID(sinceId)
                        .addRecruitCategoryId(recruitCategoryId)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().getRecommendRecruitDetail(reqBody, new Callback<RecommendRecBean>() {
                    @Override
                    public void onResponse(@NonNull Call<RecommendRecBean> call, @NonNull Response<RecommendRecBean> response) {
                        if (response.body() != null) {
                            RecommendRecBean body = response.body();
                            handler.onResponseCallBack(wdsdkCallback, body.getCode(), body.getDesc(), body);
                        } else {
                            // Same null-body fallback as getRecruitList: the HTTP status code and
                            // reason phrase, with no data.
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RecommendRecBean> call, @NonNull Throwable t) {
                        // A transport failure becomes the local network code with the exception
                        // message.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // The init status is forwarded unchanged and nothing is sent.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 获取招工详情。招工已不存在时服务器回 22000。
     */
    public void getRecruitDetail(int recruitId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // Only the recruit id is added, and it is not validated before sending.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecruitType.GetRecruitDetail)
                        .addRecruitId(recruitId)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().getRecruitDetail(reqBody, new Callback<RecruitResBean>() {
                    @Override
                    public void onResponse(@NonNull Call<RecruitResBean> call, @NonNull Response<RecruitResBean> response) {
                        // The server's code is passed with the bean even when it is non-zero, so
                        // callers check the code before reading detail fields.
                        if (response.body() != null) {
                            RecruitResBean body = response.body();
                            handler.onResponseCallBack(wdsdkCallback, body.getCode(), body.getDesc(), body);
                        } else {
                            // Null body: the HTTP status code and reason phrase, with no data.
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RecruitResBean> call, @NonNull Throwable t) {
                        // A transport failure becomes the local network code with the exception
                        // message.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // Init failure forwarded unchanged.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 关注招工
     *
     * @param longLat   用户位置
     * @param recruitId 招工ID
     */
    public void followRecruit(LongLat longLat, int recruitId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // Unlike the list calls, the location here is a LongLat object added by addLongLat
                // rather than the string form; it is sent along with the recruit id.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecruitType.FollowRecruit)
                        .addRecruitId(recruitId)
                        .addLongLat(longLat)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().followRecruit(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        // The body is checked for null before unifyHandleModel, so that handler
                        // only receives a non-null PostResponseBean from this method.
                        if (response.body() != null) {
                            handler.unifyHandleModel(response.body(), wdsdkCallback);
                        } else {
                            // A missing body reports the HTTP status code and reason phrase, with
                            // no data.
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        // A transport failure becomes the local network code with the exception
                        // message.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // Init failure forwarded unchanged.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 取消关注
     */
    public void unFollowRecruit(int recruitId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // Unfollowing needs only the recruit id; no location is sent.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecruitType.UnFollowRecruit)
                        .addRecruitId(recruitId)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().unFollowRecruit(reqBody, new Callback<PostResponseBean>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean> call, @NonNull Response<PostResponseBean> response) {
                        if (response.body() != null) {
                            // Same handling as followRecruit: a non-null body goes to
                            // unifyHandleModel, and a null one yields the HTTP status and reason.
                            handler.unifyHandleModel(response.body(), wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean> call, @NonNull Throwable t) {
                        // A transport failure maps to the local network code.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // Init failure forwarded unchanged.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }

    /**
     * 获取被关注的招工列表
     */
    public void getFollowedRecruitList(WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((statusCode, description, responseData) -> {
            if (statusCode == 0) {
                // NoParams mode with requireToken(true); no call-specific fields are added.
                ReqBody reqBody = ReqBodyFactory.getInstance().setBuildBodyMode(ReqInterfaceType.Common.NoParams).requireToken(true).createReqBody();
                NetWorkUtils.getInstance().getFollowedRecruitList(reqBody, new Callback<FollowedRecruitListResBean>() {
                    @Override
                    public void onResponse(@NonNull Call<FollowedRecruitListResBean> call, @NonNull Response<FollowedRecruitListResBean> response) {
                        if (response.body() != null) {
                            FollowedRecruitListResBean body = response.body();
                            // The whole FollowedRecruitListResBean goes to the callback with the
                            // server's code and description.
                            handler.onResponseCallBack(wdsdkCallback, body.getCode(), body.getDesc(), body);
                        } else {
                            // Null body: the HTTP status code and reason phrase, with no data.
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<FollowedRecruitListResBean> call, @NonNull Throwable t) {
                        // Transport failure: the local network code with the exception message.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // Init failure forwarded unchanged.
                handler.onResponseCallBack(wdsdkCallback, statusCode, description, responseData);
            }
        });
    }
}
