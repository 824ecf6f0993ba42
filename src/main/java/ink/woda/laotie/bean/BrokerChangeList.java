/*
 * Response for the broker change list. The envelope's Data is parsed into DataBean, whose list
 * holds one BrokerChangeListBean per change. Each change nests a BrokerInfoResBean and keeps its
 * create and modify times as strings.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The user's broker changes, each with the broker it went to.
 */
public class BrokerChangeList extends PostResponseBean<BrokerChangeList.DataBean> {

    /**
     * ignoreUnknown lets Data carry extra keys without failing the parse.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Left null when the key is absent, so callers must check before iterating.
         */
        @JsonProperty("BrokerChangeList")
        private List<BrokerChangeListBean> brokerChangeList;

        public List<BrokerChangeListBean> getBrokerChangeList() {
            return brokerChangeList;
        }

        public void setBrokerChangeList(List<BrokerChangeListBean> brokerChangeList) {
            this.brokerChangeList = brokerChangeList;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BrokerChangeListBean {
            /**
             * Parsed by BrokerInfoResBean's own mapping; null if the entry has no BrokerInfo.
             */
            @JsonProperty("BrokerInfo")
            private BrokerInfoResBean brokerInfo;
            /**
             * Both times are kept exactly as sent; nothing here parses them.
             */
            @JsonProperty("CreateTime")
            private String createTime;
            @JsonProperty("ModifyTime")
            private String modifyTime;

            public BrokerInfoResBean getBrokerInfo() {
                return brokerInfo;
            }

            public void setBrokerInfo(BrokerInfoResBean brokerInfo) {
                this.brokerInfo = brokerInfo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }
        }
    }
}
