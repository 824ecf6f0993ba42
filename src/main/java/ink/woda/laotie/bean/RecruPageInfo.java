/*
 * Paging block nested in RecruitListReqBean and written as {"PageSize":n,"SinceId":m}. The getter
 * getSinceid matches the field name, so both stay under the SinceId key.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RecruPageInfo {
    @JsonProperty("PageSize")
    private int pageSize;
    @JsonProperty("SinceId")
    private int sinceid;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getSinceid() {
        return sinceid;
    }

    public void setSinceid(int sinceid) {
        this.sinceid = sinceid;
    }
}
