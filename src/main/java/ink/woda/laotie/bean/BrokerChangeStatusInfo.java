/*
 * Holds the Result code from a JSON response, ignoring unknown properties. The getter is marked
 * @JsonIgnore, while the field keeps its explicit Result name.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BrokerChangeStatusInfo {

    @JsonProperty(value = "Result")
    private int result;

    @JsonIgnore
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}
