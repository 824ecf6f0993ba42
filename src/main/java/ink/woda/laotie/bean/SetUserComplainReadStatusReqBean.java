/*
 * Request body holding one complaint id, set only through the constructor and written by Jackson
 * from the annotated private field as ComplainID.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 务工端 设置投诉已读 请求 Bean
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SetUserComplainReadStatusReqBean {

    @JsonProperty("ComplainID")
    private int ComplainID;

    public SetUserComplainReadStatusReqBean(int complainID) {
        ComplainID = complainID;
    }
}
