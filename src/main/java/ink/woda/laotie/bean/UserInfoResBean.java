/*
 * Response with the logged-in user's profile. Data is parsed into DataBean, which nests the review
 * state in AuthenInfoBean. Missing keys leave strings and the nested bean null and ints 0.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The logged-in user's profile. Gender: 0 unknown, 1 male, 2 female. AvataPath is an OSS key.
 */
public class UserInfoResBean extends PostResponseBean<UserInfoResBean.DataBean> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * An int here, while UserLogin.DataBean reads its user id as a long.
         */
        @JsonProperty("UserId")
        private int userId;
        @JsonProperty("Name")
        private String name;
        /**
         * A missing key also yields 0, the unknown value.
         */
        @JsonProperty("Gender")
        private int gender;
        @JsonProperty("AvataPath")
        private String avataPath;
        @JsonProperty("Mobile")
        private String mobile;
        /**
         * Null when the key is absent, so check it before calling getAuditStatus.
         */
        @JsonProperty("AuthenInfo")
        private AuthenInfoBean authenInfo;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAvataPath() {
            return avataPath;
        }

        public void setAvataPath(String avataPath) {
            this.avataPath = avataPath;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public AuthenInfoBean getAuthenInfo() {
            return authenInfo;
        }

        public void setAuthenInfo(AuthenInfoBean authenInfo) {
            this.authenInfo = authenInfo;
        }

        /**
         * AuditStatus takes the values of IConstantManager.AuthenType.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AuthenInfoBean {
            /**
             * Stays 0 when the key is missing.
             */
            @JsonProperty("AuditStatus")
            private int auditStatus;

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }
        }
    }
}
