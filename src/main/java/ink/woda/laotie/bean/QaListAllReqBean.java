package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for one page of all questions of a type (0 = every type).
 */
public class QaListAllReqBean extends ReqBean {
    @JsonProperty("PageIndex")
    private int pageIndex;
    @JsonProperty("PageSize")
    private int pageSize;
    @JsonProperty("TalkType")
    private int talkType;

    public QaListAllReqBean(int pageIndex, int pageSize, int talkType) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.talkType = talkType;
    }
}
