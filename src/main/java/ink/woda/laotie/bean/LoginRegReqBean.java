/*
 * Request body for login or registration that carries Mobile, CertCode and NickName on top of what
 * ReqBean supplies. It is built in one step through the three-argument constructor.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class LoginRegReqBean extends ReqBean{
    public String getsPhone() {
        return sPhone;
    }

    public void setsPhone(String sPhone) {
        this.sPhone = sPhone;
    }

    public String getsCertCode() {
        return sCertCode;
    }

    public void setsCertCode(String sCertCode) {
        this.sCertCode = sCertCode;
    }

    /**
     * 手机号
     */
    @JsonProperty("Mobile")
    private String sPhone;
    /**
     * 验证码
     */
    @JsonProperty("CertCode")
    private String sCertCode;

    @JsonProperty("NickName")
    private String nickName;

    public LoginRegReqBean(String sPhone, String sCertCode,String nickName) {
        this.sPhone = sPhone;
        this.sCertCode = sCertCode;
        this.nickName = nickName;
    }
}
