/*
 * A Jackson-mapped response holding a list of complaint records, each with an optional nested
 * interview complaint. Unknown JSON properties are ignored at every level, and each field is bound
 * to a capitalised JSON name through @JsonProperty. UserComplainAdapter reads the check-in time,
 * recruit name, complaint type, subsidy amount, interview record and complaint ID from these
 * records to build its text.
 */
package ink.woda.laotie.adapter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserComplainListResBean {

    /**
     * Maps the UserComplainList array and stays null when that property is absent from the JSON.
     */
    @JsonProperty(value = "UserComplainList")
    private List<UserComplainList> userComplainLists;

    public List<UserComplainList> getUserComplainLists() {
        return userComplainLists;
    }

    public void setUserComplainLists(List<UserComplainList> userComplainLists) {
        this.userComplainLists = userComplainLists;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserComplainList {

        /**
         * Kept as a raw string; the adapter shows only its first 10 characters.
         */
        @JsonProperty(value = "CheckinTime")
        private String CheckinTime;//签到时间
        @JsonProperty(value = "ComplainID")
        private int ComplainID;//抱怨ID
        @JsonProperty(value = "ComplainType")
        private int ComplainType;// 1-补贴申诉、2-面试申诉
        /**
         * Null when the JSON carries no InterviewComplain, which the adapter checks before reading
         * it.
         */
        @JsonProperty(value = "InterviewComplain")
        private InterviewComplain interviewComplain;
        @JsonProperty(value = "RecruitName")
        private String RecruitName;//投递的公司名称
        /**
         * A whole number that the adapter divides by 100 for display; only values above 0 are
         * shown as paid.
         */
        @JsonProperty(value = "SubsidyAmount")
        private int SubsidyAmount;//补贴金额为0表示就是不补贴
        @JsonProperty(value = "RecruitID")
        private int RecruitID;//招聘ID

        public String getCheckinTime() {
            return CheckinTime;
        }

        public void setCheckinTime(String checkinTime) {
            CheckinTime = checkinTime;
        }

        public int getComplainID() {
            return ComplainID;
        }

        public void setComplainID(int complainID) {
            ComplainID = complainID;
        }

        public int getComplainType() {
            return ComplainType;
        }

        public void setComplainType(int complainType) {
            ComplainType = complainType;
        }

        public InterviewComplain getInterviewComplain() {
            return interviewComplain;
        }

        public void setInterviewComplain(InterviewComplain interviewComplain) {
            this.interviewComplain = interviewComplain;
        }

        public String getRecruitName() {
            return RecruitName;
        }

        public void setRecruitName(String recruitName) {
            RecruitName = recruitName;
        }

        public int getSubsidyAmount() {
            return SubsidyAmount;
        }

        public void setSubsidyAmount(int subsidyAmount) {
            SubsidyAmount = subsidyAmount;
        }

        public int getRecruitID() {
            return RecruitID;
        }

        public void setRecruitID(int recruitID) {
            RecruitID = recruitID;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InterviewComplain {

        @JsonProperty(value = "AuditStatus")
        private int AuditStatus;// 0-待审核、1-待回访、2-申诉通过、3-申诉驳回
        @JsonProperty(value = "Type")
        private int Type;// 1-跟面试官不来电、2-面试放弃

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            AuditStatus = auditStatus;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }
    }
}
