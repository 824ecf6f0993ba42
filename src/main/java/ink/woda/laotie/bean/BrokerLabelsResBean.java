/*
 * Wraps a label-list reply: a Code and Desc status pair and a Data object whose BrokerLabels array
 * becomes a list of the innermost BrokerLabelsBean. Jackson fills each level through its setters
 * and skips keys it does not know. Callers walk getData().getBrokerLabels() and should expect null
 * at either step when Data or BrokerLabels is absent.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BrokerLabelsResBean {

    /**
     * Code : 1
     * Desc : string
     * Data : {"BrokerLabels":[{"TagConfID":0,"TagName":"string"}]}
     */
    @JsonProperty("Code")
    private int code;
    @JsonProperty("Desc")
    private String desc;
    @JsonProperty("Data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        @JsonProperty("BrokerLabels")
        private List<BrokerLabelsBean> brokerLabels;

        public List<BrokerLabelsBean> getBrokerLabels() {
            return brokerLabels;
        }

        public void setBrokerLabels(List<BrokerLabelsBean> brokerLabels) {
            this.brokerLabels = brokerLabels;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BrokerLabelsBean {
            /**
             * TagConfID : 0
             * TagName : string
             */
            @JsonProperty("TagConfID")
            private int tagConfID;
            @JsonProperty("TagName")
            private String tagName;

            public int getTagConfID() {
                return tagConfID;
            }

            public void setTagConfID(int tagConfID) {
                this.tagConfID = tagConfID;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
