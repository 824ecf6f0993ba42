/*
 * Carries a check-in picture path and a countdown id under the CheckinPicPath and CountdownID
 * keys. The Java field is named countDownId, so the JSON key comes only from the annotation.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PutCheckinRecordBean {

    @JsonProperty("CheckinPicPath")
    private String checkinPicPath;
    @JsonProperty("CountdownID")
    private int countDownId;

    public String getCheckinPicPath() {
        return checkinPicPath;
    }

    public void setCheckinPicPath(String checkinPicPath) {
        this.checkinPicPath = checkinPicPath;
    }

    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int countDownId) {
        this.countDownId = countDownId;
    }
}
