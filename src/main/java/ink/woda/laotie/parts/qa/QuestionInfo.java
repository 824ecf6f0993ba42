/*
 * Holds one Q&A post for the list adapter. It is either built empty and filled through setters, or
 * converted from a QaItemBean. The converting constructor turns numeric ids and counts into
 * strings and wraps each comment bean as a QuestionReplieInfo and each liker name as a PraiseInfo.
 * Besides server data it carries row state that the adapter reads and writes: isShowSend decides
 * whether the inline comment box is open, and comment keeps the text typed there.
 */
package ink.woda.laotie.parts.qa;

import ink.woda.laotie.bean.CommentItemBean;
import ink.woda.laotie.bean.QaItemBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfo {

    private String oid;
    private String EnterpriseID;
    private String EnterpriseName;
    private String CreateDate;
    private String TransactionDate;
    private String Answer;
    private String Question;
    private String TrueName;
    private String WorkID;
    /**
     * The bean constructor stores the total comment count here as a decimal string, which the
     * adapter parses with Integer.parseInt.
     */
    private String Filed1;
    /**
     * Holds the like count as a string; it stays null when the bean has no favor object.
     */
    private String Filed2;
    /**
     * Carries the bean's talk type, which the adapter maps to one of its topic labels.
     */
    private String Filed4;
    private String UserPhoto;
    private int IsEssence;
    //true：已点赞，false：未点赞
    private boolean isFavored;
    /**
     * Written by the adapter's TextWatcher with the last non-empty text typed in this item's
     * comment box.
     */
    private String comment;
    /**
     * When true, the adapter opens the inline comment box and keyboard for this row on its next
     * bind.
     */
    private boolean isShowSend;
    private List<QuestionReplieInfo> ReplieList;
    private List<PraiseInfo> PraiseList;

    /**
     * Leaves both lists null; the adapter checks for null before reading either one.
     */
    public QuestionInfo() {

    }

    /**
     * Concatenating with "" turns numbers into strings, so askID 42 becomes "42". Both lists are
     * always created here, so they are empty rather than null when the bean has no comments or
     * likers.
     */
    public QuestionInfo(QaItemBean bean) {
        oid = bean.getAskID()+"";
        CreateDate = bean.getCreateDate();
        Answer = bean.getAnswer();
        EnterpriseID = bean.getRecruitID()+"";
        EnterpriseName = bean.getEnterpriseName();
        WorkID = bean.getPicPath();
        Question = bean.getQuestion();
        Filed4 = bean.getTalkType();
        TrueName = bean.getUserName();
        // Any non-zero liked value counts as favored.
        isFavored = bean.getLiked() != 0;
        UserPhoto = bean.getAvatarPath();
        Filed1 = bean.getTotalComments()+"";
        if (bean.getFavor() != null) {
            Filed2 = bean.getFavor().getLikes() + "";
        }
        ReplieList = new ArrayList<>();
        if(bean.getComments() != null){
            for(CommentItemBean cBean:bean.getComments()){
                QuestionReplieInfo qInfo = new QuestionReplieInfo();
                qInfo.setReplie(cBean.getContent());
                // Each reply's date is set from the question bean's getCreateDate().
                qInfo.setCreateDate(bean.getCreateDate());
                qInfo.setTrueName(cBean.getUser());
                ReplieList.add(qInfo);
            }
        }
        PraiseList = new ArrayList<>();
        // Without a favor object, PraiseList stays empty and Filed2 stays null, so the adapter
        // hides the liker line and divider.
        if (bean.getFavor() != null) {
            if(bean.getFavor().getUserNameList() != null){
                for(String s:bean.getFavor().getUserNameList()){
                    PraiseInfo pInfo = new PraiseInfo();
                    pInfo.SeekerName = s;
                    PraiseList.add(pInfo);
                }
            }
        }
    }

    public int getIsEssence() {
        return IsEssence;
    }

    public void setIsEssence(int isEssence) {
        IsEssence = isEssence;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getEnterpriseID() {
        return EnterpriseID;
    }

    public void setEnterpriseID(String enterpriseID) {
        EnterpriseID = enterpriseID;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getTransactionDate() {
        return TransactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        TransactionDate = transactionDate;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public String getWorkID() {
        return WorkID;
    }

    public void setWorkID(String workID) {
        WorkID = workID;
    }

    public String getFiled1() {
        return Filed1;
    }

    public void setFiled1(String filed1) {
        Filed1 = filed1;
    }

    public String getFiled2() {
        return Filed2;
    }

    public void setFiled2(String filed2) {
        Filed2 = filed2;
    }

    public String getFiled4() {
        return Filed4;
    }

    public void setFiled4(String filed4) {
        Filed4 = filed4;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        UserPhoto = userPhoto;
    }

    public List<QuestionReplieInfo> getReplieList() {
        return ReplieList;
    }

    public void setReplieList(List<QuestionReplieInfo> replieList) {
        ReplieList = replieList;
    }

    public List<PraiseInfo> getPraiseList() {
        return PraiseList;
    }

    public void setPraiseList(List<PraiseInfo> praiseList) {
        PraiseList = praiseList;
    }

    public boolean isShowSend() {
        return isShowSend;
    }

    public void setShowSend(boolean showSend) {
        isShowSend = showSend;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isFavored() {
        return isFavored;
    }

    public void setFavored(boolean favored) {
        isFavored = favored;
    }
}
