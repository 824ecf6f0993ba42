/*
 * One page of questions, with RecordList parsed into QaItemBean entries and the total page count.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of questions and the number of pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QaListBean {
    @JsonProperty("RecordList")
    private List<QaItemBean> recordList;
    @JsonProperty("PageCount")
    private int pageCount;

    /**
     * Null when the key is absent.
     */
    public List<QaItemBean> getRecordList() {
        return recordList;
    }

    /**
     * 0 when the key is absent, which callers cannot tell apart from zero pages.
     */
    public int getPageCount() {
        return pageCount;
    }
}
