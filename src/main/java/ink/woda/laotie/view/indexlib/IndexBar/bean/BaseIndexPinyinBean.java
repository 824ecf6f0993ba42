package ink.woda.laotie.view.indexlib.IndexBar.bean;

import ink.woda.laotie.view.indexlib.suspension.ISuspensionInterface;

/**
 * Base of a list entry sorted and grouped by the pinyin of its target text. The data helper fills
 * the pinyin and the index tag; the tag is also the entry's suspension header.
 */
public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    private String baseIndexPinyin;
    private String baseIndexTag;

    /**
     * The text whose pinyin decides the entry's place and index letter.
     */
    public abstract String getTarget();

    /**
     * False for entries that keep their place and need no pinyin.
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public void setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
