/*
 * Holds a subsidy amount and the status code described on its field, read from the Amount and
 * SubsidyStatus keys. Both getters carry @JsonIgnore while the fields keep an explicit
 * @JsonProperty, so Jackson binds the values through the fields.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ReceiveAmountBean {

    @JsonProperty("Amount")
    private int amount;
    // 0:不可领取  ，1：可以领取 ， 2：已领取
    @JsonProperty("SubsidyStatus")
    private int subsidyStatus;

     @JsonIgnore
    public int getSubsidyStatus() {
        return subsidyStatus;
    }

    public void setSubsidyStatus(int subsidyStatus) {
        this.subsidyStatus = subsidyStatus;
    }

    @JsonIgnore
    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
