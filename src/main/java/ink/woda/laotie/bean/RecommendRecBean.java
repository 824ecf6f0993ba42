/*
 * Models the JSON reply for one recommended recruit. Jackson binds the top-level Code, Desc and
 * Data keys, then binds the nested DataBean, using @JsonProperty on each field to match its
 * PascalCase key. Every level sets ignoreUnknown, so keys that the classes do not declare are
 * skipped instead of failing the read. DataBean reuses the user, tag and subsidy types of
 * RecruitListResBean, so a change to those nested classes affects both replies. Missing int keys
 * leave 0 and missing string or object keys leave null, so callers must null-check Data and its
 * children.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendRecBean {
    /**
     * Primitive, so a reply lacking Code leaves 0, which cannot be told apart from a Code of 0
     * that was sent.
     */
    @JsonProperty("Code")
    private int code;
    @JsonProperty("Desc")
    private String desc;
    /**
     * Stays null when the reply has no Data key or Data is JSON null, so getData callers must
     * check it before reading any field.
     */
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

    /**
     * Payload of one recruit. Its int fields (PayType, AreaCode, RecruitID, EnrollFee) read as 0
     * when their keys are absent, and every other field reads as null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        @JsonProperty("PickupLoc")
        private String pickupLoc;
        @JsonProperty("GatherTime")
        private String gatherTime;
        @JsonProperty("JobRequire")
        private String jobRequire;
        @JsonProperty("PayType")
        private int payType;
        @JsonProperty("AreaCode")
        private int areaCode;
        /**
         * Numeric id, while RecruitOldID below is kept as a String, so the two ids cannot be
         * compared without converting one of them.
         */
        @JsonProperty("RecruitID")
        private int recruitID;
        @JsonProperty("RecruitName")
        private String recruitName;
        /**
         * Uses this file's SalaryInfoBean, which reads PayDay on top of the two keys that the list
         * reply's SalaryInfoBean reads.
         */
        @JsonProperty("SalaryInfo")
        private SalaryInfoBean salaryInfo;
        @JsonProperty("EnterpriseInfo")
        private EnterpriseInfo enterpriseInfo;
        /**
         * Labels arrives as one String, not a list, and no splitting is done here.
         */
        @JsonProperty("Labels")
        private String labels;
        @JsonProperty("RecruitRequirement")
        private String recruitRequirement;
        /**
         * Borrowed from RecruitListResBean, so the FollowStatus and IsApply flags bind the same
         * way in both replies and read as false when absent.
         */
        @JsonProperty("UserRelated")
        private RecruitListResBean.DataBean.RecruitInfosBean.UserRelatedInfo userRelated;
        @JsonProperty("Welfare")
        private String welfare;
        @JsonProperty("EnrollFee")
        private int enrollFee;
        @JsonProperty("UnitPay")
        private String unitPay;
        /**
         * Each element holds a RecruitTagID and a Description. An absent key leaves the list null,
         * not empty.
         */
        @JsonProperty("RecruitTags")
        private List<RecruitListResBean.DataBean.RecruitInfosBean.RecruitTagsBean> recruitTags;
        @JsonProperty("RecruitOldID")
        private String recruitOldID;
        /**
         * Reads the same two keys as RecruitCategorysResBean's category entries, but it is a
         * separate class, so the two are not assignable to each other.
         */
        @JsonProperty("RecruitCategory")
        private RecruitCategoryBean recruitCategory;


        public String getPickupLoc() {
            return pickupLoc;
        }

        public void setPickupLoc(String pickupLoc) {
            this.pickupLoc = pickupLoc;
        }

        public String getGatherTime() {
            return gatherTime;
        }

        public void setGatherTime(String gatherTime) {
            this.gatherTime = gatherTime;
        }

        public String getJobRequire() {
            return jobRequire;
        }

        public void setJobRequire(String jobRequire) {
            this.jobRequire = jobRequire;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(int areaCode) {
            this.areaCode = areaCode;
        }

        public int getRecruitID() {
            return recruitID;
        }

        public void setRecruitID(int recruitID) {
            this.recruitID = recruitID;
        }

        public String getRecruitName() {
            return recruitName;
        }

        public void setRecruitName(String recruitName) {
            this.recruitName = recruitName;
        }

        public SalaryInfoBean getSalaryInfo() {
            return salaryInfo;
        }

        public void setSalaryInfo(SalaryInfoBean salaryInfo) {
            this.salaryInfo = salaryInfo;
        }

        public EnterpriseInfo getEnterpriseInfo() {
            return enterpriseInfo;
        }

        public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
            this.enterpriseInfo = enterpriseInfo;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getRecruitRequirement() {
            return recruitRequirement;
        }

        public void setRecruitRequirement(String recruitRequirement) {
            this.recruitRequirement = recruitRequirement;
        }

        public RecruitCategoryBean getRecruitCategory() {
            return recruitCategory;
        }

        public void setRecruitCategory(RecruitCategoryBean recruitCategory) {
            this.recruitCategory = recruitCategory;
        }

        public RecruitListResBean.DataBean.RecruitInfosBean.UserRelatedInfo getUserRelated() {
            return userRelated;
        }

        public void setUserRelated(RecruitListResBean.DataBean.RecruitInfosBean.UserRelatedInfo userRelated) {
            this.userRelated = userRelated;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public int getEnrollFee() {
            return enrollFee;
        }

        public void setEnrollFee(int enrollFee) {
            this.enrollFee = enrollFee;
        }

        public String getUnitPay() {
            return unitPay;
        }

        public void setUnitPay(String unitPay) {
            this.unitPay = unitPay;
        }

        public List<RecruitListResBean.DataBean.RecruitInfosBean.RecruitTagsBean> getRecruitTags() {
            return recruitTags;
        }

        public void setRecruitTags(List<RecruitListResBean.DataBean.RecruitInfosBean.RecruitTagsBean> recruitTags) {
            this.recruitTags = recruitTags;
        }

        public String getRecruitOldID() {
            return recruitOldID;
        }

        public void setRecruitOldID(String recruitOldID) {
            this.recruitOldID = recruitOldID;
        }

        /**
         * PayDay and RecruitSalary are kept as raw strings, and no number or date parsing is
         * applied to them.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SalaryInfoBean {

            @JsonProperty("PayDay")
            private String payDay;
            @JsonProperty("RecruitSalary")
            private String recruitSalary;
            /**
             * Reuses the list reply's subsidy entries, which hold int Gender, SubsidyDay and
             * SubsidyAmount. The list is null when the key is absent.
             */
            @JsonProperty("RecruitSubsidy")
            private List<RecruitListResBean.DataBean.RecruitInfosBean.SalaryInfoBean.RecruitSubsidyBean> recruitSubsidy;

            public String getPayDay() {
                return payDay;
            }

            public void setPayDay(String payDay) {
                this.payDay = payDay;
            }

            public List<RecruitListResBean.DataBean.RecruitInfosBean.SalaryInfoBean.RecruitSubsidyBean> getRecruitSubsidy() {
                return recruitSubsidy;
            }

            public void setRecruitSubsidy(List<RecruitListResBean.DataBean.RecruitInfosBean.SalaryInfoBean.RecruitSubsidyBean> recruitSubsidy) {
                this.recruitSubsidy = recruitSubsidy;
            }

            public String getRecruitSalary() {
                return recruitSalary;
            }

            public void setRecruitSalary(String recruitSalary) {
                this.recruitSalary = recruitSalary;
            }
        }

        /**
         * A missing RecruitCategoryID reads as 0 and a missing CategoryName reads as null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecruitCategoryBean {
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
