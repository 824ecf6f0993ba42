package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body for changing the avatar to an uploaded OSS key.
 */
public class ModHeadBean {
    @JsonProperty("HeadPortrait")
    private String headPortrait;

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
