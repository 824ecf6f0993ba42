/*
 * Request body for a subsidy reminder. It is filled only through setters and has no getters, so
 * Jackson writes the six annotated fields under their capitalized keys. Unset strings are written
 * as null and unset ints as 0.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for adding a subsidy reminder. Amount is in fen.
 */
public class AddSubsidyBean {
    @JsonProperty("Agent")
    private String agent;
    /**
     * In fen, so 1500 yuan is set as 150000.
     */
    @JsonProperty("Amount")
    private int amount;
    @JsonProperty("CardPicPath")
    private String cardPicPath;
    @JsonProperty("EntryDate")
    private String entryDate;
    @JsonProperty("Mobile")
    private String mobile;
    @JsonProperty("SubsidyDay")
    private int subsidyDay;

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCardPicPath(String cardPicPath) {
        this.cardPicPath = cardPicPath;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSubsidyDay(int subsidyDay) {
        this.subsidyDay = subsidyDay;
    }
}
