/*
 * Wraps one recommendation item from RecommendListBean. The constructor sets the reference once,
 * and the class only reads it after that.
 */
package ink.woda.laotie.bean;

public class MyRecommendModel {

    private RecommendListBean.DataBean.MyRecommListBean myRecommListBean;

    public MyRecommendModel(RecommendListBean.DataBean.MyRecommListBean myRecommListBean) {
        this.myRecommListBean = myRecommListBean;
    }

    public RecommendListBean.DataBean.MyRecommListBean getMyRecommListBean() {
        return myRecommListBean;
    }
}
