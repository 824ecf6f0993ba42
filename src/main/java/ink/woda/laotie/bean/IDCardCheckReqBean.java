/*
 * Request body carrying one ID card number under the IDCardNum key. The number is sent as a string
 * with no check done here.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * {
 * IDCardNum        //身份证号
 * }
 */

public class IDCardCheckReqBean {
    public String getiDCardNum() {
        return iDCardNum;
    }

    public void setiDCardNum(String iDCardNum) {
        this.iDCardNum = iDCardNum;
    }

    @JsonProperty("IDCardNum")
    private String iDCardNum;
}
