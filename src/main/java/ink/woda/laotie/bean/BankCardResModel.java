/*
 * Wraps a bank card with its own isDefault flag. The flag starts false and changes only through
 * setDefault, independently of the card's defaultCard value.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankCardResModel {

    private BankCardResBean card;
    private boolean isDefault;//是否是默认卡

    public BankCardResModel(BankCardResBean card) {
        this.card = card;
    }

    public BankCardResBean getCard() {
        return card;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setCard(BankCardResBean card) {
        this.card = card;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
