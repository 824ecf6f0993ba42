package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Short names of the most searched firms, best first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetFamousEntRankResBean {
    @JsonProperty("ShortNameList")
    private List<String> shortNameList;

    public List<String> getShortNameList() {
        return shortNameList;
    }
}
