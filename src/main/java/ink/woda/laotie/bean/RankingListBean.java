/*
 * Reads a ranking response whose RankList array becomes a list of the nested RankList rows. Each
 * row holds one user's avatar path, gender, invite count, nickname, real name, total amount and
 * id. Both levels skip unknown keys, so extra fields are dropped instead of failing the read. The
 * key matches the one RankListResBean reads, but here the rows are this class's own nested type.
 */
package ink.woda.laotie.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RankingListBean {

    @JsonProperty("RankList")
    private List<RankList> rankLists;

    public List<RankList> getRankLists() {
        return rankLists;
    }

    public void setRankLists(List<RankList> rankLists) {
        this.rankLists = rankLists;
    }

    /**
     * Static, so Jackson can create rows through the default no-argument constructor without an
     * outer RankingListBean instance.
     */
    @JsonIgnoreProperties (ignoreUnknown = true)
    public static class RankList {

        // Bound to the key exactly as spelled, AvataPath. Changing the annotation value would stop
        // this field from being filled.
        @JsonProperty("AvataPath")
        private String AvataPath;
        @JsonProperty("Gender")
        private int Gender;
        @JsonProperty("InviteCount")
        private int InviteCount;
        @JsonProperty("NickName")
        private String NickName;
        @JsonProperty("RealName")
        private String RealName;
        // A primitive int, so it is 0 when the key is absent.
        @JsonProperty("TotalAmount")
        private int TotalAmount;
        // Numeric here, while QaItemBean keeps its UserID as a String.
        @JsonProperty("UserID")
        private int UserID;

        public String getAvataPath() {
            return AvataPath;
        }

        public void setAvataPath(String AvataPath) {
            this.AvataPath = AvataPath;
        }

        public int getGender() {
            return Gender;
        }

        public void setGender(int Gender) {
            this.Gender = Gender;
        }

        public int getInviteCount() {
            return InviteCount;
        }

        public void setInviteCount(int InviteCount) {
            this.InviteCount = InviteCount;
        }



        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getRealName() {
            return RealName;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public int getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(int TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }
    }
}
