/*
 * A bank card record that Jackson fills from JSON and that can pass between Android components as
 * a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same eight fields in
 * the same order, because a Parcel holds values by position, not by name. Every getter except the
 * account ID getter carries @JsonIgnore, while each field keeps an explicit @JsonProperty name.
 */
package ink.woda.laotie.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankCardResBean implements Parcelable {

    @JsonProperty(value = "AccountNum")
    private String accountNum;
    @JsonProperty(value = "BankAccountID")
    private int bankAccountId;
    @JsonProperty(value = "BankName")
    private String bankName;
    @JsonProperty(value = "CreateTime")
    private String createTime;
    @JsonProperty(value = "Defaut")
    private boolean defaultCard;
    @JsonProperty(value = "ExpireDate")
    private String expireDate;
    @JsonProperty(value = "PicNumPath")
    private String picNumPath;
    @JsonProperty(value = "PicPath")
    private String picPath;

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is ID, bank name, account number, create time, default flag, expiry,
        // number picture path, picture path; createFromParcel reads in exactly this order, so a
        // new field must go at the same place in both.
        dest.writeInt(this.bankAccountId);
        dest.writeString(this.bankName);
        dest.writeString(this.accountNum);
        dest.writeString(this.createTime);
        // The flag goes into the parcel as one byte, 1 for true and 0 for false; reading treats
        // any nonzero byte as true.
        dest.writeByte(this.defaultCard ? (byte) 1 : (byte) 0);
        dest.writeString(this.expireDate);
        dest.writeString(this.picNumPath);
        dest.writeString(this.picPath);
    }

    @JsonIgnore
    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    @JsonIgnore
    public String getPicNumPath() {
        return picNumPath;
    }

    public void setPicNumPath(String picNumPath) {
        this.picNumPath = picNumPath;
    }

    @JsonIgnore
    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    /**
     * Required by the Parcelable contract; Android looks up this static field by the name CREATOR.
     */
    public static final Creator<BankCardResBean> CREATOR = new Creator<BankCardResBean>() {
        @Override
        public BankCardResBean createFromParcel(Parcel source) {
            // Fields are set directly on a new instance, which relies on the class keeping its
            // implicit no-argument constructor.
            BankCardResBean bean = new BankCardResBean();
            bean.bankAccountId = source.readInt();
            bean.bankName = source.readString();
            bean.accountNum = source.readString();
            bean.createTime = source.readString();
            bean.defaultCard = source.readByte() != 0;
            bean.expireDate = source.readString();
            bean.picNumPath = source.readString();
            bean.picPath = source.readString();
            return bean;
        }

        @Override
        public BankCardResBean[] newArray(int size) {
            return new BankCardResBean[size];
        }
    };

    public int getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    @JsonIgnore
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @JsonIgnore
    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    @JsonIgnore
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @JsonIgnore
    public boolean isDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    @Override
    public String toString() {
        // Lists all eight fields, in the same order as the parcel layout.
        return "BankCardResBean{" +
                "bankAccountId=" + bankAccountId +
                ", bankName='" + bankName + '\'' +
                ", accountNum='" + accountNum + '\'' +
                ", createTime='" + createTime + '\'' +
                ", defaultCard=" + defaultCard +
                ", expireDate='" + expireDate + '\'' +
                ", picNumPath='" + picNumPath + '\'' +
                ", picPath='" + picPath + '\'' +
                '}';
    }
}
