/*
 * Request body carrying one recruitment id as an int under the key RecruitID; an unset value stays
 * 0.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UnFollowRecruitReqBean {
    @JsonProperty("RecruitID")
    private int recruitId;

    public int getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(int recruitId) {
        this.recruitId = recruitId;
    }
}
