/*
 * Request body pairing a Badge string with an int sent under the key CareerId; neither value is
 * checked before it is sent.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UploadThirdPartyBean {

    @JsonProperty("Badge")
    private String badge;
    @JsonProperty("CareerId")
    private int careerId;

    public int getCareerId() {
        return careerId;
    }

    public void setCareerId(int careerId) {
        this.careerId = careerId;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }
}
