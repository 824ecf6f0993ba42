/*
 * A response envelope with a code, a description and a data part holding two lists of bank cards;
 * it can be read from JSON and passed as a Parcelable. The outer writeToParcel writes the code,
 * then the data, then the description, and the creator reads them back in that order. DataBean
 * writes its two lists with writeList and reads them back in the same order with readArrayList,
 * using the card class's loader.
 */
package ink.woda.laotie.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BindingBankCards implements Parcelable {

    @JsonProperty(value = "Code")
    private int code;
    @JsonProperty(value = "Desc")
    private String desc;
    @JsonProperty(value = "Data")
    private DataBean data;

    @JsonIgnore
    public int getCode() {
        return code;
    }

    public void setCode(int Code) {
        this.code = Code;
    }

    @JsonIgnore
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean Data) {
        this.data = Data;
    }

    @JsonIgnore
    public String getDesc() {
        return desc;
    }

    public void setDesc(String Desc) {
        this.desc = Desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        // writeParcelable records the class name before the object, so the read below needs a
        // class loader that can find DataBean; a null data part is written as a null marker.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.desc);
    }

    public static final Creator<BindingBankCards> CREATOR = new Creator<BindingBankCards>() {
        @Override
        public BindingBankCards createFromParcel(Parcel source) {
            BindingBankCards bindingBankCards = new BindingBankCards();
            bindingBankCards.code = source.readInt();
            // Must stay between the code read and the desc read to match the write order.
            bindingBankCards.data = (DataBean) source.readParcelable(DataBean.class.getClassLoader());
            bindingBankCards.desc = source.readString();
            return bindingBankCards;
        }

        @Override
        public BindingBankCards[] newArray(int size) {
            return new BindingBankCards[size];
        }
    };

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Parcelable {

        /**
         * The two lists are parceled in this declared order: BankCardsChecking first, then
         * BankCards.
         */
        @JsonProperty(value = "BankCardsChecking")
        private List<BankCardResBean> bankCardsChecking;
        @JsonProperty(value = "BankCards")
        private List<BankCardResBean> bankCards;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeList writes each card's class name followed by the card's own writeToParcel
            // output; a null list is written as a marker that reads back as null.
            dest.writeList(this.bankCardsChecking);
            dest.writeList(this.bankCards);
        }


        public List<BankCardResBean> getBankCardsChecking() {
            return bankCardsChecking;
        }

        public void setBankCardsChecking(List<BankCardResBean> BankCardsChecking) {
            this.bankCardsChecking = BankCardsChecking;
        }

        public List<BankCardResBean> getBankCards() {
            return bankCards;
        }

        public void setBankCards(List<BankCardResBean> BankCards) {
            this.bankCards = BankCards;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                DataBean dataBean = new DataBean();
                // readArrayList needs BankCardResBean's class loader to find that class's CREATOR;
                // its untyped result is assigned directly to the typed list.
                dataBean.bankCardsChecking = source.readArrayList(BankCardResBean.class.getClassLoader());
                dataBean.bankCards = source.readArrayList(BankCardResBean.class.getClassLoader());
                return dataBean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
