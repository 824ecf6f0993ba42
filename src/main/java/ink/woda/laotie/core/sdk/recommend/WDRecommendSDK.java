/*
 * Sends recommendation requests to the backend and reports each outcome through a WDSDKCallback.
 * Every public method first asks WoDaSdk.checkInit whether the SDK is ready. A non-zero code goes
 * straight to the caller through the shared SdkResponseHandler, and no request is sent. Only code
 * 0 goes on to build a ReqBody with ReqBodyFactory and send it through NetWorkUtils with a
 * Retrofit Callback. A reply with a body is passed on either directly as code, desc and bean, or
 * through the handler's unifyHandleModel for PostResponseBean wrappers. A reply without a body
 * reports the HTTP status code and message, and a transport failure reports
 * StatusCode.WDSDKError_Local_Network with the exception message.
 */
package ink.woda.laotie.core.sdk.recommend;

import android.support.annotation.NonNull;
import android.util.Log;

import ink.woda.laotie.constant.ReqInterfaceType;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.ImportRecommendBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.RankingListBean;
import ink.woda.laotie.bean.RecommendFeeBean;
import ink.woda.laotie.bean.RecommendListBean;
import ink.woda.laotie.bean.RecommendUser;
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
 * A single lazily created instance holds the WoDaSdk and handler that every request method uses.
 */
public class WDRecommendSDK {
    /**
     * Supplies checkInit for every method; it is set once, in the constructor, from the call to
     * getRecommendSDK that created the instance.
     */
    private WoDaSdk woDaSdk;
    /**
     * Turns error codes and wrapped responses into calls on the caller's WDSDKCallback.
     */
    private final SdkResponseHandler handler;
    /**
     * Marked volatile so that a thread reading a non-null value in the unlocked check sees a fully
     * built object, which the double-checked locking in getRecommendSDK relies on.
     */
    private static volatile WDRecommendSDK wdRecommendSDK;

    /**
     * Private, so instances come only from getRecommendSDK.
     */
    private WDRecommendSDK(WoDaSdk woDaSdk){
        this.woDaSdk=woDaSdk;
        // The handler is built from the WoDaSdk just stored, and being final it is never replaced
        // afterwards.
        this.handler= SdkResponseHandler.handler(woDaSdk);
    }

    /**
     * Returns the shared instance. The woDaSdk argument is used only by the call that creates it;
     * later calls get that first instance whatever they pass.
     */
    public static WDRecommendSDK getRecommendSDK(WoDaSdk woDaSdk){
        // This unlocked check lets calls made after creation skip the lock entirely.
        if (wdRecommendSDK == null) {
            //添加同步锁
            synchronized (WDRecommendSDK.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the lock; without it two instances
                // could be built.
                if (wdRecommendSDK == null) {
                    wdRecommendSDK = new WDRecommendSDK(woDaSdk);
                }
            }
        }
        return wdRecommendSDK;
    }

