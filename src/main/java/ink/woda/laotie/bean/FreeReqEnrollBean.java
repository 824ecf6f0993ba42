/*
 * Request body for enrolling in one recruit post by RecruitID, with the caller's position nested
 * under Longlat as a LongLat object. The position stays null unless setLongLat is called.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * {
 * RecruitID: 招工信息ID
 * Longlat :{ //经纬度
 * Latitude,
 * Longitude
 * }
 * }
 */
public class FreeReqEnrollBean {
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
