package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Login reply, read without a separate wrapper. Data carries the token fields of
 * CheckTokenResBean plus the user's id.
 */
public class UserLogin extends PostResponseBean<UserLogin.DataBean> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean extends CheckTokenResBean {
        @JsonProperty("UserID")
        private long userID;

        public long getUserID() {
            return userID;
        }

        public void setUserID(long userID) {
            this.userID = userID;
        }
    }
}
