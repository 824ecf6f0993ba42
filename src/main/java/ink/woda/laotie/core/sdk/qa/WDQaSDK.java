/*
 * Sends question-and-answer requests (asking, listing, commenting, liking) through one shared
 * instance and reports each result asynchronously to a WDSDKCallback. Each request method first
 * asks woDaSdk.checkInit for a status. On 0 it builds a request bean from its arguments, wraps it
 * with ReqBodyFactory, and hands it to NetWorkUtils with a Retrofit Callback. A reply with a
 * parsed body goes straight to the caller with the server's code, desc and data. A reply with no
 * body, a transport failure, or a nonzero init status is routed through the shared
 * SdkResponseHandler instead.
 */
package ink.woda.laotie.core.sdk.qa;

import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.bean.AddCommentReqBean;
import ink.woda.laotie.bean.AddCommentResponseBean;
import ink.woda.laotie.bean.AskQuestionReqBean;
import ink.woda.laotie.bean.AskResponseBean;
import ink.woda.laotie.bean.GetCommentResBean;
import ink.woda.laotie.bean.GetCommentsReqBean;
import ink.woda.laotie.bean.GetQuestionPraiseRequestBean;
import ink.woda.laotie.bean.GetQuestionResBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.bean.QPraiseResponseBean;
import ink.woda.laotie.bean.QaListAllReqBean;
import ink.woda.laotie.bean.QaListBean;
import ink.woda.laotie.bean.QaListEidReqBean;
import ink.woda.laotie.bean.QuestionPraiseReqBean;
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
 * Callers get the instance only through getQaSDK, because the constructor is private, so every
 * caller in the process shares the same woDaSdk and handler.
 */
public class WDQaSDK {

    /**
     * Assigned only in the constructor. It supplies checkInit for every request method and was
     * also used to build the handler.
     */
    private WoDaSdk woDaSdk;
    /**
     * Marked volatile so that a thread reading a non-null value in getQaSDK's unsynchronized first
     * check sees a fully constructed object.
     */
    private static volatile WDQaSDK wdQaSDK;
    /**
     * Built once from the same woDaSdk. It is the single route for every error the request methods
     * report themselves, as opposed to codes the server returns.
     */
    private final SdkResponseHandler handler;

    private WDQaSDK(WoDaSdk woDaSdk) {
        this.woDaSdk = woDaSdk;
        // The handler is tied to this woDaSdk, so it cannot follow a different woDaSdk passed to
        // getQaSDK later.
        handler = SdkResponseHandler.handler(woDaSdk);
    }

    public static WDQaSDK getQaSDK(WoDaSdk woDaSdk) {
        // Double-checked locking: the common path skips the lock once the instance exists. Only
        // the woDaSdk from the first successful call is kept, and arguments on later calls are
        // ignored.
        if (wdQaSDK == null) {
            synchronized (WDQaSDK.class) {
                // Rechecked under the lock because two threads can both pass the first check.
                // Without this, the second thread would replace the first thread's instance.
                if (wdQaSDK == null) {
                    wdQaSDK = new WDQaSDK(woDaSdk);
                }
            }
        }
        return wdQaSDK;
    }

