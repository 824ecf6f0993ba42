package ink.woda.laotie.bean;

/**
 * The user's message list; Data is read as plain Maps and Lists.
 */
public class MsgListBean extends PostResponseBean<Object> {
}
