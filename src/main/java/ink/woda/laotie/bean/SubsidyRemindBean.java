/*
 * Response listing the user's subsidies, with Data parsed into DataBean and its SubsidyList array
 * into SubsidyList rows.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The user's subsidy countdowns and reminders, one SubsidyList row each.
 */
public class SubsidyRemindBean extends PostResponseBean<SubsidyRemindBean.DataBean> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Null when the key is absent; extra keys in Data are ignored.
         */
        @JsonProperty("SubsidyList")
        private List<SubsidyList> subsidyList;

        public List<SubsidyList> getSubsidyList() {
            return subsidyList;
        }

        public void setSubsidyList(List<SubsidyList> subsidyList) {
            this.subsidyList = subsidyList;
        }
    }
}
