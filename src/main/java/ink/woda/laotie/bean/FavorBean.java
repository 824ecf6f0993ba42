package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * The praise of a question: the same Likes and UsersNameList as GetQuestionResBean.
 */
public class FavorBean extends GetQuestionResBean {

    @JsonIgnore
    public List<String> getUserNameList() {
        return getUsersNameList();
    }
}
