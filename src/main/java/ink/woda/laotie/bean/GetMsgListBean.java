/*
 * Request body that wraps one ListPageInfo under the PageInfo key, so the paging fields are sent
 * nested rather than at the top level.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetMsgListBean {
    @JsonProperty("PageInfo")
    private ListPageInfo listPageInfo;

    public ListPageInfo getListPageInfo() {
        return listPageInfo;
    }

    public void setListPageInfo(ListPageInfo listPageInfo) {
        this.listPageInfo = listPageInfo;
    }

}
