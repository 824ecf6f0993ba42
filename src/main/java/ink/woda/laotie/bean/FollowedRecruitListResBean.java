/*
 * Models the JSON reply that lists the recruit posts a user follows. Jackson fills it from nested
 * objects: the top level carries Code, Desc and Data, Data holds the RecruitInfos array, and each
 * entry pairs a FollowedTime string with a RecruitDetail object. RecruitDetailBean mixes its own
 * scalar fields with types taken from RecruitListResBean and RecruitResBean for user-related info,
 * salary and tags, so those classes also shape this reply. Every level skips unknown JSON keys, so
 * extra server fields do not fail the parse. The classes hold no logic; they only carry values
 * between JSON and callers.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 关注的职位
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowedRecruitListResBean {
    /**
     * An int that is absent from the JSON stays at Java's default of 0, so a missing Code cannot
     * be told apart from a literal 0.
     */
    @JsonProperty("Code")
    private int code;
    @JsonProperty("Desc")
    private String desc;
    /**
     * Stays null when the reply has no Data key or sends null for it, so a caller walking down to
     * RecruitInfos needs a null check first.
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

    public void setDesc(String Desc) {
        this.desc = Desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean Data) {
        this.data = Data;
    }

    /**
     * Wrapper for the Data object, whose only bound key is the RecruitInfos array.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Null when the key is absent and an empty list when the reply sends an empty array;
         * callers must handle both before iterating.
         */
        @JsonProperty("RecruitInfos")
        private List<RecruitInfosBean> recruitInfos;

        public List<RecruitInfosBean> getRecruitInfos() {
            return recruitInfos;
        }

        public void setRecruitInfos(List<RecruitInfosBean> RecruitInfos) {
            this.recruitInfos = RecruitInfos;
        }

        /**
         * One followed post: when it was followed, plus the full post detail.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class RecruitInfosBean {
            /**
             * The time is kept as the raw string from the reply; no date parsing happens here.
             */
            @JsonProperty("FollowedTime")
            private String followedTime;
            public String getFollowedTime() {
                return followedTime;
            }

            public void setFollowedTime(String followedTime) {
                this.followedTime = followedTime;
            }
            /**
             * Unlike its neighbours this field is public, so code can read or replace it directly
             * as well as through the accessors below. The JSON key comes from the annotation
             * either way.
             */
            @JsonProperty("RecruitDetail")
            public RecruitDetailBean recruitDetail;

            public RecruitDetailBean getRecruitDetail() {
                return recruitDetail;
            }

            public void setRecruitDetail(RecruitDetailBean recruitDetail) {
                this.recruitDetail = recruitDetail;
            }

            /**
             * Detail of one recruit post. It holds pay, labels, requirements and text fields as
             * plain values, and nests the enterprise, user-related, salary and tag objects.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RecruitDetailBean {
                @JsonProperty("PayType")
                private int payType;
                /**
                 * Labels arrives as a single string, not a list; any splitting is left to the
                 * caller.
                 */
                @JsonProperty("Labels")
                private String labels;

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

                @JsonProperty("EnterpriseInfo")
                private EnterpriseInfo enterpriseInfo;

                public EnterpriseInfo getEnterpriseInfo() {
                    return enterpriseInfo;
                }

                public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
                    this.enterpriseInfo = enterpriseInfo;
                }


                /**
                 * Typed as RecruitListResBean's nested UserRelatedInfo, so the JSON shape of this
                 * key is defined in that class and changes there affect this reply.
                 */
                @JsonProperty("UserRelated")
                private RecruitListResBean.DataBean.RecruitInfosBean.UserRelatedInfo userRelated;

                public RecruitListResBean.DataBean.RecruitInfosBean.UserRelatedInfo getUserRelated() {
                    return userRelated;
                }

                public void setUserRelated(RecruitListResBean.DataBean.RecruitInfosBean.UserRelatedInfo userRelated) {
                    this.userRelated = userRelated;
                }

                /**
                 * A second identifier kept as a String beside the int RecruitID below; the two
                 * have different types and are read independently.
                 */
                @JsonProperty("RecruitOldID")
                private String recruitOldID;

                public String getRecruitOldID() {
                    return recruitOldID;
                }

                public void setRecruitOldID(String recruitOldID) {
                    this.recruitOldID = recruitOldID;
                }

                /**
                 * Kept as text exactly as sent; no numeric conversion is done.
                 */
                @JsonProperty("UnitPay")
                private String unitPay;

                public String getUnitPay() {
                    return unitPay;
                }

                public void setUnitPay(String unitPay) {
                    this.unitPay = unitPay;
                }

                /**
                 * Defaults to 0 when the reply omits RecruitID.
                 */
                @JsonProperty("RecruitID")
                private int recruitID;
                @JsonProperty("RecruitName")
                private String recruitName;

                /**
                 * Typed as RecruitResBean's SalaryInfoBean, not the same-named class nested
                 * further down in this class. Editing that nested class therefore does not change
                 * how this key is read.
                 */
                @JsonProperty("SalaryInfo")
                private RecruitResBean.DataBean.SalaryInfoBean salaryInfo;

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

                public RecruitResBean.DataBean.SalaryInfoBean getSalaryInfo() {
                    return salaryInfo;
                }

                public void setSalaryInfo(RecruitResBean.DataBean.SalaryInfoBean salaryInfo) {
                    this.salaryInfo = salaryInfo;
                }



                @JsonIgnore
                public String getGatherTime() {
                    return gatherTime;
                }

                public void setGatherTime(String gatherTime) {
                    this.gatherTime = gatherTime;
                }

                /**
                 * Declared after its accessors. Jackson links fields and accessors by name, so
                 * their order in the class does not matter.
                 */
                @JsonProperty("GatherTime")
                private String gatherTime;

                public String getJobRequire() {
                    return jobRequire;
                }

                public void setJobRequire(String jobRequire) {
                    this.jobRequire = jobRequire;
                }

                @JsonProperty("JobRequire")
                private String jobRequire;


                public String getPickupLoc() {
                    return pickupLoc;
                }

                public void setPickupLoc(String pickupLoc) {
                    this.pickupLoc = pickupLoc;
                }

                @JsonProperty("PickupLoc")
                private String pickupLoc;

                public String getRecruitRequirement() {
                    return recruitRequirement;
                }

                public void setRecruitRequirement(String recruitRequirement) {
                    this.recruitRequirement = recruitRequirement;
                }

                @JsonProperty("RecruitRequirement")
                private String recruitRequirement;

                public String getWelfare() {
                    return welfare;
                }

                public void setWelfare(String welfare) {
                    this.welfare = welfare;
                }

                @JsonProperty("Welfare")
                private String welfare;



                public List<RecruitResBean.DataBean.RecruitTagsBean> getRecruitTags() {
                    return recruitTags;
                }

                public void setRecruitTags(List<RecruitResBean.DataBean.RecruitTagsBean> recruitTags) {
                    this.recruitTags = recruitTags;
                }

                /**
                 * As with SalaryInfo, the element type comes from RecruitResBean, so that class
                 * decides how each tag object is read.
                 */
                @JsonProperty("RecruitTags")
                private List<RecruitResBean.DataBean.RecruitTagsBean> recruitTags;

                /**
                 * Pairs a numeric tag id with its description text. Each is left at 0 or null when
                 * missing.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class  RecruitTagsBean{
                    @JsonProperty("RecruitTagID")
                    private int recruitTagID;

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

                    @JsonProperty("Description")
                    private String description;
                }

                /**
                 * Groups the salary text with a list of subsidy entries, each read into
                 * RecruitResBean's RecruitSubsidyBean type.
                 */
                @JsonIgnoreProperties(ignoreUnknown = true)
                public static class SalaryInfoBean {
                    @JsonProperty("RecruitSubsidy")
                    private List<RecruitResBean.DataBean.SalaryInfoBean.RecruitSubsidyBean> recruitSubsidy;

                    /**
                     * Salary is carried as display text, not a number.
                     */
                    @JsonProperty("RecruitSalary")
                    private String recruitSalary;

                    public List<RecruitResBean.DataBean.SalaryInfoBean.RecruitSubsidyBean> getRecruitSubsidy() {
                        return recruitSubsidy;
                    }

                    public void setRecruitSubsidy(List<RecruitResBean.DataBean.SalaryInfoBean.RecruitSubsidyBean> recruitSubsidy) {
                        this.recruitSubsidy = recruitSubsidy;
                    }

                    public String getRecruitSalary() {
                        return recruitSalary;
                    }

                    public void setRecruitSalary(String recruitSalary) {
                        this.recruitSalary = recruitSalary;
                    }
                    /**
                     * One subsidy rule made of three ints. The meaning of each value is set by the
                     * server and is not interpreted here.
                     */
                    @JsonIgnoreProperties(ignoreUnknown = true)
                    public static class RecruitSubsidyBean {
                        /**
                         * All three ints default to 0 when absent, so a missing SubsidyAmount and
                         * an explicit 0 look the same.
                         */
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
            }
        }
    }
}
