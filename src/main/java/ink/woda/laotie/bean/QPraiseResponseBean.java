/*
 * Maps the integer Liked key of a praise response onto one field with a getter and a setter.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class QPraiseResponseBean {

    @JsonProperty("Liked")
    private int Liked;

    public int getLiked() {
        return Liked;
    }

    public void setLiked(int liked) {
        Liked = liked;
    }
}
