package ink.woda.laotie.bean;

/**
 * One row of the recommendation ranking; the same RankList row as RankingListBean reads.
 */
public class RankInfoBean extends RankingListBean.RankList {
}
