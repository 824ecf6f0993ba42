/*
 * Callbacks through which EnterpriseQuestionListPresenterImpl hands its screen list pages, like
 * and reply results, toast texts and progress hiding.
 */
package ink.woda.laotie.parts.qa;

import java.util.List;

public interface EnterpriseQuestionView {

    void setUserInfo(String userId, String userName);

    void setQuestionRecycleList(boolean isSucess, List<QuestionInfo> questionList, int pageCount);

    void showToast(String toast);

    void isLogin(boolean result);

    void hideProgress();

    void onQPraise(boolean result, String desc, int pos);

    void sendCommendSuccess(boolean result);

}
