/*
 * Request body naming one bank account by its number under the JSON key BankAccountID; an id never
 * set serialises as 0.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeFaultCardReqBean {
    @JsonProperty("BankAccountID")
    private int bankAccountId;

    public int getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }
}
