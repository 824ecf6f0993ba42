package ink.woda.laotie.bean;

/**
 * A {"key", "value"} item of a recommended recruit's labels; the same label as RecruitLableBean.
 */
public class LabelSubItem extends RecruitLableBean {
}
