/*
 * Holds one process-wide, in-memory copy of the latest account data: bank cards, broker info and
 * change list, user info, recommendations, enrollment and subsidy data, plus a list of string
 * maps. Callers store results with the setters and read them back with the getters. Nothing here
 * fetches or checks the values, so a getter returns null until its setter has run. recycler resets
 * the bean fields to null but leaves the list of maps as it is.
 */
package ink.woda.laotie.core.sdk.account;

import ink.woda.laotie.bean.BindingBankCards;
import ink.woda.laotie.bean.BrokerChangeList;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.EnrollResBean;
import ink.woda.laotie.bean.RecommendListBean;
import ink.woda.laotie.bean.SubsidyRemindBean;
import ink.woda.laotie.bean.UserInfoResBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataResourseCache {
    /**
     * Declared volatile so the double-checked creation in getCache hands other threads a fully
     * built instance.
     */
    private static volatile DataResourseCache dataResourseCache;
    private BindingBankCards bankCards;
    private BrokerInfoResBean data;
    private List<BrokerChangeList.DataBean.BrokerChangeListBean> brokerChangeList;
    private UserInfoResBean userInfoResBean;
    private RecommendListBean recommendListBean;
    private EnrollResBean enrollResBean;
    private SubsidyRemindBean.DataBean subsidyData;
    /**
     * Starts as an empty list rather than null, but setHashMaps can replace it with any list, null
     * included.
     */
    private ArrayList<HashMap<String, String>> hashMaps = new ArrayList<>();


    public static DataResourseCache getCache() {
        if (dataResourseCache == null) {
            synchronized (DataResourseCache.class) {
                if (dataResourseCache == null) {
                    dataResourseCache = new DataResourseCache();
                }
            }
        }
        return dataResourseCache;
    }

    public BindingBankCards getBankCards() {
        return bankCards;
    }

    public void setBankCards(BindingBankCards bankCards) {
        this.bankCards = bankCards;
    }

    public void setBrokerCache(BrokerInfoResBean data) {
        this.data = data;
    }

    public BrokerInfoResBean getBrokerInfoData() {
        return data;
    }

    public void setBrokerChangeList(List<BrokerChangeList.DataBean.BrokerChangeListBean> brokerChangeList) {
        this.brokerChangeList = brokerChangeList;
    }

    public List<BrokerChangeList.DataBean.BrokerChangeListBean> getBrokerChangeList() {
        return brokerChangeList;
    }

    public void setUserCache(UserInfoResBean userInfoResBean) {
        this.userInfoResBean = userInfoResBean;
    }


    public UserInfoResBean getUserInfoResBean() {
        return userInfoResBean;
    }

    /**
     * Call this when cached account data must be dropped; afterwards each of the seven bean
     * getters returns null until its setter runs again.
     */
    public void recycler() {
        setBankCards(null);
        setBrokerCache(null);
        setBrokerChangeList(null);
        setUserCache(null);
        setRecommendCache(null);
        setSubsidyCache(null);
        setEnrollData(null);
    }

    public void setRecommendCache(RecommendListBean body) {
        recommendListBean=body;
    }
    public RecommendListBean getRecommendListBean(){
        return recommendListBean;
    }

    public void setEnrollData(EnrollResBean enrollResBean) {
        this.enrollResBean=enrollResBean;
    }

    public EnrollResBean getEnrollResBean() {
        return enrollResBean;
    }

    public void setSubsidyCache(SubsidyRemindBean.DataBean dataBean) {
        this.subsidyData=dataBean;
    }

    public SubsidyRemindBean.DataBean getSubsidyCache() {
        return subsidyData;
    }

    /**
     * Returns the list held by the cache itself, so changes a caller makes to it are seen by every
     * later reader.
     */
    public ArrayList<HashMap<String, String>> getHashMaps() {
        return hashMaps;
    }

    public void setHashMaps(ArrayList<HashMap<String, String>> hashMaps) {
        this.hashMaps = hashMaps;
    }
}
