/*
 * Holds one phone contact for an index-bar list. The friend's name is the text BaseIndexPinyinBean
 * indexes, and the isTop flag takes a row out of both pinyin conversion and suspension headers.
 * The selection state starts as false and changes only through setSelect.
 */
package ink.woda.laotie.bean;

import ink.woda.laotie.view.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class PhoneContractBean extends BaseIndexPinyinBean {

    private String friendName;
    private String friendPhone;
    private boolean isTop;
    private boolean isSelect=false;

    public PhoneContractBean(String friendName, String friendPhone) {
        this.friendName = friendName;
        this.friendPhone = friendPhone;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendPhone() {
        return friendPhone;
    }

    public boolean isTop() {
        return isTop;
    }

    /**
     * Returns this, so a contact can be created and flagged in one expression.
     */
    public PhoneContractBean setTop(boolean top) {
        isTop = top;
        return this;
    }

    @Override
    public String getTarget() {
        return friendName;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }
}
