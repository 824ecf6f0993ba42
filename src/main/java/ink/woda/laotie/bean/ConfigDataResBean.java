/*
 * Maps a configuration reply holding a backup URL and an interval number; the JSON keys keep their
 * S and N prefixes while the Java names drop them.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfigDataResBean {
    /**
     * SBackupURL : string
     * NChgMainServInterval : 0
     */
    @JsonProperty("SBackupURL")
    private String backupURL;
    /**
     * A missing NChgMainServInterval reads as 0; no unit is fixed here.
     */
    @JsonProperty("NChgMainServInterval")
    private int chgMainServInterval;

    public String getBackupURL() {
        return backupURL;
    }

    public void setBackupURL(String backupURL) {
        this.backupURL = backupURL;
    }

    public int getChgMainServInterval() {
        return chgMainServInterval;
    }

    public void setChgMainServInterval(int chgMainServInterval) {
        this.chgMainServInterval = chgMainServInterval;
    }
}
