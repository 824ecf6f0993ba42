package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for changing the bound phone: the SMS code sent to the new phone and the last digits of
 * the ID number.
 */
public class ModPhoneBean {
    @JsonProperty("CertCode")
    private String certCode;
    @JsonProperty("PhoneNum")
    private String phoneNum;
    @JsonProperty("IDCardNum")
    private String iDCardNum;

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setIDCardNum(String iDCardNum) {
        this.iDCardNum = iDCardNum;
    }
}
