/*
 * Reads a CountdownID from JSON, ignoring unknown properties. The getter carries @JsonIgnore,
 * while the field keeps its explicit CountdownID name.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuditBean {

    @JsonProperty(value = "CountdownID")
    private int countdownID;

    @JsonIgnore
    public int getCountdownID() {
        return countdownID;
    }

    public void setCountdownID(int countdownID) {
        this.countdownID = countdownID;
    }
}
