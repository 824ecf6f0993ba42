/*
 * Builds a request for one page of Q&A entries for an EID and extends ReqBean. The constructor
 * fills the EID, page index, page size and talk type, and Jackson writes them under the EID,
 * PageIndex, PageSize and TalkType keys.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class QaListEidReqBean extends ReqBean{

    @JsonProperty("EID")
    private long eId;
    @JsonProperty("PageIndex")
    private int pageIndex;
    @JsonProperty("PageSize")
    private int pageSize;
    @JsonProperty("TalkType")
    private int talkType;


    /**
     * Values are stored exactly as passed, with no range checks on page index or page size.
     */
    public QaListEidReqBean(long eId, int pageIndex, int pageSize, int talkType) {
        this.eId = eId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.talkType = talkType;
    }

    /**
     * The accessor names keep the field's lowercase e, as in geteId and seteId, while the JSON key
     * is still EID from the field annotation.
     */
    public long geteId() {
        return eId;
    }

    public void seteId(long eId) {
        this.eId = eId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTalkType() {
        return talkType;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }
}
