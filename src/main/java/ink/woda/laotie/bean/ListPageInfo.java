/*
 * Paging block sent under the PageInfo key by GetMsgListBean and GetMyRecomBean. It carries an
 * IsNew flag, a page size and a SinceID position; unset ints default to 0 and the flag to false.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ListPageInfo {
    @JsonProperty("IsNew")
    private boolean isNew;
    @JsonProperty("PageSize")
    private int pageSize;
    @JsonProperty("SinceID")
    private int sinceId;

    @JsonIgnore
    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSinceId() {
        return sinceId;
    }

    public void setSinceId(int sinceId) {
        this.sinceId = sinceId;
    }
}
