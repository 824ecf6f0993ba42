package ink.woda.laotie.bean;

/**
 * A {"key", "value"} item of a job detail section; the same label as RecruitLableBean.
 */
public class JobDetailItem extends RecruitLableBean {
}
