/*
 * Request body with UserID, LaborID and DriverID, set only through the constructor; with no
 * getters, Jackson writes the values from the annotated private fields.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CallTransferReqBean {
    @JsonProperty("UserID")
    private int UseriD;
    @JsonProperty("LaborID")
    private int LaborID;
    @JsonProperty("DriverID")
    private int driverID;




    public CallTransferReqBean(int useriD, int laborID, int driverID) {

        UseriD = useriD;
        LaborID = laborID;
        this.driverID = driverID;
    }
}
