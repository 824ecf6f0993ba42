/*
 * A name and phone pair, set only by the constructor and written as "Name" and "Phone".
 * ContactsReqBean.ContactsBean extends it, so contacts use the same keys.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A friend being recommended: name and phone.
 */
public class RecommendUser {
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Phone")
    private String phone;

    public RecommendUser(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