    /**
     * 发起提问
     *
     * @param askID
     * @param askType
     * @param picPaths
     * @param employmentId
     * @param callback
     */
    public void askQuestion(String askID, int askType, List<String> picPaths, String employmentId, WDSDKCallback callback) {
        // Returns at once, and the result arrives only through callback. If checkInit reports 0,
        // one network request is sent. Otherwise the callback fires with checkInit's msg and data
        // and nothing is sent.
        woDaSdk.checkInit((code, msg, data) -> {
            if (code == 0) {
                // employmentId must be a decimal long, for example "1024". A null or non-numeric
                // value makes Long.parseLong throw NumberFormatException before any request body
                // is built. askID and picPaths are passed on unchanged.
                AskQuestionReqBean reqBean = new AskQuestionReqBean(askID, askType, picPaths, Long.parseLong(employmentId));
                ReqBody reqBody = ReqBodyFactory.getInstance().buildReqBody(reqBean, true);
                NetWorkUtils.getInstance().askQuestion(reqBody, new Callback<PostResponseBean<AskResponseBean>>() {
                    @Override
                    public void onResponse(Call<PostResponseBean<AskResponseBean>> call, Response<PostResponseBean<AskResponseBean>> response) {
                        // Retrofit calls onResponse for every HTTP reply, error statuses included.
                        // When a body is parsed, the code given to the caller is the one inside it,
                        // not the HTTP status, so a 0 here comes from the server rather than from
                        // checkInit. A reply without a body is reported as 800000.
                        if (response.body() != null) {
                            PostResponseBean<AskResponseBean> body = response.body();
                            callback.onResponse(body.getCode(), body.getDesc(), body.getData());
                        } else {
                            handler.onResponseCallBack(callback, 800000, response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PostResponseBean<AskResponseBean>> call, Throwable t) {
                        // Retrofit takes this path when no HTTP reply was obtained or processing
                        // the reply threw, for example because there is no connection or the body
                        // could not be converted. The throwable's message, which may be null,
                        // becomes msg.
                        handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // In this method a failed init check is reported as 800000, the same code used for
                // a body-less reply. The other request methods report it with the local-network
                // code.
                handler.onResponseCallBack(callback, 800000, msg, data);
            }
        });
    }

    /**
     * 获取问答列表
     *
     * @param pageIndex
     * @param pageSize
     * @param talkType
     * @param callback
     */
    public void getQaListAll(int pageIndex, int pageSize, int talkType, WDSDKCallback callback) {
        // pageIndex, pageSize and talkType go into the request as given, with no range check, so
        // paging rules are whatever the server applies.
        woDaSdk.checkInit((code, msg, data) -> {
            if (code == 0) {
                //请求
                QaListAllReqBean reqBean = new QaListAllReqBean(pageIndex, pageSize, talkType);
                ReqBody reqBody = ReqBodyFactory.getInstance().buildReqBody(reqBean, true);
                NetWorkUtils.getInstance().getQaListAll(reqBody, new Callback<PostResponseBean<QaListBean>>() {
                    @Override
                    public void onResponse(Call<PostResponseBean<QaListBean>> call, Response<PostResponseBean<QaListBean>> response) {
                        if (response.body() != null) {
                            PostResponseBean<QaListBean> body = response.body();
                            callback.onResponse(body.getCode(), body.getDesc(), body.getData());
                        } else {
                            handler.onResponseCallBack(callback, 800000, response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PostResponseBean<QaListBean>> call, Throwable t) {
                        handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // The init failure shares StatusCode.WDSDKError_Local_Network with a transport
                // failure, so a caller cannot tell the two apart by code alone. Only msg and data
                // differ.
                handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, msg, data);
            }
        });
    }

    /**
     * 用户发表对问题的评论
     *
     * @param jobSeekerId
     * @param askID
     * @param informativeCmt
     * @param callback
     */
    public void addComment(String jobSeekerId, String askID, String informativeCmt, WDSDKCallback callback) {
        // The same init check, request and reply routing as the other methods, with
        // AddCommentResponseBean as the data type handed to the callback on a parsed reply.
        woDaSdk.checkInit((code, msg, data) -> {
            if (code == 0) {
                // askID is parsed to a long, so for example "57" is sent as 57L and "abc" throws
                // NumberFormatException. jobSeekerId and informativeCmt are passed through as
                // strings.
                AddCommentReqBean reqBean = new AddCommentReqBean(jobSeekerId, Long.parseLong(askID), informativeCmt);
                ReqBody reqBody = ReqBodyFactory.getInstance().buildReqBody(reqBean, true);
                NetWorkUtils.getInstance().addComment(reqBody, new Callback<PostResponseBean<AddCommentResponseBean>>() {
                    @Override
                    public void onResponse(Call<PostResponseBean<AddCommentResponseBean>> call, Response<PostResponseBean<AddCommentResponseBean>> response) {
                        if (response.body() != null) {
                            PostResponseBean<AddCommentResponseBean> body = response.body();
                            callback.onResponse(body.getCode(), body.getDesc(), body.getData());
                        } else {
                            handler.onResponseCallBack(callback, 800000, response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PostResponseBean<AddCommentResponseBean>> call, Throwable t) {
                        handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, msg, data);
            }
        });
    }

    /**
     * 获取问题评论
     *
     * @param askID
     * @param displayOption
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public void getComments(String askID, int displayOption, int pageIndex, int pageSize, WDSDKCallback callback) {
        woDaSdk.checkInit((code, msg, data) -> {
            if (code == 0) {
                // askID is converted as in addComment. displayOption and the paging values are
                // forwarded untouched.
                GetCommentsReqBean reqBean = new GetCommentsReqBean(Long.parseLong(askID), displayOption, pageIndex, pageSize);
                ReqBody reqBody = ReqBodyFactory.getInstance().buildReqBody(reqBean, true);
                NetWorkUtils.getInstance().getComments(reqBody, new Callback<PostResponseBean<GetCommentResBean>>() {
                    @Override
                    public void onResponse(Call<PostResponseBean<GetCommentResBean>> call, Response<PostResponseBean<GetCommentResBean>> response) {
                        if (response.body() != null) {
                            PostResponseBean<GetCommentResBean> body = response.body();
                            callback.onResponse(body.getCode(), body.getDesc(), body.getData());
                        } else {
                            handler.onResponseCallBack(callback, 800000, response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PostResponseBean<GetCommentResBean>> call, Throwable t) {
                        handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, msg, data);
            }
        });
    }


    /**
     * 获取问答列表（企业）
     *
     * @param eID
     * @param pageIndex
     * @param pageSize
     * @param talkType
     * @param callback
     */
    public void getQaListEid(String eID, int pageIndex, int pageSize, int talkType, WDSDKCallback callback) {
        woDaSdk.checkInit((code, msg, data) -> {
            if (code == 0) {
                //请求
                QaListEidReqBean reqBean = new QaListEidReqBean(Long.parseLong(eID), pageIndex, pageSize, talkType);
                ReqBody reqBody = ReqBodyFactory.getInstance().buildReqBody(reqBean, true);
                NetWorkUtils.getInstance().getQaListEid(reqBody, new Callback<PostResponseBean<QaListBean>>() {
                    @Override
                    public void onResponse(Call<PostResponseBean<QaListBean>> call, Response<PostResponseBean<QaListBean>> response) {
                        if (response.body() != null) {
                            PostResponseBean<QaListBean> body = response.body();
                            callback.onResponse(body.getCode(), body.getDesc(), body.getData());
                        } else {
                            handler.onResponseCallBack(callback, 800000, response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PostResponseBean<QaListBean>> call, Throwable t) {
                        handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, msg, data);
            }
        });
    }

    /**
     * 对问题点赞
     *
     * @param jobSeekerId
     * @param askID
     * @param callback
     */
    public void questionPraise(String jobSeekerId, String askID, WDSDKCallback callback) {
        woDaSdk.checkInit((code, msg, data) -> {
            if (code == 0) {
                // jobSeekerId stays a string, while askID is parsed to a long before the request
                // is built.
                QuestionPraiseReqBean reqBean = new QuestionPraiseReqBean(jobSeekerId, Long.parseLong(askID));
                ReqBody reqBody = ReqBodyFactory.getInstance().buildReqBody(reqBean, true);
                NetWorkUtils.getInstance().questionPraise(reqBody, new Callback<PostResponseBean<QPraiseResponseBean>>() {
                    @Override
                    public void onResponse(Call<PostResponseBean<QPraiseResponseBean>> call, Response<PostResponseBean<QPraiseResponseBean>> response) {
                        if (response.body() != null) {
                            PostResponseBean<QPraiseResponseBean> body = response.body();
                            callback.onResponse(body.getCode(), body.getDesc(), body.getData());
                        } else {
                            handler.onResponseCallBack(callback, 800000, response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PostResponseBean<QPraiseResponseBean>> call, Throwable t) {
                        handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, msg, data);
            }
        });
    }

    /**
     * 获取问题点赞
     *
     * @param askID
     * @param callback
     */
    public void getQuestionPraise(String askID, WDSDKCallback callback) {
        woDaSdk.checkInit((code, msg, data) -> {
            if (code == 0) {
                //请求
                GetQuestionPraiseRequestBean reqBean = new GetQuestionPraiseRequestBean(askID);
                ReqBody reqBody = ReqBodyFactory.getInstance().buildReqBody(reqBean, true);
                NetWorkUtils.getInstance().getQuestionPraise(reqBody, new Callback<PostResponseBean<GetQuestionResBean>>() {
                    @Override
                    public void onResponse(Call<PostResponseBean<GetQuestionResBean>> call, Response<PostResponseBean<GetQuestionResBean>> response) {
                        if (response.body() != null) {
                            PostResponseBean<GetQuestionResBean> body = response.body();
                            callback.onResponse(body.getCode(), body.getDesc(), body.getData());
                        } else {
                            handler.onResponseCallBack(callback, 800000, response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<PostResponseBean<GetQuestionResBean>> call, Throwable t) {
                        // The callback receives null data on a transport failure, just as it does
                        // for a body-less reply. Callers must check the code before reading data.
                        handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, t.getMessage(), null);
                    }
                });
            } else {
                // As in the other methods, the init failure forwards checkInit's data object
                // rather than null.
                handler.onResponseCallBack(callback, StatusCode.WDSDKError_Local_Network, msg, data);
            }
        });
    }


}
