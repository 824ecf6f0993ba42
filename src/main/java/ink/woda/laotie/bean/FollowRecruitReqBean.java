/*
 * Request body pairing a recruit id with a LongLat position under the keys RecruitID and Longlat;
 * the lower-camel fields match their accessors, so each forms one property.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FollowRecruitReqBean {
    @JsonProperty("RecruitID")
    private int recruitId;
    @JsonProperty("Longlat")
    private LongLat longLat;

    public int getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(int recruitId) {
        this.recruitId = recruitId;
    }

    public LongLat getLongLat() {
        return longLat;
    }

    public void setLongLat(LongLat longLat) {
        this.longLat = longLat;
    }
}
