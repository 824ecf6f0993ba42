/*
 * Asks the SDK's QA module for one page of a question's comments and hands the result to a
 * MoreCommentView. A status of 0 counts as success: the response bean's comments are converted and
 * passed on with its page count. Any other status shows the description as a toast and reports
 * failure with no list and a page count of 0.
 */
package ink.woda.laotie.parts.qa;

import android.content.Context;

import ink.woda.laotie.bean.GetCommentResBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

import java.util.List;

public class MoreCommentPresenterImpl{

    private static int DISPLAY_OPTION_CONCISE = 1;
    private static int DISPLAY_OPTION_ALL = 2;

    /**
     * Ten comments are requested per page; the page number is supplied by the caller.
     */
    private static int PAGE_SIZE = 10;

    private MoreCommentView mView;
    private Context mContext;


    public MoreCommentPresenterImpl(MoreCommentView view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    public void getCommentList(String qId, int CurrentPage) {
        WoDaSdk.getInstance().getQaModule().getComments(qId,DISPLAY_OPTION_ALL, CurrentPage, PAGE_SIZE,
                new WDSDKCallback() {
                    @Override
                    public void onResponse(int statusCode, String description, Object responseData) {
                        if (statusCode == 0) {
                            GetCommentResBean listBean = (GetCommentResBean) responseData;
                            if (listBean != null) {
                                List<QuestionReplieInfo> list = QaConverter.convert2QCommentList(listBean.getCommentList());
                                mView.setCommentList(true, list,listBean.getPageCount());
                            }
                        } else {
                            mView.showToast(description);
                            mView.setCommentList(false, null,0);
                        }
                    }
                }
        );
    }

}
