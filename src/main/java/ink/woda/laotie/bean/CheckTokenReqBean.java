/*
 * Request body carrying one Token; with no setter, the value is fixed by the constructor.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckTokenReqBean extends ReqBean {
    @JsonProperty("Token")
    private String token;

    public CheckTokenReqBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
