package ink.woda.laotie.bean;

/**
 * Envelope of the GET requests; the same {Code, Desc, Data} as PostResponseBean.
 */
public class GetResponseBean<T> extends PostResponseBean<T> {
}
