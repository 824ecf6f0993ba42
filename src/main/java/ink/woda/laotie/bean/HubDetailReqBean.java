/*
 * Request body naming one hub by its numeric id under the HubID key; an unset id is sent as 0.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * HubID: 铁塔ID
 */

public class HubDetailReqBean {
    @JsonProperty("HubID")
    private int hubId;

    public int getHubId() {
        return hubId;
    }

    public void setHubId(int hubId) {
        this.hubId = hubId;
    }
}