    /**
     * 多用户推荐导入
     *
     * @param recommendUserList 用户信息
     * @param wdsdkCallback     回调
     */
    public void addRecommends(List<RecommendUser> recommendUserList, WDSDKCallback wdsdkCallback) {
        // checkInit reports code, desc and result to the lambda; code 0 means the SDK is ready to
        // send requests.
        woDaSdk.checkInit((code,desc,result)->{
            if (code == 0) {
                // Uses the AddRecommends mode with the user list and a required token;
                // addRecommendsSync builds exactly the same body.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecommendType.AddRecommends)
                        .addUserList(recommendUserList)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().addRecommends(reqBody, new Callback<ImportRecommendBean>() {
                    @Override
                    public void onResponse(@NonNull Call<ImportRecommendBean> call, @NonNull Response<ImportRecommendBean> response) {
                        // The server's own code and desc from the body go to the caller, so a
                        // reply that carries a body can still report a business error; the whole
                        // bean is passed as the result.
                        if (response.body() != null) {
                            ImportRecommendBean importRecommendBean = response.body();
                            wdsdkCallback.onResponse(importRecommendBean.getCode(), importRecommendBean.getDesc(), importRecommendBean);
                        } else {
                            // When there is no body, as Retrofit gives for a non-2xx reply, the
                            // HTTP status code and message are reported as code and desc, with a
                            // null result.
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ImportRecommendBean> call, @NonNull Throwable t) {
                        // Covers network or conversion failures: they are reported with the local
                        // network error code and the exception's message.
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            }else {
                // Init failed: its code, desc and result are forwarded unchanged, and nothing is
                // sent.
                handler.onResponseCallBack(wdsdkCallback,code,desc,result);
            }
        });
    }
    /**
     * 获取我的推荐列表
     *
     * @param isNew          是否获取最新的数据
     * @param pageSize       翻页的容量
     * @param sinceId        上次请求的最大值
     * @param wdsdkCallback 回调函数
     */
    public void getMyRecommends(boolean isNew, int pageSize, int sinceId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code,desc,result)->{
            if (code == 0) {
                // The isNew, pageSize and sinceId paging fields travel together; both search
                // methods feed the factory the same three.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecommendType.GetMyRecommends)
                        .isNew(isNew)
                        .addPageSize(pageSize)
                        .addSinceID(sinceId)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().getMyRecommends(reqBody, new Callback<RecommendListBean>() {
                    @Override
                    public void onResponse(@NonNull Call<RecommendListBean> call, @NonNull Response<RecommendListBean> response) {
                        if (response.body() != null) {
                            RecommendListBean recommendListBean = response.body();
                            // The list is stored in DataResourseCache before the callback runs, so
                            // code reading the cache sees it by the time the caller is notified.
                            DataResourseCache.getCache().setRecommendCache(recommendListBean);
                            // The result passed is what the cache returns from
                            // getRecommendListBean, not the response bean itself, while code and
                            // desc still come from the response.
                            wdsdkCallback.onResponse(recommendListBean.getCode(), recommendListBean.getDesc(), DataResourseCache.getCache().getRecommendListBean());
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RecommendListBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                        // Logged in addition to the callback; no other method here logs its
                        // failures.
                        Log.i("WDRecommendSDK",  "Marlow.onFailure: "+t.getMessage());
                    }
                });
            }else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,result);
            }
        });
    }
    /**
     * 多用户同步的推荐导入
     * * @param recommendUserListCopy 用户信息
     * @param wdsdkCallback            回调
     */

    public void addRecommendsSync(List<RecommendUser> recommendUserListCopy, WDSDKCallback wdsdkCallback) {
        // Follows the same flow as addRecommends; only the NetWorkUtils method that sends the body
        // differs.
        woDaSdk.checkInit((code,desc,result)->{
           if (code == 0) {
               ReqBody reqBody = ReqBodyFactory.getInstance()
                       .setBuildBodyMode(ReqInterfaceType.RecommendType.AddRecommends)
                       .addUserList(recommendUserListCopy)
                       .requireToken(true)
                       .createReqBody();
               NetWorkUtils.getInstance().addRecommendsSync(reqBody, new Callback<ImportRecommendBean>() {
                   @Override
                   public void onResponse(@NonNull Call<ImportRecommendBean> call, @NonNull Response<ImportRecommendBean> response) {
                       if (response.body() != null) {
                           ImportRecommendBean importRecommendBean = response.body();
                           // Reports the server's code, desc and bean the same way addRecommends
                           // does.
                           wdsdkCallback.onResponse(importRecommendBean.getCode(), importRecommendBean.getDesc(), importRecommendBean);
                       } else {
                           handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                       }
                   }

                   @Override
                   public void onFailure(@NonNull Call<ImportRecommendBean> call, @NonNull Throwable t) {
                       handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                   }
               });
           }else {
               handler.onResponseCallBack(wdsdkCallback,code,desc,result);
           }
        });
    }
    /**
     * 用来获取给推荐人的佣金比例
     *
     * @param wdsdkCallback 回调函数
     */

    public void getRecommendFee(WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code,desc,result)->{
            if (code == 0) {
                // The NoParams mode builds a body with no request fields of its own, only the
                // token requirement.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.Common.NoParams)
                        .requireToken(true)
                        .createReqBody();
                NetWorkUtils.getInstance().getRecommendFee(reqBody, new Callback<PostResponseBean<RecommendFeeBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean<RecommendFeeBean>> call, @NonNull Response<PostResponseBean<RecommendFeeBean>> response) {
                        if (response.body() != null) {
                            PostResponseBean<RecommendFeeBean> recommendFeeBeanPostResponseBean = response.body();
                            // unifyHandleModel receives the PostResponseBean wrapper and the
                            // callback, so the handler, not this method, reads code, desc and the
                            // RecommendFeeBean payload.
                            handler.unifyHandleModel(recommendFeeBeanPostResponseBean, wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean<RecommendFeeBean>> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            }else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,result);
            }
        });
    }
    /**
     * 获取推荐排行榜
     * @param start 开始，分页用
     * @param stop  结束，分页用
     * @param wdsdkCallback 回调函数
     */
    public void getRecommendedRankingList(int start, int stop, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code,desc,result)->{
            if (code == 0) {
                // Start and stop bound the ranking page. requireToken(false) makes this the only
                // request in this class sent without a token.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecommendType.RecommendedRankingList)
                        .addRecommondStart(start)
                        .addRecommondStop(stop)
                        .requireToken(false)
                        .createReqBody();
                NetWorkUtils.getInstance().getRecommendedRankingList(reqBody, new Callback<PostResponseBean<RankingListBean>>() {
                    @Override
                    public void onResponse(@NonNull Call<PostResponseBean<RankingListBean>> call, @NonNull Response<PostResponseBean<RankingListBean>> response) {
                        if (response.body() != null) {
                            PostResponseBean<RankingListBean> rankingListBeanPostResponseBean = response.body();
                            // Handled the same way as getRecommendFee, with RankingListBean as the
                            // wrapped payload.
                            handler.unifyHandleModel(rankingListBeanPostResponseBean, wdsdkCallback);
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<PostResponseBean<RankingListBean>> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            }else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,result);
            }
        });
    }

