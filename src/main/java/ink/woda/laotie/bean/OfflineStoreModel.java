/*
 * Wraps one HubAreaListBean entry that the constructor sets once. Because the wrapper is
 * Serializable, Java serialization also needs the wrapped entry's runtime class to be
 * serializable.
 */
package ink.woda.laotie.bean;

import java.io.Serializable;

public class OfflineStoreModel implements Serializable{

    private HubAreaResBean.DataBean.HubAreaListBean hubAreaListBean;

    public OfflineStoreModel(HubAreaResBean.DataBean.HubAreaListBean hubAreaListBean) {
        this.hubAreaListBean = hubAreaListBean;
    }

    public HubAreaResBean.DataBean.HubAreaListBean getHubAreaListBean() {
        return hubAreaListBean;
    }
}
