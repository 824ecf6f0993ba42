/*
 * Wraps a list of integer tag ids under the key TagInfo; unknown keys are ignored when read, and
 * an unset list stays null.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReqBrokerPraiseBean {

    @JsonProperty("TagInfo")
    private List<Integer> tagInfo;

    public List<Integer> getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(List<Integer> tagInfo) {
        this.tagInfo = tagInfo;
    }
}
