/*
 * Binds the category-list reply. Code and Desc sit at the top, and Data holds a list of
 * categories, each with an int RecruitCategoryID and a CategoryName. All three classes set
 * ignoreUnknown, so extra keys from the server are dropped. An absent RecruitCategorys key leaves
 * the list null rather than empty, so callers must check it before iterating.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * desc: 作业分类列表
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecruitCategorysResBean {


    @JsonProperty("Code")
    private int code;
    @JsonProperty("Desc")
    private String desc;
    @JsonProperty("Data")
    private DataBean data;

    /**
     * Prints code, desc and data. DataBean does not override toString, so data shows as a class
     * name and hash code (or null) rather than its categories.
     */
    @Override
    public String toString() {
        return "RecruitCategorysResBean{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }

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
        @JsonProperty("RecruitCategorys")
        private List<RecruitCategorysBean> recruitCategorys;

        public List<RecruitCategorysBean> getRecruitCategorys() {
            return recruitCategorys;
        }

        public void setRecruitCategorys(List<RecruitCategorysBean> recruitCategorys) {
            this.recruitCategorys = recruitCategorys;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecruitCategorysBean {
            /**
             * An entry that omits its id reads as 0, so it cannot be told apart from a category
             * whose real id is 0.
             */
            @JsonProperty("RecruitCategoryID")
            private int recruitCategoryID;
            @JsonProperty("CategoryName")
            private String categoryName;

            public int getRecruitCategoryID() {
                return recruitCategoryID;
            }

            public void setRecruitCategoryID(int recruitCategoryID) {
                this.recruitCategoryID = recruitCategoryID;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
