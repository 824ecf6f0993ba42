/*
 * Request data for asking a question: the question text, a type code, picture paths and a recruit
 * ID, all set through the constructor. The picture list is stored as given, so later changes the
 * caller makes to that list show here.
 */
package ink.woda.laotie.bean;

import java.util.List;

public class AskQuestionReqBean {

    private String Ask;
    private int AskType;
    private List<String> PicPath;
    private long RecruitID;

    public AskQuestionReqBean(String ask, int askType, List<String> picPath, long recruitID) {
        Ask = ask;
        AskType = askType;
        PicPath = picPath;
        RecruitID = recruitID;
    }

    public String getAsk() {
        return Ask;
    }

    public void setAsk(String ask) {
        Ask = ask;
    }

    public int getAskType() {
        return AskType;
    }

    public void setAskType(int askType) {
        AskType = askType;
    }

    public List<String> getPicPath() {
        return PicPath;
    }

    public void setPicPath(List<String> picPath) {
        PicPath = picPath;
    }

    public long getRecruitID() {
        return RecruitID;
    }

    public void setRecruitID(long recruitID) {
        RecruitID = recruitID;
    }
}
