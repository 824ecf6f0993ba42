package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Verification-code reply. The code sent to the phone comes back at the top level as CenterCode.
 */
public class CertResBean extends PostResponseBean<Object> {
    @JsonProperty("CenterCode")
    private String centerCode;

    public String getCenterCode() {
        return centerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }
}
