/*
 * Request body carrying a search Content string and a HasResult int flag, written by Jackson under
 * those two capitalised keys; neither value is checked here.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ReportSearchReq {
    @JsonProperty("Content")
    private String content;
    @JsonProperty("HasResult")
    private int hasResult;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHasResult() {
        return hasResult;
    }

    public void setHasResult(int hasResult) {
        this.hasResult = hasResult;
    }
}
