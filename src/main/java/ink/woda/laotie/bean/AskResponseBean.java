/*
 * Maps the Abnormal code returned after asking a question; the int stays 0 when the property is
 * absent.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AskResponseBean {
    @JsonProperty(value = "Abnormal")
    private int Abnormal;

    public int getAbnormal() {
        return Abnormal;
    }

    public void setAbnormal(int abnormal) {
        Abnormal = abnormal;
    }
}
