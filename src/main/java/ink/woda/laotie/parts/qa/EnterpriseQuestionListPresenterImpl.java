/*
 * Loads pages of questions, likes a question and posts a reply through the QA module of WoDaSdk,
 * and passes each outcome back to an EnterpriseQuestionView. Each public method turns its input
 * into one SDK call and handles the answer in a WDSDKCallback. On errno 0 the callback reports
 * success to the view; on any other errno it shows desc as a toast and reports failure. Every
 * callback ends with hideProgress, so the view can show a progress indicator before a request and
 * rely on it being hidden once the answer arrives, whatever the outcome.
 */
package ink.woda.laotie.parts.qa;

import android.content.Context;
import android.text.TextUtils;

import ink.woda.laotie.bean.AddCommentResponseBean;
import ink.woda.laotie.bean.QPraiseResponseBean;
import ink.woda.laotie.bean.QaListBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

import java.util.List;

public class EnterpriseQuestionListPresenterImpl{

    private EnterpriseQuestionView mView;
    private Context mContext;

    /**
     * Compared against getAbnormal() of a reply response; any other value, such as USER_ABNORMAL,
     * makes questionCommend report failure.
     */
    public final static int USER_NORMAL = 0;// 问题发布用户正常
    public final static int USER_ABNORMAL = 1;// 问题发布用户异常
    /**
     * Sent as the page size of both list requests, so pageIndex counts pages of five questions.
     */
    public final static int PAGE_SIZE = 5;// 默认每页条数

    public EnterpriseQuestionListPresenterImpl(EnterpriseQuestionView enterpriseQuestionView, Context context){
        this.mView = enterpriseQuestionView;
        this.mContext = context;
    }

    //企业问列表
    public void getQuestionList(String EID, int pageIndex, String questionType) {
        // Null or empty questionType becomes type 0 and "3" becomes 3; a non-numeric string makes
        // parseInt throw NumberFormatException before any request is made.
        int type=0;
        if (!TextUtils.isEmpty(questionType)){
            type=Integer.parseInt(questionType);
            }
        // Asks for page pageIndex of PAGE_SIZE questions of enterprise EID, filtered by type.
        WoDaSdk.getInstance().getQaModule().getQaListEid(EID, pageIndex, PAGE_SIZE,type,new WDSDKCallback() {
            @Override
            public void onResponse(int errno, String desc, Object object) {
                if (errno == 0) {
                    QaListBean qaListBean = (QaListBean) object;
                    // A successful answer with a null body leaves the list untouched:
                    // setQuestionRecycleList is not called at all, yet the progress is still
                    // hidden below.
                    if (qaListBean != null) {
                        List<QuestionInfo> questionList = QaConverter.convert2QInfoList(qaListBean.getRecordList());
                        mView.setQuestionRecycleList(true, questionList, qaListBean.getPageCount());
                    }
                }else {
                    mView.showToast(desc);
                    // Failure is reported after the toast, with a null list and page count 0.
                    mView.setQuestionRecycleList(false, null, 0);
                }
                mView.hideProgress();
            }
        });
    }
    //热点问列表
     public void questionGetList(int isSeeker,int pageIndex,String questionType){
        // Same type parsing and answer handling as getQuestionList, but the SDK call carries no
        // enterprise id, only page, size and type.
        int type=0;
        if (!TextUtils.isEmpty(questionType)){
            type=Integer.parseInt(questionType);
        }
        WoDaSdk.getInstance().getQaModule().getQaListAll(pageIndex, PAGE_SIZE,type, new WDSDKCallback() {
            @Override
            public void onResponse(int errno, String desc, Object object) {

                if (errno == 0) {
                    QaListBean qaListBean = (QaListBean) object;
                    if (qaListBean != null) {
                        List<QuestionInfo> questionList = QaConverter.convert2QInfoList(qaListBean.getRecordList());
                        mView.setQuestionRecycleList(true, questionList, qaListBean.getPageCount());
                    }
                } else {
                    mView.showToast(desc);
                    mView.setQuestionRecycleList(false, null, 0);
                }
                mView.hideProgress();

            }
        });
    }



    //点赞问题
    public void questionPraise(String QID, final int pos) {
        // pos is passed back unchanged to onQPraise on both outcomes, so the view can update the
        // row at that position; the first argument is null.
        WoDaSdk.getInstance().getQaModule().questionPraise(null, QID, new WDSDKCallback() {
            @Override
            public void onResponse(int errno, String desc, Object object) {
                if (errno == 0) {
                    QPraiseResponseBean qPraiseResponseBean = (QPraiseResponseBean) object;
                    mView.onQPraise(true, desc, pos);
                } else {
                    mView.onQPraise(false, desc, pos);
                }
                mView.hideProgress();
            }
        });

    }


    //提交评论
    public void questionCommend(String QID, String Replie) {
        String userId = null;
        // The user id sent with the reply is null, as in the praise request.
        WoDaSdk.getInstance().getQaModule().addComment(userId, QID, Replie, new WDSDKCallback() {
            @Override
            public void onResponse(int errno, String desc, Object object) {
                if (errno == 0) {
                    AddCommentResponseBean addCommentResponseBean = (AddCommentResponseBean) object;
                    // Success needs errno 0, a non-null body and getAbnormal equal to USER_NORMAL;
                    // e.g. errno 0 with getAbnormal 1 reports false and shows desc.
                    if (addCommentResponseBean != null && addCommentResponseBean.getAbnormal() == USER_NORMAL) {
                        mView.sendCommendSuccess(true);
                    } else {
                        mView.sendCommendSuccess(false);
                        // On this path the toast comes after sendCommendSuccess(false); on a
                        // non-zero errno the toast comes first.
                        mView.showToast(desc);
                    }

                } else {
                    mView.showToast(desc);
                    mView.sendCommendSuccess(false);
                }
                mView.hideProgress();
            }
        });
    }

    //获取用户信息
    public void getUserInfo() {

    }

}
