/*
 * Pairs one hub entry, fixed at construction, with a distance value that is set afterwards through
 * setDis and reads 0.0 until then.
 */
package ink.woda.laotie.bean;

public class SubStoreModel {
    private double dis;
    private HubAreaResBean.DataBean.HubAreaListBean.HubListBean hubListBean;

    public double getDis() {
        return dis;
    }

    public void setDis(double dis) {
        this.dis = dis;
    }

    /**
     * Defers to Object's identity hash, and equals is not overridden either, so two models
     * wrapping the same hub count as different entries in hash-based collections.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "SubStoreModel{" +
                "dis=" + dis +
                ", hubListBean=" + hubListBean +
                '}';
    }

    public SubStoreModel(HubAreaResBean.DataBean.HubAreaListBean.HubListBean hubListBean) {
        this.hubListBean = hubListBean;
    }

    public HubAreaResBean.DataBean.HubAreaListBean.HubListBean getHubListBean() {
        return hubListBean;
    }
}
