package ink.woda.laotie.bean;

/**
 * A job found outside the platform, the same {"Name", "Salary", "Agent"} object a career list
 * entry holds.
 */
public class ThirdpartCareerInfo extends CareerInfoListResBean.DataBean.CareerListBean.ThirdpartCareerBean {
}
