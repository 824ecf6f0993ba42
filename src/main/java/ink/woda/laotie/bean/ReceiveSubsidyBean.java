/*
 * Carries one countdown id under the CountdownID key. The Java name countDownId differs, and only
 * the annotation sets the key.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ReceiveSubsidyBean {

    @JsonProperty("CountdownID")
    private int countDownId;

    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int countDownId) {
        this.countDownId = countDownId;
    }
}
