/*
 * Request body asking for one page of comments on a question. It writes AskID, a display option,
 * and the page index and size under capitalized JSON keys. None of the values is checked here, so
 * a zero or negative page size passes through as given.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class GetCommentsReqBean {
    @JsonProperty("AskID")
    private long askID;
    @JsonProperty("DisplayOption")
    private int displayOption;
    @JsonProperty("PageIndex")
    private int pageIndex;
    @JsonProperty("PageSize")
    private int pageSize;

    /**
     * The only constructor takes all four values, so no instance can be built with fields left at
     * their defaults.
     */
    public GetCommentsReqBean(long askID, int displayOption, int pageIndex, int pageSize) {
        this.askID = askID;
        this.displayOption = displayOption;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public long getAskID() {
        return askID;
    }

    public void setAskID(long askID) {
        this.askID = askID;
    }

    public int getDisplayOption() {
        return displayOption;
    }

    public void setDisplayOption(int displayOption) {
        this.displayOption = displayOption;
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
}
