/*
 * Calls the question presenter makes back to the screen for messages, loading and results.
 */
package ink.woda.laotie.parts.qa;

public interface SendQuestionView {
    void isLogin(boolean isLogin);
    void exitActivity();
    void toast(String msg);
    void showDialogLoading(String msg);
    void hideDialogLoading();
    void onAskQuestion(boolean isSuccess, String msg);
}
