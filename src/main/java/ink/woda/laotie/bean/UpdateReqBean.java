/*
 * Request body carrying one int phone type code under the key PhoneType; its values are not
 * interpreted here.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 *    务工 ----- 检查客户端是否是最新ＡＰＰ版本
 */
public class UpdateReqBean {

    @JsonProperty("PhoneType")
    private int phoneType;

    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int PhoneType) {
        this.phoneType = PhoneType;
    }
}
