/*
 * Holds one broker tag as a TagConfID number and a TagName text, read by Jackson with unknown keys
 * skipped; a missing TagConfID leaves 0 and a missing TagName leaves null.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BrokerLabel {

    /**
     * TagConfID : 1
     * TagName : string
     */
    @JsonProperty("TagConfID")
    private int tagConfID;
    @JsonProperty("TagName")
    private String tagName;

    public int getTagConfID() {
        return tagConfID;
    }

    public void setTagConfID(int tagConfID) {
        this.tagConfID = tagConfID;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }
}
