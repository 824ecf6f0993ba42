/*
 * Temporary credentials for OSS. Jackson fills them from the server's Data. AliyunUploadHelper's
 * provider reads all four getters each time the SDK asks for a token and passes them to an
 * OSSFederationToken.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Temporary OSS credentials (STS). Expiration is UTC, yyyy-MM-dd'T'HH:mm:ss'Z'.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CredentialResBean {
    /**
     * The key id, secret and security token are used together, so all three must come from the
     * same response.
     */
    @JsonProperty("AccessKeyId")
    private String accessKeyId;
    @JsonProperty("AccessKeySecret")
    private String accessKeySecret;
    @JsonProperty("SecurityToken")
    private String securityToken;
    /**
     * Passed on unparsed; the token reads it to know when the credentials run out.
     */
    @JsonProperty("Expiration")
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
