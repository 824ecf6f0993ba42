/*
 * Request body whose fields can be set only through the constructor. Jackson writes them as Start
 * and Stop, so arguments (0, 9) give {"Start":0,"Stop":9}.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RecommendedRankingReqBean {
    @JsonProperty("Start")
    private int start;
    @JsonProperty("Stop")
    private int stop;
    public RecommendedRankingReqBean(int start, int stop) {
        this.start = start;
        this.stop = stop;
    }
}
