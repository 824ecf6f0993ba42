/*
 * Serializable holder for one reply's author name, text, date and ID. The bean constructor copies
 * user, content and createTime and leaves ID null. The empty constructor is filled through
 * setters, which is how QuestionInfo builds its replies.
 */
package ink.woda.laotie.parts.qa;

import ink.woda.laotie.bean.CommentItemBean;

import java.io.Serializable;

public class QuestionReplieInfo implements Serializable {

    private String TrueName;
    private String Replie;
    private String CreateDate;
    private String ID;

    public QuestionReplieInfo(CommentItemBean bean) {
        TrueName = bean.getUser();
        Replie = bean.getContent();
        CreateDate = bean.getCreateTime();
    }

    public QuestionReplieInfo() {

    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getReplie() {
        return Replie;
    }

    public void setReplie(String replie) {
        Replie = replie;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
