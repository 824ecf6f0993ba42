/*
 * Request body for asking to change broker; it carries only the reason, written as "ApplyReason".
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for asking for another broker.
 */
public class ReqBrokerChangeBean {
    @JsonProperty("ApplyReason")
    private String applyReason;

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }
}
