/*
 * Holds one RankingListBean.RankList entry. The field is package-private, so classes in this
 * package can reach it without the accessors.
 */
package ink.woda.laotie.bean;

public class LastMonthModle {
    RankingListBean.RankList rankList;


    public LastMonthModle(RankingListBean.RankList rankList) {
        this.rankList = rankList;
    }


    public RankingListBean.RankList getRankList() {
        return rankList;
    }

    public void setRankList(RankingListBean.RankList rankList) {
        this.rankList = rankList;
    }
}
