/*
 * Request body of three values: an int type code, an order id and a location string, each written
 * under the key named on its field.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ReqBrokerHelpBean {
    @JsonProperty("SOSType")
    private int sosType;
    /**
     * Sent under the key OrderID although the Java field is named userOrderID.
     */
    @JsonProperty("OrderID")
    private int userOrderID;
    @JsonProperty("Longlat")
    private String lolat;

    @JsonIgnore
    public int getSOSType() {
        return sosType;
    }

    public void setSOSType(int SOSType) {
        this.sosType = SOSType;
    }

    @JsonIgnore
    public int getUserOrderID() {
        return userOrderID;
    }

    public void setUserOrderID(int userOrderID) {
        this.userOrderID = userOrderID;
    }

    @JsonIgnore
    public String getLolat() {
        return lolat;
    }

    public void setLolat(String lolat) {
        this.lolat = lolat;
    }
}
