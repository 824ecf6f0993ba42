/*
 * Holds the payload of the getOldSubsidy reply, which Jackson reads as the type argument of
 * PostResponseBean. Each field carries @JsonProperty with its capitalized server key. The getters
 * and setters only copy values and make no checks.
 */
package ink.woda.laotie.core.network;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OldSubsidyResBean {
    /**
     * Without these annotations Jackson would name each property from its getter in lower case
     * (getBID gives bid, getAmount gives amount), so the capitalized keys in the reply would not
     * bind to these fields.
     */
    @JsonProperty("Amount")
    private int Amount;
    @JsonProperty("BID")
    private String BID;
    @JsonProperty("CountStatus")
    private int CountStatus;
    @JsonProperty("RID")
    private String RID;
    @JsonProperty("RecruitName")
    private String RecruitName;
    @JsonProperty("RemindDate")
    private String RemindDate;

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public int getCountStatus() {
        return CountStatus;
    }

    public void setCountStatus(int countStatus) {
        CountStatus = countStatus;
    }

    public String getRID() {
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getRecruitName() {
        return RecruitName;
    }

    public void setRecruitName(String recruitName) {
        RecruitName = recruitName;
    }

    public String getRemindDate() {
        return RemindDate;
    }

    public void setRemindDate(String remindDate) {
        RemindDate = remindDate;
    }
}
