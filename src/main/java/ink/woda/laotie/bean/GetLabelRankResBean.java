package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Names of the most searched job labels, best first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetLabelRankResBean {
    @JsonProperty("LabelNameList")
    private List<String> labelNameList;

    public List<String> getLabelNameList() {
        return labelNameList;
    }
}
