/*
 * Reads a reply holding one SubsidyInfo record and a boolean IsHasOther flag. The outer class
 * skips unknown keys, but the nested SubsidyInfo class carries no such annotation of its own.
 * Amount is read here as a float, whereas SubsidyList reads its Amount as an int.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubsidyInfoResBean {

    @JsonProperty("SubsidyInfo")
    private SubsidyInfo subsidyInfo;
    /**
     * Defaults to false when the key is absent from the reply.
     */
    @JsonProperty("IsHasOther")
    private boolean isHasOther;

    public SubsidyInfo getSubsidyInfo() {
        return subsidyInfo;
    }

    public void setSubsidyInfo(SubsidyInfo subsidyInfo) {
        this.subsidyInfo = subsidyInfo;
    }

    public boolean isHasOther() {
        return isHasOther;
    }

    public void setHasOther(boolean hasOther) {
        isHasOther = hasOther;
    }

    /**
     * Single subsidy record: two int ids, a float amount, an int source code, and agent, mobile
     * and reminder-date strings.
     */
    public static class SubsidyInfo {
        /**
         * The key is spelled CountdownId here, unlike CountdownID in SetSubsidyInfoBean and
         * SubsidyList.
         */
        @JsonProperty("CountdownId")
        private int countdownId;
        @JsonProperty("UserReceiveableId")
        private int userReceiveableId;
        @JsonProperty("Amount")
        private float amount;
        /**
         * Read from the key Source into a field named subsidySource.
         */
        @JsonProperty("Source")
        private int subsidySource;
        @JsonProperty("Agent")
        private String agent;
        @JsonProperty("Mobile")
        private String mobile;
        /**
         * The date is kept as the sent string and is not parsed here.
         */
        @JsonProperty("RemindDate")
        private String remindDate;

        public int getCountdownId() {
            return countdownId;
        }

        public void setCountdownId(int countdownId) {
            this.countdownId = countdownId;
        }

        public int getUserReceiveableId() {
            return userReceiveableId;
        }

        public void setUserReceiveableId(int userReceiveableId) {
            this.userReceiveableId = userReceiveableId;
        }

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public int getSubsidySource() {
            return subsidySource;
        }

        public void setSubsidySource(int subsidySource) {
            this.subsidySource = subsidySource;
        }

        public String getAgent() {
            return agent;
        }

        public void setAgent(String agent) {
            this.agent = agent;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRemindDate() {
            return remindDate;
        }

        public void setRemindDate(String remindDate) {
            this.remindDate = remindDate;
        }
    }
}
