/*
 * The request body for adding a comment. Jackson writes only AskID and Content, because
 * @JsonIgnore on the field keeps the user ID out of the JSON.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class AddCommentReqBean {

    @JsonIgnore
    private String userID;

    @JsonProperty(value = "AskID")
    private long askID;

    @JsonProperty(value = "Content")
    private String content;

    public AddCommentReqBean(String userID,long askID, String content) {
        this.userID = userID;
        this.askID = askID;
        this.content = content;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
