package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One comment on a question: who wrote it, the text and when.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentItemBean {
    @JsonProperty("User")
    private String user;
    @JsonProperty("Content")
    private String content;
    @JsonProperty("CreateTime")
    private String createTime;

    public String getUser() {
        return user;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
