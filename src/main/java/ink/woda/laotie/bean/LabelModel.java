/*
 * Pairs one broker label with a selection flag for local use and has no JSON annotations. A new
 * model starts unselected because the flag defaults to false, and the constructor stores the label
 * as given without checking for null.
 */
package ink.woda.laotie.bean;

/**
 * @see ink.woda.laotie.bean.BrokerLabelsResBean.DataBean.BrokerLabelsBean
 */
public class LabelModel {
    private boolean isSelected;
    private BrokerLabelsResBean.DataBean.BrokerLabelsBean bean;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public LabelModel(BrokerLabelsResBean.DataBean.BrokerLabelsBean label){
        this.bean = label;
    }

    public BrokerLabelsResBean.DataBean.BrokerLabelsBean getBean() {
        return bean;
    }

    public void setBean(BrokerLabelsResBean.DataBean.BrokerLabelsBean bean) {
        this.bean = bean;
    }

}
