/*
 * Maps a reply listing career entries: Code and Desc report status, and Data holds CareerList, an
 * array of CareerListBean records. Each record carries an id, a badge text, entry and leave dates,
 * an IsWoda flag and two nested objects, RecruitInfoBean and ThirdpartCareerBean. Each nested
 * object is filled whenever its key is present. Every level ignores unknown keys and relies on the
 * no-argument constructor and setters for Jackson to fill it.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CareerInfoListResBean {

    /**
     * Code : 0
     * Desc : string
     */
    @JsonProperty("Code")
    private int code;
    @JsonProperty("Desc")
    private String desc;
    /**
     * Null when the reply has no Data key; callers must check it before calling getCareerList().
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

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Keeps the array order of the JSON; an empty array gives an empty list and a missing key
         * gives null.
         */
        @JsonProperty("CareerList")
        private List<CareerListBean> careerList;

        public List<CareerListBean> getCareerList() {
            return careerList;
        }

        public void setCareerList(List<CareerListBean> careerList) {
            this.careerList = careerList;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CareerListBean {
            /**
             * CareerId : 1
             * Bdge : string
             * RecruitInfo : {"RecruitID":0,"RecruitName":"","RecruitSalary":"","Subsidy":0}
             * ThirdpartCareer : {"Name":"","Salary":,"Agent":""}
             * IsWoda : true
             */
            @JsonProperty("CareerId")
            private int careerId;
            @JsonProperty("Bdge")
            private String bdge;
            /**
             * EntryDate and LeaveDate stay as unparsed strings; no date parsing or format check
             * happens here.
             */
            @JsonProperty("EntryDate")
            private String entryDate;
            @JsonProperty("LeaveDate")
            private String leaveDate;
            /**
             * Null when RecruitInfo is absent, so its fields cannot be read without a null check.
             */
            @JsonProperty("RecruitInfo")
            private RecruitInfoBean recruitInfo;
            @JsonProperty("ThirdpartCareer")
            private ThirdpartCareerBean thirdpartCareer;
            /**
             * Defaults to false when IsWoda is missing, so a missing flag reads the same as false.
             */
            @JsonProperty("IsWoda")
            private boolean isWoda;

            public String getBdge() {
                return bdge;
            }

            public void setBdge(String bdge) {
                this.bdge = bdge;
            }

            public int getCareerId() {
                return careerId;
            }

            public void setCareerId(int careerId) {
                this.careerId = careerId;
            }

            public String getEntryDate() {
                return entryDate;
            }

            public void setEntryDate(String entryDate) {
                this.entryDate = entryDate;
            }

            /**
             * isWoda and setWoda follow the JavaBean boolean pattern, so the bean property name
             * they expose is woda, not IsWoda.
             */
            public boolean isWoda() {
                return isWoda;
            }

            public void setWoda(boolean woda) {
                isWoda = woda;
            }

            public String getLeaveDate() {
                return leaveDate;
            }

            public void setLeaveDate(String leaveDate) {
                this.leaveDate = leaveDate;
            }

            public RecruitInfoBean getRecruitInfo() {
                return recruitInfo;
            }

            public void setRecruitInfo(RecruitInfoBean recruitInfo) {
                this.recruitInfo = recruitInfo;
            }

            public ThirdpartCareerBean getThirdpartCareer() {
                return thirdpartCareer;
            }

            public void setThirdpartCareer(ThirdpartCareerBean thirdpartCareer) {
                this.thirdpartCareer = thirdpartCareer;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RecruitInfoBean {
                /**
                 * RecruitID : 0
                 * RecruitName :
                 * RecruitSalary :
                 * Subsidy : 0
                 */
                @JsonProperty("RecruitID")
                private int recruitID;
                @JsonProperty("RecruitName")
                private String recruitName;
                @JsonProperty("RecruitSalary")
                private String recruitSalary;
                @JsonProperty("Subsidy")
                private int subsidy;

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

                public int getSubsidy() {
                    return subsidy;
                }

                public void setSubsidy(int subsidy) {
                    this.subsidy = subsidy;
                }

                public String getRecruitSalary() {
                    return recruitSalary;
                }

                public void setRecruitSalary(String recruitSalary) {
                    this.recruitSalary = recruitSalary;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class ThirdpartCareerBean {
                /**
                 * Name :
                 * Salary :
                 * Agent :
                 */
                @JsonProperty("Name")
                private String name;
                @JsonProperty("Salary")
                private int salary;
                @JsonProperty("Agent")
                private String agent;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getSalary() {
                    return salary;
                }

                public void setSalary(int salary) {
                    this.salary = salary;
                }

                public String getAgent() {
                    return agent;
                }

                public void setAgent(String agent) {
                    this.agent = agent;
                }
            }
        }
    }
}
