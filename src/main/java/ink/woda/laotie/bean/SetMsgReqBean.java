/*
 * Request body holding a list of integer message ids sent under UserMsgIDList; the setter stores
 * the caller's list itself, not a copy.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * 设置消息为已读
 */
public class SetMsgReqBean {
    @JsonProperty("UserMsgIDList")
    private List<Integer> userMsgIdList;

    public List<Integer> getUserMsgIdList() {
        return userMsgIdList;
    }

    public void setUserMsgIdList(List<Integer> UserMsgIDList) {
        this.userMsgIdList = UserMsgIDList;
    }
}
