package ink.woda.laotie.bean;

/**
 * One hub (store or gathering point), in the shape of a HubAreaResBean list entry.
 */
public class HubResBean extends PostResponseBean<HubAreaResBean.DataBean.HubAreaListBean.HubListBean> {
}
