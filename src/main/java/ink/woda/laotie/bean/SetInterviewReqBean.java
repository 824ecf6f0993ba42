/*
 * Two-int request body set only by the constructor; lacking getters, Jackson writes the annotated
 * fields InterviewStatus and UserOrderID.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SetInterviewReqBean {
    @JsonProperty("InterviewStatus")
    private int InterviewStatus;
    @JsonProperty("UserOrderID")
    private int UserOrderID;

    public SetInterviewReqBean(int interviewStatus, int userOrderID) {
        InterviewStatus = interviewStatus;
        UserOrderID = userOrderID;
    }
}
