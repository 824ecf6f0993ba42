/*
 * Callbacks that a comment page loader uses to deliver a page or a message.
 */
package ink.woda.laotie.parts.qa;

import java.util.List;

public interface MoreCommentView {
    void setCommentList(boolean isSuccess, List<QuestionReplieInfo> questionReplieInfos, int pageCount);
    void showToast(String msg);
}
