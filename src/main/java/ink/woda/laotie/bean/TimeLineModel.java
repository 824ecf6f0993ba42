/*
 * Wraps a single broker-change entry of BrokerChangeList's nested type, set once in the
 * constructor with no setter to replace it.
 */
package ink.woda.laotie.bean;

public class TimeLineModel {
    private BrokerChangeList.DataBean.BrokerChangeListBean brokerChangeListBean;

    public TimeLineModel(BrokerChangeList.DataBean.BrokerChangeListBean brokerChangeListBean) {
        this.brokerChangeListBean = brokerChangeListBean;
    }

    public BrokerChangeList.DataBean.BrokerChangeListBean getBrokerChangeListBean() {
        return brokerChangeListBean;
    }
}
