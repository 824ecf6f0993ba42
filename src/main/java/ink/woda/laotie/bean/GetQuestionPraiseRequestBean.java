/*
 * Request body naming a question by AskID. Here the id is a String, whereas GetCommentsReqBean
 * sends AskID as a long.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetQuestionPraiseRequestBean {
    @JsonProperty("AskID")
    private String AskID;

    public GetQuestionPraiseRequestBean(String askID) {
        AskID = askID;
    }

    public String getAskID() {
        return AskID;
    }

    public void setAskID(String askID) {
        AskID = askID;
    }
}
