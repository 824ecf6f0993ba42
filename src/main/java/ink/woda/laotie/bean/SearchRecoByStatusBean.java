/*
 * Request body pairing paging info, sent as PageInfo, with an int status filter sent as
 * RecomStatus.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SearchRecoByStatusBean {

    /**
     * The Java name recoPageInfo differs from the key PageInfo; only the annotation decides the
     * key used on the wire.
     */
    @JsonProperty("PageInfo")
    private ListPageInfo recoPageInfo;
    @JsonProperty("RecomStatus")
    private int recomStatus;

    public ListPageInfo getRecoPageInfo() {
        return recoPageInfo;
    }

    public void setRecoPageInfo(ListPageInfo recoPageInfo) {
        this.recoPageInfo = recoPageInfo;
    }

    public int getRecomStatus() {
        return recomStatus;
    }

    public void setRecomStatus(int recomStatus) {
        this.recomStatus = recomStatus;
    }
}
