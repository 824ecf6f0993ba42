/*
 * Maps one question-and-answer item from JSON keys such as AskID and Question onto fields with the
 * same capitalized names. Most values, ids and dates included, stay exactly as the strings
 * received. Only Liked, TotalComments and RecruitID are numbers. Jackson builds a nested FavorBean
 * from the Favor key and a list of CommentItemBean from the Comments key.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class QaItemBean {

    /**
     * Kept as a String, while QuestionPraiseReqBean sends AskID as a long, so a caller that passes
     * this value on has to parse it first.
     */
    @JsonProperty("AskID")
    private String AskID;
    @JsonProperty("Answer")
    private String Answer;
    @JsonProperty("CreateDate")
    private String CreateDate;
    @JsonProperty("EnterpriseName")
    private String EnterpriseName;
    @JsonProperty("PicPath")
    private String PicPath;
    @JsonProperty("Question")
    private String Question;
    @JsonProperty("TalkType")
    private String TalkType;
    @JsonProperty("UserName")
    private String UserName;
    @JsonProperty("UserID")
    private String UserID;
    @JsonProperty("ImgType")
    private String ImgType;
    @JsonProperty("AvatarPath")
    private String AvatarPath;
    /**
     * Null when the Favor key is missing or null in the response.
     */
    @JsonProperty("Favor")
    private FavorBean Favor;
    /**
     * Null, not empty, when Comments is absent, so callers must check it before iterating.
     */
    @JsonProperty("Comments")
    private List<CommentItemBean> Comments;
    /**
     * A primitive int, so it defaults to 0 when the key is absent.
     */
    @JsonProperty("Liked")
    private int Liked;
    @JsonProperty("RecruitID")
    private long RecruitID;
    /**
     * Taken from the response as it is and never derived from the size of Comments, so this class
     * does not keep the two in step.
     */
    @JsonProperty("TotalComments")
    private int TotalComments;

    public String getAskID() {
        return AskID;
    }

    /**
     * Each setter assigns the capitalized field directly, and the lowercase parameter name is what
     * stops it from shadowing that field.
     */
    public void setAskID(String askID) {
        AskID = askID;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getTalkType() {
        return TalkType;
    }

    public void setTalkType(String talkType) {
        TalkType = talkType;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getImgType() {
        return ImgType;
    }

    public void setImgType(String imgType) {
        ImgType = imgType;
    }

    public String getAvatarPath() {
        return AvatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        AvatarPath = avatarPath;
    }

    public FavorBean getFavor() {
        return Favor;
    }

    public void setFavor(FavorBean favor) {
        Favor = favor;
    }

    public List<CommentItemBean> getComments() {
        return Comments;
    }

    public void setComments(List<CommentItemBean> comments) {
        Comments = comments;
    }

    public int getLiked() {
        return Liked;
    }

    public void setLiked(int liked) {
        Liked = liked;
    }

    public long getRecruitID() {
        return RecruitID;
    }

    public void setRecruitID(long recruitID) {
        RecruitID = recruitID;
    }

    public int getTotalComments() {
        return TotalComments;
    }

    public void setTotalComments(int totalComments) {
        TotalComments = totalComments;
    }
}
