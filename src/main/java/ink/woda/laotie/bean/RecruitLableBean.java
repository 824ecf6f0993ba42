package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One {"key", "value"} label of a recruit; the Labels string of a recruit is a JSON array of
 * these, with lower-case keys.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecruitLableBean {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
