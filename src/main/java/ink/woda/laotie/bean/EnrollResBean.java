/*
 * Response for the user's enrolments. Data is parsed into DataBean, whose EnrollList array becomes
 * a list of EnrollListBean.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The user's enrolments, one EnrollListBean per order.
 */
public class EnrollResBean extends PostResponseBean<EnrollResBean.DataBean> {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {
        /**
         * Null when the key is absent; extra keys in Data are ignored.
         */
        @JsonProperty("EnrollList")
        private List<EnrollListBean> enrollList;

        public List<EnrollListBean> getEnrollList() {
            return enrollList;
        }

        public void setEnrollList(List<EnrollListBean> enrollList) {
            this.enrollList = enrollList;
        }
    }
}
