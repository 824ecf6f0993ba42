/*
 * Maps SDK beans to this package's display models, one model per bean, keeping the list order.
 */
package ink.woda.laotie.parts.qa;

import ink.woda.laotie.bean.CommentItemBean;
import ink.woda.laotie.bean.QaItemBean;

import java.util.ArrayList;
import java.util.List;

public class QaConverter {

    static List<QuestionInfo> convert2QInfoList(List<QaItemBean> list) {
        // A null input list gives null rather than an empty list, so callers must check for it; an
        // empty input gives an empty list.
        if(list==null){
            return null;
        }else{
            List<QuestionInfo> ret = new ArrayList<>();
            for(QaItemBean bean : list) {
                ret.add(convert2Qinfo(bean));
            }
            return ret;
        }
    }

    static List<QuestionReplieInfo> convert2QCommentList(List<CommentItemBean> list) {
        if (list == null) {
            return null;
        } else {
            List<QuestionReplieInfo> ret = new ArrayList<QuestionReplieInfo>();
            for (CommentItemBean bean : list) {
                ret.add(convert2QReply(bean));
            }
            return ret;
        }
    }

    /**
     * Each model is built directly from its bean by that model's constructor.
     */
    private static QuestionInfo convert2Qinfo(QaItemBean bean) {
        return new QuestionInfo(bean);
    }

    private static QuestionReplieInfo convert2QReply(CommentItemBean bean) {
        return new QuestionReplieInfo(bean);
    }
}
