/*
 * Carries a career id and a leave date under the CareerId and LeaveDate keys, set through plain
 * setters. The date is passed on as a raw string, with no parsing or format check.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ModifyLeaveBean {

    @JsonProperty("CareerId")
    private int careerId;
    @JsonProperty("LeaveDate")
    private String leaveDate;

    public int getCareerId() {
        return careerId;
    }

    public void setCareerId(int careerId) {
        this.careerId = careerId;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }
}
