/*
 * One subsidy list entry read from JSON: receivable and countdown ids, a source code, an int
 * amount, the recruitment name and pay type, a reminder date string, a count status and a boolean
 * named Whether. Unknown keys are skipped. Several fields start with a capital letter, but the
 * accessors use ordinary bean names and the keys come from the annotations.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubsidyList {
    @JsonProperty("UserReceiveableID")
    private int userReceiveableID;
    @JsonProperty("Source")
    private int source;
    /**
     * Amount is an int here, while SubsidyInfoResBean reads Amount as a float, so this field holds
     * whole values only.
     */
    @JsonProperty("Amount")
    private int amount;
    @JsonProperty("RecruitName")
    private String RecruitName;
    @JsonProperty("PayType")
    private int PayType;
    @JsonProperty("RemindDate")
    private String remindDate;
    @JsonProperty("CountdownID")
    private int countdownID;
    @JsonProperty("CountStatus")
    private int countStatus;
    /**
     * Boolean read from the key Whether; it is false when the key is absent.
     */
    @JsonProperty("Whether")
    private boolean Whether;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCountStatus() {
        return countStatus;
    }

    public void setCountStatus(int countStatus) {
        this.countStatus = countStatus;
    }

    public int getCountdownID() {
        return countdownID;
    }

    public void setCountdownID(int countdownID) {
        this.countdownID = countdownID;
    }

    public String getRecruitName() {
        return RecruitName;
    }

    public void setRecruitName(String recruitName) {
        RecruitName = recruitName;
    }

    public String getRemindDate() {
        return remindDate;
    }

    public void setRemindDate(String remindDate) {
        this.remindDate = remindDate;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getUserReceiveableID() {
        return userReceiveableID;
    }

    public void setUserReceiveableID(int userReceiveableID) {
        this.userReceiveableID = userReceiveableID;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public boolean isWhether() {
        return Whether;
    }

    public void setWhether(boolean whether) {
        Whether = whether;
    }
}
