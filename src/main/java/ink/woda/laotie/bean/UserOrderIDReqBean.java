/*
 * Request body that Jackson serializes as a single-key JSON object, {"UserOrderID": n}, with the
 * value fixed at construction.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * UserOrderIDReqBean
 */
public class UserOrderIDReqBean {

    @JsonProperty("UserOrderID")
    private int userOrderID;

    public UserOrderIDReqBean(int userOrderID) {
        this.userOrderID = userOrderID;
    }

}
