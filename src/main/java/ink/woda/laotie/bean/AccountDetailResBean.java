package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One account flow entry. Amount (negative when money goes out) and Balance are in fen;
 * FlowStatus 1 = done, 2 = failed, 3 = processing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountDetailResBean {
    @JsonProperty("TradeTypeID")
    private int tradeTypeID;
    @JsonProperty("CreateTime")
    private String createTime;
    @JsonProperty("Amount")
    private int amount;
    @JsonProperty("Balance")
    private int balance;
    @JsonProperty("FlowStatus")
    private int flowStatus;

    public int getTradeTypeID() {
        return tradeTypeID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAmount() {
        return amount;
    }

    public int getBalance() {
        return balance;
    }

    public int getFlowStatus() {
        return flowStatus;
    }
}
