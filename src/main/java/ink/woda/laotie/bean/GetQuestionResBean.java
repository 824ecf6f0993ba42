/*
 * Reply to a praise query: a like count and the list of user names. Unlike the other reply beans
 * it has no ignoreUnknown annotation, so whether extra keys are tolerated depends on the mapper's
 * settings.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class GetQuestionResBean{
    @JsonProperty("Likes")
    private int Likes;
    @JsonProperty("UsersNameList")
    private List<String> UsersNameList;

    public int getLikes() {
        return Likes;
    }

    public void setLikes(int likes) {
        Likes = likes;
    }

    public List<String> getUsersNameList() {
        return UsersNameList;
    }

    public void setUsersNameList(List<String> usersNameList) {
        UsersNameList = usersNameList;
    }
}
