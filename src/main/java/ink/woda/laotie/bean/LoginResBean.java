/*
 * Holds a login response that Jackson fills directly into the private fields through their
 * @JsonProperty keys, and any keys not listed here are skipped. The class has getters and no
 * setters, so the token, uid, both int timestamps and the new-user and auth flags are read-only
 * for callers once parsed.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResBean {

    @JsonProperty("Token")
    private String token;
    @JsonProperty("Uid")
    private long uid;
    @JsonProperty("NExpireTimeStamp")
    private int nExpireTimeStamp;
    @JsonProperty("NTimeStamp")
    private int nTimeStamp;
    @JsonProperty("BNew")
    private boolean bNew; // 判断是否为新用户
    @JsonProperty("BAuth")
    private boolean bAuth; // 判断是否完成实名认证

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public int getnExpireTimeStamp() {
        return nExpireTimeStamp;
    }

    public boolean isbNew() {
        return bNew;
    }

    public boolean isbAuth() {
        return bAuth;
    }

    public int getnTimeStamp() {
        return nTimeStamp;
    }
}
