/*
 * Holds the recommended users to add and the source code of the recommendation, bound to the
 * RecommList and Source JSON names. Unknown properties are ignored when reading.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddRecommendBean {

    @JsonProperty("RecommList")
    private List<RecommendUser> recommendList;

    @JsonProperty("Source")
    private int source;

    /**
     * 添加的推荐人信息
     */
    public List<RecommendUser> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<RecommendUser> recommendList) {
        this.recommendList = recommendList;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * 推荐来源
     */
    @JsonIgnore
    public int getSource() {
        return source;
    }
}
