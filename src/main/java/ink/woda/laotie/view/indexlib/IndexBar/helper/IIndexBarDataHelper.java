/*
 * Declares the pinyin index pipeline steps over lists of BaseIndexPinyinBean: convert, collect
 * index entries, fill tags and sort. Every method returns an IIndexBarDataHelper, so calls can be
 * chained.
 */
package ink.woda.laotie.view.indexlib.IndexBar.helper;

import ink.woda.laotie.view.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public interface IIndexBarDataHelper {
    /**转化为拼音 */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**获取需要的index数据 */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> mIndexDatas);

    /**填充索引字段,方便RV滚动悬浮 */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> sourceDatas);

    /**排序 */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas);

}
