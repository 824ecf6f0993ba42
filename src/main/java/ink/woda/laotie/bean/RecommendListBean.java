/*
 * Reads a recommendation response on three levels: a Code and Desc wrapper, a Data object with an
 * IsEnd flag, a record count and the list, and the list items themselves. Each item holds a
 * recommended person's name, phone, money, status and id. Every level skips unknown keys.
 * MyRecommendModel wraps single items of this list.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendListBean {

    @JsonProperty("Code")
    private int Code;
    /**
     * Null when the response has no Data key, so callers of getData() must check it before
     * reaching the list.
     */
    @JsonProperty("Data")
    private DataBean Data;
    @JsonProperty("Desc")
    private String Desc;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String Desc) {
        this.Desc = Desc;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * Static nested classes let Jackson build DataBean and its items without an outer instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {

        @JsonProperty("IsEnd")
        private boolean IsEnd;
        /**
         * Taken from the response as it is and not computed from MyRecommList, so the two values
         * are independent.
         */
        @JsonProperty("RecordCount")
        private int RecordCount;
        /**
         * Null, not empty, when the key is absent, so callers must check it before looping.
         */
        @JsonProperty("MyRecommList")
        private List<MyRecommListBean> MyRecommList;

        /**
         * Returns the same IsEnd flag as isEnd(). The field's own annotation binds the IsEnd key.
         */
        @JsonIgnore
        public boolean isIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(boolean IsEnd) {
            this.IsEnd = IsEnd;
        }

        public boolean isEnd() {
            return IsEnd;
        }

        public void setEnd(boolean end) {
            IsEnd = end;
        }

        public int getRecordCount() {
            return RecordCount;
        }

        public void setRecordCount(int recordCount) {
            RecordCount = recordCount;
        }

        public List<MyRecommListBean> getMyRecommList() {
            return MyRecommList;
        }

        public void setMyRecommList(List<MyRecommListBean> MyRecommList) {
            this.MyRecommList = MyRecommList;
        }

        /**
         * One recommended person. RecomMoney is a long here but a float in MyRecommend, so values
         * need a conversion to move between the two types.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MyRecommListBean {

            @JsonProperty("Name")
            private String Name;
            @JsonProperty("Phone")
            private String phone;
            @JsonProperty("RecomMoney")
            private long RecomMoney;
            @JsonProperty("RecomStatus")
            private int RecomStatus;
            @JsonProperty("RecommendId")
            private int RecommendId;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public long getRecomMoney() {
                return RecomMoney;
            }

            public void setRecomMoney(long RecomMoney) {
                this.RecomMoney = RecomMoney;
            }

            public int getRecomStatus() {
                return RecomStatus;
            }

            public void setRecomStatus(int RecomStatus) {
                this.RecomStatus = RecomStatus;
            }

            public int getRecommendId() {
                return RecommendId;
            }

            public void setRecommendId(int RecommendId) {
                this.RecommendId = RecommendId;
            }
        }
    }
}
