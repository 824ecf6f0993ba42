package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of a question's comments and the number of pages.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetCommentResBean {
    @JsonProperty("CommentList")
    private List<CommentItemBean> commentList;
    @JsonProperty("PageCount")
    private int pageCount;

    public List<CommentItemBean> getCommentList() {
        return commentList;
    }

    public int getPageCount() {
        return pageCount;
    }
}
