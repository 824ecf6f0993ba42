package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for changing the gender (1 male, 2 female).
 */
public class ModGenderBean {
    @JsonProperty("Gender")
    private int gender;

    public void setGender(int gender) {
        this.gender = gender;
    }
}
