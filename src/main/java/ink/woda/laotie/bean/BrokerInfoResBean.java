/*
 * Maps the broker profile JSON, whose keys are capitalised (QQ, Star, Mobile, ServCount,
 * BrokerLabels and so on), onto Java properties through @JsonProperty, so Jackson can fill it
 * through the no-argument constructor and the setters. Unknown keys are skipped instead of failing
 * the read. The labels list is made of the nested BrokerLabelsBean, which reads each TagConfID as
 * text.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Keys absent from the JSON keep Java defaults: null for the strings and the label list, 0 for
 * ServCount and BrokerID, and false for Praise.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BrokerInfoResBean {
    /**
     * QQ : string
     * Star : 0
     * WeChat : string
     * Mobile : string
     * ServCount : 100
     * Praise : true
     * AvatarPath : http...
     */
    @JsonProperty("QQ")
    private String qq;
    /**
     * A numeric Star such as 0 is stored as the text "0", so callers must compare or parse it as a
     * String.
     */
    @JsonProperty("Star")
    private String star;
    @JsonProperty("WeChat")
    private String weChat;
    @JsonProperty("Mobile")
    private String mobile;
    @JsonProperty("ServCount")
    private int servCount;
    @JsonProperty("Praise")
    private boolean praise;
    @JsonProperty("NickName")
    private String nickName;
    @JsonProperty("AvatarPath")
    private  String avatarPath;
    /**
     * Each element is a BrokerLabelsBean from below; the list is null, not empty, when the key is
     * absent.
     */
    @JsonProperty("BrokerLabels")
    private List<BrokerLabelsBean> brokerLabels;
    @JsonProperty("BrokerID")
    private int brokerID;

    /**
     * WorkStatus and ParasNum are kept as raw text; nothing here parses or checks them.
     */
    @JsonProperty("WorkStatus")
    private String workStatus;

    @JsonProperty("ParasNum")
    private String parasNum;

    public String getParasNum() {
        return parasNum;
    }

    public void setParasNum(String parasNum) {
        this.parasNum = parasNum;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public int getBrokerID() {
        return brokerID;
    }

    public void setBrokerID(int brokerID) {
        this.brokerID = brokerID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getServCount() {
        return servCount;
    }

    public void setServCount(int servCount) {
        this.servCount = servCount;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public List<BrokerLabelsBean> getBrokerLabels() {
        return brokerLabels;
    }

    public void setBrokerLabels(List<BrokerLabelsBean> brokerLabels) {
        this.brokerLabels = brokerLabels;
    }

    /**
     * Unlike BrokerLabel, this variant stores TagConfID as a String, so a JSON 1 arrives as "1".
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BrokerLabelsBean {
        public String getTagConfID() {
            return tagConfID;
        }

        public void setTagConfID(String tagConfID) {
            this.tagConfID = tagConfID;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        /**
         * TagConfID : 1
         * TagName : 11
         */
        @JsonProperty("TagConfID")
        private String tagConfID;
        @JsonProperty("TagName")
        private String tagName;

    }
}