    /**
     * 参看系统推荐信息
     *
     * @param condition     查询条件
     * @param isNew         是否获取最新的数据
     * @param pageSize      翻页的容量
     * @param sinceId       上次请求的最大值
     * @param wdsdkCallback 回调函数
     */

    public void searchRecommends(String condition, boolean isNew, int pageSize, int sinceId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code,desc,result)->{
            if (code == 0) {
                // Uses the same paging fields as getMyRecommends plus the search condition, under
                // the SearchRecommends mode.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecommendType.SearchRecommends)
                        .isNew(isNew)
                        .addPageSize(pageSize)
                        .addSinceID(sinceId)
                        .addCondition(condition)
                        .requireToken(true)
                        .createReqBody();
                // Results from this call are not written to DataResourseCache, unlike those from
                // getMyRecommends.
                NetWorkUtils.getInstance().searchRecommends(reqBody, new Callback<RecommendListBean>() {
                    @Override
                    public void onResponse(@NonNull Call<RecommendListBean> call, @NonNull Response<RecommendListBean> response) {
                        if (response.body() != null) {
                            RecommendListBean recommendListBean = response.body();
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RecommendListBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            }else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,result);
            }
        });
    }

    /**
     * 按状态查看推荐页面信息
     *
     * @param recomStatus   查询状态
     * @param isNew         是否获取最新的数据
     * @param pageSize      翻页的容量
     * @param sinceId       上次请求的最大值
     * @param wdsdkCallback 回调
     */
    public void searchRecommendsByStatus(int recomStatus, boolean isNew, int pageSize, int sinceId, WDSDKCallback wdsdkCallback) {
        woDaSdk.checkInit((code,desc,result)->{
            if (code == 0) {
                // The status filter takes the place of the text condition used by
                // searchRecommends; the paging fields are the same.
                ReqBody reqBody = ReqBodyFactory.getInstance()
                        .setBuildBodyMode(ReqInterfaceType.RecommendType.SearchRecommendsByStatus)
                        .isNew(isNew)
                        .addPageSize(pageSize)
                        .addSinceID(sinceId)
                        .addRecomStatus(recomStatus)
                        .requireToken(true)
                        .createReqBody();
                // Bodiless replies and transport failures are reported exactly as in the other
                // methods.
                NetWorkUtils.getInstance().searchRecommendsByStatus(reqBody, new Callback<RecommendListBean>() {
                    @Override
                    public void onResponse(@NonNull Call<RecommendListBean> call, @NonNull Response<RecommendListBean> response) {
                        if (response.body() != null) {
                            RecommendListBean recommendListBean = response.body();
                        } else {
                            handler.onResponseCallBack(wdsdkCallback, response.code(), response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<RecommendListBean> call, @NonNull Throwable t) {
                        handler.onResponseCallBack(wdsdkCallback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            }else {
                handler.onResponseCallBack(wdsdkCallback,code,desc,result);
            }
        });
    }
}
