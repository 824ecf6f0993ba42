/*
 * Carries an int ActualAmount, two strings ActualRemark and ActualRemit, and the CountdownID they
 * belong to; unknown keys are skipped when read.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SetSubsidyInfoBean {

    /**
     * Whole int only, so a fractional amount cannot be held here, whereas SubsidyInfoResBean reads
     * its Amount as a float.
     */
    @JsonProperty("ActualAmount")
    private int actualAmount;
    @JsonProperty("ActualRemark")
    private String actualRemark;
    @JsonProperty("ActualRemit")
    private String actualRemit;
    /**
     * The key CountdownID is spelled with a capital D, matching SubsidyList; SubsidyInfoResBean
     * reads CountdownId instead.
     */
    @JsonProperty("CountdownID")
    private int countDownId;

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int ActualAmount) {
        this.actualAmount = ActualAmount;
    }

    public String getActualRemark() {
        return actualRemark;
    }

    public void setActualRemark(String ActualRemark) {
        this.actualRemark = ActualRemark;
    }

    public String getActualRemit() {
        return actualRemit;
    }

    public void setActualRemit(String ActualRemit) {
        this.actualRemit = ActualRemit;
    }

    public int getCountDownId() {
        return countDownId;
    }

    public void setCountDownId(int CountDownId) {
        this.countDownId = CountDownId;
    }
}
