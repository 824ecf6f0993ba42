/*
 * Carries an order id, a card picture path and an interview id under the UserOrderID, CardPicPath
 * and InterviewID keys, each filled through a setter.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class PutWorkReqCardBean {

    @JsonProperty("UserOrderID")
    private int userOrderId;
    @JsonProperty("CardPicPath")
    private String cardPicPath;
    @JsonProperty("InterviewID")
    private int interviewId;

    @JsonIgnore
    public int getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(int userOrderId) {
        this.userOrderId = userOrderId;
    }

    @JsonIgnore
    public String getCardPicPath() {
        return cardPicPath;
    }

    public void setCardPicPath(String cardPicPath) {
        this.cardPicPath = cardPicPath;
    }

    @JsonIgnore
    public int getInterviewId() {

        return interviewId;
    }

    public void setInterviewId(int interviewId) {
        this.interviewId = interviewId;
    }
}
