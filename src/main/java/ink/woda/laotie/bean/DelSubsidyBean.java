/*
 * Request body with a CountdownID and a CancelType number. CancelType has only a setter, so
 * Jackson writes it from the annotated field.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class DelSubsidyBean {
    @JsonProperty("CountdownID")
    private int countDownId;
    @JsonProperty("CancelType")
    private int cancelType;

    @JsonIgnore
    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int countDownId) {
        this.countDownId = countDownId;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }
}
