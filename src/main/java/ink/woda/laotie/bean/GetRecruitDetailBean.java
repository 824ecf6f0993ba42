/*
 * Request body asking for one recruit post's details by RecruitID. The Java field is recruitId, so
 * the JSON key comes from the annotation.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * {
 * RecruitID: 招工信息ID
 * }
 */
public class GetRecruitDetailBean {
    @JsonProperty("RecruitID")
    private int recruitId;

    public int getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(int recruitId) {
        this.recruitId = recruitId;
    }
}
