/*
 * Request data for binding a bank card: the expiry date, two picture paths, the bank name, the
 * account number and whether the card is the default. Each field is written under its explicit
 * JSON name. Unknown properties are ignored when reading.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BindBankCardReqBean {

    @JsonProperty(value = "ExpireDate")
    private String expireDate;
    @JsonProperty(value = "PicNumPath")
    private String picNumPath;
    @JsonProperty(value = "PicPath")
    private String picPath;
    @JsonProperty(value = "BankName")
    private String bankName;
    @JsonProperty(value = "AccountNum")
    private String accountNum;
    /**
     * Jackson joins this field with isDefaultCard and setDefaultCard through the shared name
     * defaultCard, so the property appears once, under Default.
     */
    @JsonProperty(value = "Default")
    private boolean defaultCard;


    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getPicNumPath() {
        return picNumPath;
    }

    public void setPicNumPath(String picNumPath) {
        this.picNumPath = picNumPath;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }
}
