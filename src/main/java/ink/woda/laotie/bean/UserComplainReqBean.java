/*
 * Request body that Jackson writes as a JSON object with the int keys "ComplainType" and
 * "TargetID", both set once in the constructor.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * UserComplainReqBean
 */
public class UserComplainReqBean {

    @JsonProperty("ComplainType")
    private int ComplainType;
    @JsonProperty("TargetID")
    private int TargetID;

    public UserComplainReqBean(int complainType, int targetID) {
        ComplainType = complainType;
        TargetID = targetID;
    }

}
