/*
 * Request body built only through its constructor. Jackson writes the annotated private fields as
 * BID, BankAccountID and RID, and the bank id goes out under BankAccountID.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OldSubsidyReqBean {

    @JsonProperty("BID")
    private String BID;
    @JsonProperty("BankAccountID")
    private int bankID;
    @JsonProperty("RID")
    private String RID;

    public OldSubsidyReqBean(String BID, int bankID, String RID) {
        this.BID = BID;
        this.bankID = bankID;
        this.RID = RID;
    }
}
