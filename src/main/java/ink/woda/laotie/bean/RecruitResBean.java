/*
 * Maps the JSON reply for a single recruitment into objects: an outer envelope carries Code and
 * Desc beside a Data object. Data holds the posting's name, tags, pay fields, requirement texts,
 * enterprise and user-related sections, and a salary block with a list of subsidies. Jackson fills
 * each level through the capitalised @JsonProperty names on the fields, which differ from the Java
 * field names. The classes hold no logic and only carry what the server sent. A key absent from
 * the reply leaves its int field at 0 and its object, list or string field at null.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys the server adds beyond those declared here are skipped instead of failing the parse. This
 * class-level annotation does not reach nested classes, which is why each nested class repeats it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecruitResBean {
    /**
     * Result code of the call, kept as sent; this class gives its values no meaning, and it reads
     * 0 when the key is missing.
     */
    @JsonProperty("Code")
    private int code;
    @JsonProperty("Desc")
    private String desc;
    /**
     * Payload section; it stays null when the reply has no Data key, so callers must check it
     * before reading any recruitment field.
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
     * Detail of one recruitment. Ids and pay type arrive as ints, while pay amount, labels,
     * welfare, times and requirement texts arrive as plain strings and are not parsed into numbers
     * or dates here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        @JsonProperty("RecruitID")
        private int recruitID;
        @JsonProperty("RecruitName")
        private String recruitName;
        /**
         * Tag list, null rather than empty when the key is missing; each entry pairs a numeric id
         * with display text.
         */
        @JsonProperty("RecruitTags")
        private List<RecruitTagsBean> recruitTags;
        @JsonProperty("PayType")
        private int payType;
        @JsonProperty("UnitPay")
        private String unitPay;
        @JsonProperty("Labels")
        private String labels;
        @JsonProperty("Welfare")
        private String welfare;
        @JsonProperty("GatherTime")
        private String gatherTime;
        @JsonProperty("PickupLoc")
        private String pickupLoc;
        @JsonProperty("RecruitRequirement")
        private String recruitRequirement;
        @JsonProperty("JobRequire")
        private String jobRequire;
        @JsonProperty("EnterpriseInfo")
        private EnterpriseInfo enterpriseInfo;
        /**
         * Reuses the user-related type nested in RecruitListResBean, so this detail reply and the
         * list reply deserialize that section into the same shape, and code handling it works for
         * both.
         */
        @JsonProperty("UserRelated")
        private RecruitListResBean.DataBean.RecruitInfosBean.UserRelatedInfo userRelated;
        @JsonProperty("SalaryInfo")
        private SalaryInfoBean salaryInfo;
        /**
         * Kept as a string, unlike the int RecruitID, so the value is stored in whatever textual
         * form the reply gives it.
         */
        @JsonProperty("RecruitOldID")
        private String recruitOldID;

        public String getRecruitOldID() {
            return recruitOldID;
        }

        public void setRecruitOldID(String recruitOldID) {
            this.recruitOldID = recruitOldID;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public EnterpriseInfo getEnterpriseInfo() {
            return enterpriseInfo;
        }

        public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
            this.enterpriseInfo = enterpriseInfo;
        }

        public RecruitListResBean.DataBean.RecruitInfosBean.UserRelatedInfo getUserRelated() {
            return userRelated;
        }

        public void setUserRelated(RecruitListResBean.DataBean.RecruitInfosBean.UserRelatedInfo userRelated) {
            this.userRelated = userRelated;
        }

        public String getUnitPay() {
            return unitPay;
        }

        public void setUnitPay(String unitPay) {
            this.unitPay = unitPay;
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

        @JsonIgnore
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

        public String getPickupLoc() {
            return pickupLoc;
        }

        public void setPickupLoc(String pickupLoc) {
            this.pickupLoc = pickupLoc;
        }

        public String getRecruitRequirement() {
            return recruitRequirement;
        }

        public void setRecruitRequirement(String recruitRequirement) {
            this.recruitRequirement = recruitRequirement;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public List<RecruitTagsBean> getRecruitTags() {
            return recruitTags;
        }

        public void setRecruitTags(List<RecruitTagsBean> recruitTags) {
            this.recruitTags = recruitTags;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class SalaryInfoBean {

            @JsonProperty("RecruitSalary")
            private String recruitSalary;
            /**
             * Subsidy entries, each with its own gender, day count and amount, so one posting can
             * list several different subsidies side by side; null when the key is absent.
             */
            @JsonProperty("RecruitSubsidy")
            private List<RecruitSubsidyBean> recruitSubsidy;

            public String getRecruitSalary() {
                return recruitSalary;
            }

            public void setRecruitSalary(String recruitSalary) {
                this.recruitSalary = recruitSalary;
            }

            public List<RecruitSubsidyBean> getRecruitSubsidy() {
                return recruitSubsidy;
            }

            public void setRecruitSubsidy(List<RecruitSubsidyBean> recruitSubsidy) {
                this.recruitSubsidy = recruitSubsidy;
            }

            /**
             * One subsidy entry; all three values are ints, so an absent key reads as 0 and cannot
             * be told apart from a 0 the server actually sent.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RecruitSubsidyBean {
                @JsonProperty("Gender")
                private int gender;
                @JsonProperty("SubsidyDay")
                private int subsidyDay;
                @JsonProperty("SubsidyAmount")
                private int subsidyAmount;

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public int getSubsidyDay() {
                    return subsidyDay;
                }

                public void setSubsidyDay(int subsidyDay) {
                    this.subsidyDay = subsidyDay;
                }

                public int getSubsidyAmount() {
                    return subsidyAmount;
                }

                public void setSubsidyAmount(int subsidyAmount) {
                    this.subsidyAmount = subsidyAmount;
                }
            }
        }

        /**
         * Tag pair: an int id plus a description string kept exactly as sent.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecruitTagsBean {
            @JsonProperty("RecruitTagID")
            private int recruitTagID;
            @JsonProperty("Description")
            private String description;

            public int getRecruitTagID() {
                return recruitTagID;
            }

            public void setRecruitTagID(int recruitTagID) {
                this.recruitTagID = recruitTagID;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
