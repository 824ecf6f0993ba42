/*
 * Maps the single Abnormal code returned after adding a comment, as an int that defaults to 0 when
 * absent.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AddCommentResponseBean {

    @JsonProperty(value = "Abnormal")
    private int Abnormal;//0正常，1群发

    public int getAbnormal() {
        return Abnormal;
    }

    public void setAbnormal(int abnormal) {
        Abnormal = abnormal;
    }
}
