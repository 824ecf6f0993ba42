package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for changing the name.
 */
public class ModNameBean {
    @JsonProperty("Name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
