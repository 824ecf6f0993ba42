/*
 * Maps a token reply holding the Token text and the ServerTimeStamp and TokenExpireTimeStamp
 * numbers, with unknown keys skipped.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckTokenResBean {
    /**
     * Token : string
     * ServerTimeStamp : 0
     * TokenExpireTimeStamp : 0
     */
    @JsonProperty("Token")
    private String token;
    /**
     * Both timestamps are 32-bit ints that read 0 when absent; Jackson rejects a JSON number
     * beyond the int range instead of truncating it.
     */
    @JsonProperty("ServerTimeStamp")
    private int serverTimeStamp;
    @JsonProperty("TokenExpireTimeStamp")
    private int tokenExpireTimeStamp;

    public void setToken(String token) {
        this.token = token;
    }

    public int getServerTimeStamp() {
        return serverTimeStamp;
    }

    public void setServerTimeStamp(int serverTimeStamp) {
        this.serverTimeStamp = serverTimeStamp;
    }

    public int getTokenExpireTimeStamp() {
        return tokenExpireTimeStamp;
    }

    public void setTokenExpireTimeStamp(int tokenExpireTimeStamp) {
        this.tokenExpireTimeStamp = tokenExpireTimeStamp;
    }

    public String getToken() {
        return token;
    }
}
