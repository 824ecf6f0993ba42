/*
 * Holds four numbered groups of banner pictures in process-wide static lists. Each group is a URL
 * list and a description list kept index-aligned, so position i in one describes position i in the
 * other. setBannerInfo fills one group from beans or resets every group, clearAllCacheData empties
 * the lists in place, and getUrls/getDesc return the stored lists themselves. The setter numbers
 * groups 1 to 4, while the getters number them 0 to 3.
 */
package ink.woda.laotie.imageloader;

import ink.woda.laotie.bean.EnterpriseInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageUrlDescConfig {
    private static ArrayList<String> sUrls1 = new ArrayList<>();
    private static ArrayList<String> sUrls2 = new ArrayList<>();
    private static ArrayList<String> sUrls3 = new ArrayList<>();
    private static ArrayList<String> sUrls4 = new ArrayList<>();

    private static ArrayList<String> desc1 = new ArrayList<>();
    private static ArrayList<String> desc2 = new ArrayList<>();
    private static ArrayList<String> desc3 = new ArrayList<>();
    private static ArrayList<String> desc4 = new ArrayList<>();


    /**
     * 清除数据
     */
    public static void clearAllCacheData() {
        // Clears the existing list objects, so a list a caller got earlier from getUrls or getDesc
        // also becomes empty. The null reset in setBannerInfo instead swaps in new lists, which
        // leaves earlier references holding their old entries.
        sUrls1.clear();
        sUrls2.clear();
        sUrls3.clear();
        sUrls4.clear();

        desc1.clear();
        desc2.clear();
        desc3.clear();
        desc4.clear();
    }


    /**
     * 设置bannner信息
     * @param picDescBeanList 图片及描述列表, 为 null 时重置全部数据
     * @param id 分组编号 1-4
     */
    public static void setBannerInfo(List<EnterpriseInfo.EnterpriseShowPictureCategory.PicDescBean> picDescBeanList,int id){
        // A null list resets all four groups, not just the one named by id.
        if(picDescBeanList == null){
            sUrls1 = new ArrayList<>();
            desc1 = new ArrayList<>();

            sUrls2 = new ArrayList<>();
            desc2 = new ArrayList<>();

            sUrls3 = new ArrayList<>();
            desc3 = new ArrayList<>();

            sUrls4 = new ArrayList<>();
            desc4 = new ArrayList<>();
        }else{
            // Filling fresh lists and assigning them at the end means a list returned earlier for
            // this group keeps its old contents.
            ArrayList<String> sUrls = new ArrayList<>();
            ArrayList<String> desc = new ArrayList<>();

            for(int i=0;i<picDescBeanList.size();i++){
                // A null description or URL becomes "" rather than being skipped, which keeps both
                // lists as long as the input; e.g. three beans with one missing URL give three
                // URLs, one of them empty.
                if(picDescBeanList.get(i).getDesc() != null){
                    desc.add( picDescBeanList.get(i).getDesc());
                }else{
                    desc.add( "");
                }
                if(picDescBeanList.get(i).getPicURLs() != null){
                    sUrls.add( picDescBeanList.get(i).getPicURLs());
                }else{
                    sUrls.add( "");
                }
            }

            // An id outside 1 to 4 matches no case, so the lists just built are dropped and no
            // group changes.
            switch (id) {
                case 1:
                    sUrls1 = sUrls;
                    desc1 = desc;
                    break;
                case 2:
                    sUrls2 = sUrls;
                    desc2 = desc;
                    break;
                case 3:
                    sUrls3 = sUrls;
                    desc3 = desc;
                    break;
                case 4:
                    sUrls4 = sUrls;
                    desc4 = desc;
                    break;

            }
        }
    }

    /**
     * 获取图片地址, urlType 0-3 对应分组 1-4
     */
    public static ArrayList<String> getUrls(int urlType) {

        // For example, setBannerInfo(list, 2) is read back by getUrls(1). Any other index matches
        // no case and returns null. The stored list is returned, not a copy.
        ArrayList<String> sUrls = null;
        switch (urlType) {
            case 0:
                sUrls = sUrls1;
                break;
            case 1:
                sUrls = sUrls2;
                break;
            case 2:
                sUrls = sUrls3;
                break;
            case 3:
                sUrls = sUrls4;
                break;
        }
        return sUrls;
    }

    /**
     * Same index mapping and null result for unmatched indexes as getUrls.
     */
    public static ArrayList<String> getDesc(int descType) {
        ArrayList<String> description = null;
        switch (descType) {
            case 0:
                description = desc1;
                break;
            case 1:
                description = desc2;
                break;
            case 2:
                description = desc3;
                break;
            case 3:
                description = desc4;
                break;
        }
        return description;
    }
}
