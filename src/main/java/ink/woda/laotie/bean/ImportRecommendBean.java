/*
 * Models the JSON reply to an import of recommendations. Code and Desc report the outcome, and
 * Data carries the first imported name together with two counts. Unknown keys are skipped at both
 * levels.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ImportRecommendBean {
    @JsonProperty("Code")
    private int code;
    @JsonProperty("Desc")
    private String desc;
    /**
     * Null when the reply has no Data, so callers check it before reading the counts.
     */
    @JsonProperty("Data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int Code) {
        this.code = Code;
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

    public void setData(DataBean Data) {
        this.data = Data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Null when the reply omits FirstImportName.
         */
        @JsonProperty("FirstImportName")
        private String firstImportName;
        /**
         * Both counts are plain ints read straight from the reply and are 0 when absent. Nothing
         * here relates one count to the other.
         */
        @JsonProperty("ImportedCount")
        private int importedCount;
        @JsonProperty("ImportSuccessCount")
        private int importSuccessCount;

        public String getfirstImportName() {
            return firstImportName;
        }

        public void setfirstImportName(String FirstImportName) {
            this.firstImportName = FirstImportName;
        }

        public int getimportedCount() {
            return importedCount;
        }

        public void setimportedCount(int ImportedCount) {
            this.importedCount = ImportedCount;
        }

        public int getimportSuccessCount() {
            return importSuccessCount;
        }

        public void setimportSuccessCount(int importSuccessCount) {
            this.importSuccessCount = importSuccessCount;
        }
    }
}
