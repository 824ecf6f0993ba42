/*
 * Request body wrapping a ListPageInfo under the PageInfo key. It has the same JSON shape as
 * GetMsgListBean and differs only in its Java accessor names.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetMyRecomBean {
    @JsonProperty("PageInfo")
    private ListPageInfo recoPageInfo;

    public ListPageInfo getRecoPageInfo() {
        return recoPageInfo;
    }

    public void setRecoPageInfo(ListPageInfo recoPageInfo) {
        this.recoPageInfo = recoPageInfo;
    }
}
