package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for withdrawing Amount fen to a bank card.
 */
public class WithdrawReqBean {
    @JsonProperty("Amount")
    private int amount;
    @JsonProperty("BankAccountID")
    private int bankAccountId;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }
}
