/*
 * Holds one career record with the same keys as a CareerList entry, but with CareerId as text and
 * the two nested objects typed as RecruitResBean and ThirdpartCareerInfo. Jackson fills it through
 * setters and skips unknown keys. Absent strings and nested objects stay null, and IsWoda stays
 * false.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CareerInfoResBean {
    /**
     * CareerId : string
     * Bdge : string
     * RecruitInfo : {"RecruitID":0,"RecruitName":"string","RecruitSalary":"string","Subsidy":0}
     * ThirdpartCareer : {"Name":"string","Salary":0,"Agent":"string"}
     * IsWoda : true
     */
    @JsonProperty("CareerId")
    private String careerId;
    @JsonProperty("Bdge")
    private String bdge;
    @JsonProperty("EntryDate")
    private String entryDate;
    @JsonProperty("LeaveDate")
    private String leaveDate;
    /**
     * Typed with RecruitResBean rather than the nested RecruitInfoBean, so the RecruitInfo object
     * is read by that class's own mapping.
     */
    @JsonProperty("RecruitInfo")
    private RecruitResBean recruitInfo;
    @JsonProperty("ThirdpartCareer")
    private ThirdpartCareerInfo thirdpartCareer;
    @JsonProperty("IsWoda")
    private boolean isWoda;

    public String getCareerId() {
        return careerId;
    }

    public void setCareerId(String careerId) {
        this.careerId = careerId;
    }

    public String getBdge() {
        return bdge;
    }

    public void setBdge(String bdge) {
        this.bdge = bdge;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public RecruitResBean getRecruitInfo() {
        return recruitInfo;
    }

    public void setRecruitInfo(RecruitResBean recruitInfo) {
        this.recruitInfo = recruitInfo;
    }

    public ThirdpartCareerInfo getThirdpartCareer() {
        return thirdpartCareer;
    }

    public void setThirdpartCareer(ThirdpartCareerInfo thirdpartCareer) {
        this.thirdpartCareer = thirdpartCareer;
    }

    public boolean isWoda() {
        return isWoda;
    }

    public void setWoda(boolean woda) {
        isWoda = woda;
    }

}
