/*
 * One opening-hours entry, read from a hub's WorkTime string. All four values are kept as plain
 * text, so any formatting or comparison happens elsewhere.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One opening-hours entry of a hub's WorkTime string, e.g. 周一 to 周五, 09:00 to 18:00.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OfflineStoreWorkTime {
    /**
     * A weekday name such as 周一, not a number.
     */
    @JsonProperty("StartWeek")
    private String startWeek;
    @JsonProperty("StopWeek")
    private String stopWeek;
    /**
     * A time of day as text, e.g. "09:00".
     */
    @JsonProperty("StartTime")
    private String startTime;
    @JsonProperty("StopTime")
    private String stopTime;

    public String getStartWeek() {
        return startWeek;
    }

    public String getStopWeek() {
        return stopWeek;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }
}
