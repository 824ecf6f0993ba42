/*
 * Keeps process-wide cached data in a lazily created singleton: the recruit list, banner urls,
 * titles and id, a tag list, a company name and user info. Setting the recruit list copies it into
 * the owned list and rebuilds a search map keyed by index, recruit name and tag descriptions
 * joined with "-woda-", storing each bean's highest subsidy amount in its sendMoneyTest field on
 * the way. Getters return the stored lists themselves, so callers share them.
 */
package ink.woda.laotie.utils;

import ink.woda.laotie.bean.RecruitListResBean;
import ink.woda.laotie.bean.UserInfoResBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function：进程重来未销毁的情况下数据缓存工具类
 */


public class AppDataInstance {


    private static final Object lock = new Object();
    public static AppDataInstance appDataInstance;

    private int bannerId;



    // 活动列表数据
    private List<RecruitListResBean.DataBean.RecruitInfosBean> recruitInfos = new ArrayList<>();
    private List<RecruitListResBean.DataBean.RecruitInfosBean.RecruitTagsBean> tagList = new ArrayList<>();
    private List<String> bannerUrls = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    private UserInfoResBean userInfoResBean;
    private  Map<String, RecruitListResBean.DataBean.RecruitInfosBean> searchJobData;

    String commpanyName;

    /**
     * Creation is guarded by the lock so concurrent first calls build a single instance; the field
     * is read after the block.
     */
    public static AppDataInstance getAppDataInstance() {
        synchronized (lock) {
            if (appDataInstance == null) {
                appDataInstance = new AppDataInstance();

            }
        }
        return appDataInstance;
    }


    public List<RecruitListResBean.DataBean.RecruitInfosBean> getRecruitInfos() {
        return recruitInfos;
    }

    /**
     * Clears then appends so earlier references from getRecruitInfos see the new contents; the
     * search map is rebuilt on every call.
     */
    public void setRecruitInfos(List<RecruitListResBean.DataBean.RecruitInfosBean> recruitInfos) {
        this.recruitInfos.clear();
        this.recruitInfos.addAll(recruitInfos);
       buildSearchData();
    }

    public  Map<String, RecruitListResBean.DataBean.RecruitInfosBean> getSearchJobData() {
        // A fresh empty map is returned until a recruit list has been set.
        return  searchJobData == null ? new HashMap<>() : searchJobData;
    }

    public List<String> getBannerUrls() {
        return bannerUrls;
    }

    public int getBannerId() {
        return bannerId;
    }

    public List<String> getBannerTitles() {
        return bannerTitles;
    }


    /**
     * Each call replaces the map rather than clearing it, so a map handed out earlier keeps the
     * old entries.
     */
    private void buildSearchData() {

        this.searchJobData = null;
        this.searchJobData = new HashMap<>();
        if (recruitInfos == null || recruitInfos.size() == 0)   return;
        for (int i = 0 ; i < recruitInfos.size() ; i ++){

            RecruitListResBean.DataBean.RecruitInfosBean bean = recruitInfos.get(i);

            StringBuilder stringBuilder = new StringBuilder();
            // Key example: index 2, name Welder, tags Day and Bonus give
            // 2Welder-woda-Day-woda-Bonus-woda-; the index prefix keeps same-named jobs apart.
            stringBuilder.append(i).append(bean.getRecruitName()).append("-woda-");
            getTaglabValue(bean,stringBuilder);
            searchJobData.put(stringBuilder.toString(),bean);

           buildSearchDataSendMoneyValue(bean);


        }


    }

    /**
     * 最高送嘛金
     * @param bean
     */
    private void buildSearchDataSendMoneyValue(RecruitListResBean.DataBean.RecruitInfosBean bean) {
        List<Integer>  list = new ArrayList<>();



        List<RecruitListResBean.DataBean.RecruitInfosBean.SalaryInfoBean.RecruitSubsidyBean> recruitSubsidy = bean.getSalaryInfo().getRecruitSubsidy();
       if (recruitSubsidy != null && recruitSubsidy.size() > 0){

           for (int j = 0 ; j < recruitSubsidy.size() ; j ++){
               RecruitListResBean.DataBean.RecruitInfosBean.SalaryInfoBean.RecruitSubsidyBean recruitSubsidyBean = recruitSubsidy.get(j);
               if (recruitSubsidyBean != null ){

                   list.add(Integer.valueOf(recruitSubsidyBean.getSubsidyAmount()));
               }
           }
           if (list.size( ) > 0){

               // Amounts 300, 800 and 500 give sendMoneyTest 800; with no non-null subsidies the
               // field is left unchanged.
               bean.sendMoneyTest = Integer.parseInt(Collections.max(list).toString()) ;

           }

        }

    }

    private void getTaglabValue(RecruitListResBean.DataBean.RecruitInfosBean bean, StringBuilder stringBuilder) {
        // Tags are appended in list order, each followed by the separator; no tags leaves just the
        // index, name and one separator.
        if (bean.getRecruitTags() != null && bean.getRecruitTags().size( ) > 0){
            for (RecruitListResBean.DataBean.RecruitInfosBean.RecruitTagsBean tagBean:bean.getRecruitTags()) {
                stringBuilder.append(tagBean.getDescription()).append("-woda-");
            }}

    }

    /**
     * Stores the given list references directly rather than copying them, unlike setRecruitInfos.
     */
    public void setRecommendDataCache(List<String> Urls, String commpanyName ,List<String> titles ,List<RecruitListResBean.DataBean.RecruitInfosBean.RecruitTagsBean> tagList,int bannerId) {
        this.bannerUrls = Urls;
        this.bannerId = bannerId;
        this.bannerTitles = titles;
        this.tagList = tagList;
        this.commpanyName = commpanyName;
    }


    public UserInfoResBean getUserInfoResBean() {
        return userInfoResBean;
    }

    public void setUserInfoResBean(UserInfoResBean userInfoResBean) {
        this.userInfoResBean = userInfoResBean;
    }
}
