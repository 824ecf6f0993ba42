/*
 * Request body pairing paging info under PageInfo with a free-text Condition string; it uses the
 * same paging key as SearchRecoByStatusBean but filters by text instead of by a status int.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchRecomBean {

    @JsonProperty("PageInfo")
    private ListPageInfo recoPageInfo;
    @JsonProperty("Condition")
    private String condition;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public ListPageInfo getRecoPageInfo() {
        return recoPageInfo;
    }

    public void setRecoPageInfo(ListPageInfo recoPageInfo) {
        this.recoPageInfo = recoPageInfo;
    }

}
