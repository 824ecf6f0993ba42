/*
 * Paging request body, written by Jackson from its three annotated fields; it has setters only.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Paging by time: PageSize entries older than CreateTime ("" = from the newest).
 */
public class PageInfo {
    @JsonProperty("CreateTime")
    private String createTime;
    /**
     * The annotation fixes the key as "IsNew", even though the setter is named setNew.
     */
    @JsonProperty("IsNew")
    private boolean isNew;
    /**
     * Stays 0 if setPageSize is never called.
     */
    @JsonProperty("PageSize")
    private int pageSize;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
