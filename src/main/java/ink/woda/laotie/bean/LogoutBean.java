/*
 * Logout request body: one string written as "UserID".
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for logging out.
 */
public class LogoutBean {
    @JsonProperty("UserID")
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
