/*
 * Response holding the account balance, with Data parsed into DataBean.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Account total. Balance is in fen.
 */
public class MoneyResBean extends PostResponseBean<MoneyResBean.DataBean> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * In fen, so 12345 means 123.45 yuan. It stays 0 when the key is missing.
         */
        @JsonProperty("Balance")
        private int balance;

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }
    }
}
