package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the update check: the newest edition's name, compared with the installed one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateResBean {

    @JsonProperty(value = "VersionName")
    private String versionName;

    @JsonIgnore
    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
