/*
 * Binds the recruit-list reply: Code and Desc wrap a Data object that holds a RecruitInfos array,
 * one element per recruit. Each element carries the recruit's id, name, salary, enterprise, tags
 * and per-user flags. RecommendRecBean also uses the nested SalaryInfoBean.RecruitSubsidyBean,
 * UserRelatedInfo and RecruitTagsBean, so changing their keys or types changes how both replies
 * are read. Every class ignores unknown keys; absent int keys read as 0, and absent lists or
 * objects read as null.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 招工  服务器响应
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecruitListResBean {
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
        /**
         * Null when RecruitInfos is absent, while an empty JSON array gives an empty list, so
         * callers must handle both.
         */
        @JsonProperty("RecruitInfos")
        private List<RecruitInfosBean> recruitInfos;

        public List<RecruitInfosBean> getRecruitInfos() {
            return recruitInfos;
        }

        public void setRecruitInfos(List<RecruitInfosBean> recruitInfos) {
            this.recruitInfos = recruitInfos;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecruitInfosBean {
            @JsonProperty("RecruitID")
            private int recruitID;
            @JsonProperty("RecruitName")
            private String recruitName;
            @JsonProperty("SalaryInfo")
            private SalaryInfoBean salaryInfo;
            @JsonProperty("EnterpriseInfo")
            private EnterpriseInfo enterpriseInfo;
            @JsonProperty("Labels")
            private String labels;
            @JsonProperty("RecruitRequirement")
            private String recruitRequirement;
            @JsonProperty("UnitPay")
            private String unitPay;
            @JsonProperty("UserRelated")
            private UserRelatedInfo userRelated;
            @JsonProperty("Welfare")
            private String welfare;
            /**
             * A bare int whose codes are not defined here. A missing key reads as 0.
             */
            @JsonProperty("PayType")
            private int payType;
            @JsonProperty("RecruitTags")
            private List<RecruitTagsBean> recruitTags;
            /**
             * Kept as a String beside the int RecruitID; the two ids are separate keys with
             * separate types.
             */
            @JsonProperty("RecruitOldID")
            private String recruitOldID;
            /**
             * Public and unannotated, so code reads and writes it directly. It binds only to a
             * JSON key spelled sendMoneyTest, and a reply without that key leaves it 0.
             */
            public int sendMoneyTest;

            public String getLabels() {
                return labels;
            }

            public void setLabels(String labels) {
                this.labels = labels;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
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

            public String getRecruitRequirement() {
                return recruitRequirement;
            }

            public void setRecruitRequirement(String recruitRequirement) {
                this.recruitRequirement = recruitRequirement;
            }

            public String getUnitPay() {
                return unitPay;
            }

            public void setUnitPay(String unitPay) {
                this.unitPay = unitPay;
            }

            public UserRelatedInfo getUserRelated() {
                return userRelated;
            }

            public void setUserRelated(UserRelatedInfo userRelated) {
                this.userRelated = userRelated;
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

            public String getRecruitOldID() {
                return recruitOldID;
            }

            public void setRecruitOldID(String recruitOldID) {
                this.recruitOldID = recruitOldID;
            }



            /**
             * RecruitSalary stays a raw string. RecruitSubsidy is a list that is null when its key
             * is missing.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class SalaryInfoBean {
                @JsonProperty("RecruitSalary")
                private String recruitSalary;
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
                 * One subsidy entry of three ints. Any missing key reads as 0, so a zero
                 * SubsidyAmount looks the same as an absent one.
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
             * Both flags are primitive booleans, so an absent FollowStatus or IsApply reads as
             * false, the same as an explicit false.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class UserRelatedInfo {
                @JsonProperty("FollowStatus")
                private boolean followStatus;
                @JsonProperty("IsApply")
                private boolean isApply;

               public boolean isApply() {
                   return isApply;
               }

               public void setApply(boolean apply) {
                   isApply = apply;
               }

               public boolean isFollowStatus() {
                    return followStatus;
                }

                public void setFollowStatus(boolean followStatus) {
                    this.followStatus = followStatus;
                }
            }

            /**
             * One tag, with an int RecruitTagID and a Description string. RecommendRecBean's
             * RecruitTags list uses this same class.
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
}
