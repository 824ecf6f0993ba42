package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The number to dial for a call transfer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CallTransferResBean {
    @JsonProperty("Phone")
    private String phone;

    public String getPhone() {
        return phone;
    }
}
