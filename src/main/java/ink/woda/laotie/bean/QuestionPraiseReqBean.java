/*
 * Request to praise one question. Only AskID is written as JSON. userID stays available through
 * its getter, but @JsonIgnore on the field keeps it out of the body.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class QuestionPraiseReqBean {

    @JsonIgnore
    private String userID;
    // 提问列表的AskID
    @JsonProperty("AskID")
    private long askID;

    public QuestionPraiseReqBean(String userID, long askID) {
        this.userID = userID;
        this.askID = askID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public long getAskID() {
        return askID;
    }

    public void setAskID(long askID) {
        this.askID = askID;
    }
}
