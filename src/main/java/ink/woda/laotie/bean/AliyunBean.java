/*
 * Carries the AliSTS and Endpoint values from a JSON response as raw strings, with no parsing
 * here; unknown properties are ignored.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AliyunBean {

    @JsonProperty(value = "AliSTS")
    private String aliSts;
    @JsonProperty(value = "Endpoint")
    private String endpoint;

    public String getAliSts() {
        return aliSts;
    }

    public void setAliSts(String aliSts) {
        this.aliSts = aliSts;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
