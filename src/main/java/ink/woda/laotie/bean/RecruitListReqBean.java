/*
 * Jackson writes this request as
 * {"RecruitCategoryID":..,"Longlat":..,"PageInfo":{"PageSize":..,"SinceId":..}}, with
 * RecruPageInfo nested under PageInfo.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * desc: 获取工种列表请求
 */
public class RecruitListReqBean {

    /**
     * Primitive, so a request built without calling setRecruitCategoryId sends 0.
     */
    @JsonProperty("RecruitCategoryID")
    private int recruitCategoryId;
    @JsonProperty("Longlat")
    private String longlat;
    @JsonProperty("PageInfo")
    private RecruPageInfo pageInfo;

    public String getLonglat() {
        return longlat;
    }

    public void setLonglat(String longlat) {
        this.longlat = longlat;
    }

    public RecruPageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(RecruPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public int getRecruitCategoryId() {
        return recruitCategoryId;
    }

    public void setRecruitCategoryId(int recruitCategoryId) {
        this.recruitCategoryId = recruitCategoryId;
    }

}
