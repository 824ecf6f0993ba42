package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request envelope filled by BodyCreateManager. Data is the request bean already written as a
 * JSON string; Sign is the MD5 of appkey + TimeStamp + Data + secret.
 */
public class ReqBody {
    @JsonProperty("Token")
    private String token;
    @JsonProperty("TimeStamp")
    private int timeStamp;
    @JsonProperty("Uid")
    private long uid;
    @JsonProperty("Sign")
    private String sign;
    @JsonProperty("Data")
    private String data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setData(String data) {
        this.data = data;
    }
}
