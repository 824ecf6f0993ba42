package ink.woda.laotie.bean;

/**
 * A position sent as {"Longitude", "Latitude"}, the same object a hub's Longlat is read into.
 */
public class LongLat extends HubAreaResBean.DataBean.HubAreaListBean.HubListBean.LonglatBean {
}
