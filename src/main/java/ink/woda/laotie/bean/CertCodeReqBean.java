/*
 * Request body holding a phone number under SPhone and an integer EType, on top of whatever
 * ReqBean adds; the getters getsPhone and geteType pair with setters of the same shape.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CertCodeReqBean extends ReqBean {
    @JsonProperty("SPhone")
    private String sPhone;

    @JsonProperty("EType")
    private int eType;

    public String getsPhone() {
        return sPhone;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public int geteType() {
        return eType;
    }

    public void seteType(int eType) {
        this.eType = eType;
    }
}
