/*
 * Reads the RankList array into RankInfoBean items and skips unknown keys. The list is null, not
 * empty, when RankList is missing.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankListResBean {

    @JsonProperty("RankList")
    List<RankInfoBean> rankList;

    public List<RankInfoBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankInfoBean> rankList) {
        this.rankList = rankList;
    }
}
