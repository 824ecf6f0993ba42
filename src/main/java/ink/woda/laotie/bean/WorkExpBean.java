/*
 * Carries one work experience as a JSON request body. Jackson writes each private field under the
 * capitalized key in its @JsonProperty. The class has setters only, so callers fill it and nothing
 * here reads the values back.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for adding a work experience. Salary is in fen; Badge is an OSS key or null.
 */
public class WorkExpBean {
    @JsonProperty("Badge")
    private String badge;
    @JsonProperty("CompanyName")
    private String companyName;
    /**
     * Both dates are plain strings sent exactly as given; no format is checked or parsed here.
     */
    @JsonProperty("EntryDate")
    private String entryDate;
    @JsonProperty("LeaveDate")
    private String leaveDate;
    @JsonProperty("Salary")
    private int salary;
    @JsonProperty("ServiceProvider")
    private String serviceProvider;

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public void setServicerovider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
