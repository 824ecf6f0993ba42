/*
 * Static holder through which screens hand values to one another: ID-card fields, bank card data,
 * location, a captured bitmap, recruitment tags and account, career and person identifiers. Every
 * field is static, so a value lives for the whole process and is shared by all callers. Each
 * getter returns whatever was last set, or the field's default (null, 0, true for isPush, "" for
 * deviceName) if nothing was set. Setters store the references they are given, so later changes to
 * a passed list, bean or bitmap are seen by readers. No access is synchronized.
 */
package ink.woda.laotie.utils;

import android.graphics.Bitmap;

import com.idcard.TengineID;

import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.RecruitListResBean;

import java.util.List;

/**
 * @describe fragment之间传递数据
 **/
public class DataTransferHelper {
    /**
     * Public and starts true; it can be written directly or through setIsPush, and both change the
     * same field.
     */
    public static boolean isPush = true;
    private static TengineID tengineID;
    /**
     * The ID-card strings from here to period are set one by one. Nothing ties them together, so a
     * reader sees a mix of old and new values if only some setters were called.
     */
    private static  String IDname;
    private static String banckCardNumber ;
    private static String banckCardName;
    private static  String  IDsex;
    private static  String folk;
    private static String birthday;
    private static  String IDaddress;
    private static  String num;
    private static  String issue;
    private static  String period;
    private static  String identifyPath;
    /**
     * Boxed Double, so it is null until set; unboxing getLatitude() or getLongitude() into a
     * double before then throws NullPointerException.
     */
    private static Double  longitude;
    private static Double latitude;
    /**
     * The only String field here that starts non-null.
     */
    public static  String deviceName = "";
    public static String commpanyName;
    /**
     * 0 until setStatusBarHeight is called.
     */
    private static int statusBarHeight;
    /**
     * Public as well as reachable through its getter and setter; all paths share one field.
     */
    public static BankCardResBean bankCardResBean; //银行列表
    private static  String fromPageToAddBank;
    /**
     * The stored bitmap stays reachable, and its memory held, until it is replaced or set to null.
     */
    private static Bitmap captureBitmap;
    /**
     * Holds the caller's list itself, so items added to or removed from that list later also show
     * up here.
     */
    public static  List<RecruitListResBean.DataBean.RecruitInfosBean.RecruitTagsBean> tagList; //标签
    /**
     * accountId, careerId, name, id and sex are public, so direct writes and their setters change
     * the same values.
     */
    public static int accountId;
    public static int careerId; //岗位id
    public static String name;
    public static String id;
    public static String sex;
    /**
     * Read and written only through getImagePosition and setImagePosition.
     */
    private static String image_position;

    public static String getCommpanyName() {
        return commpanyName;
    }

    public static void setCommpanyName(String commpanyName) {
        DataTransferHelper.commpanyName = commpanyName;
    }

    public static List<RecruitListResBean.DataBean.RecruitInfosBean.RecruitTagsBean> getTagList() {
        return tagList;
    }

    public static void setTagList(List<RecruitListResBean.DataBean.RecruitInfosBean.RecruitTagsBean> tagList) {
        DataTransferHelper.tagList = tagList;
    }

    public static BankCardResBean getBankCardResBean() {
        return bankCardResBean;
    }

    public static void setBankCardResBean(BankCardResBean bankCardResBean) {
        DataTransferHelper.bankCardResBean = bankCardResBean;
    }

    public static int getCareerId() {
        return careerId;
    }

    public static void setCareerId(int careerId) {
        DataTransferHelper.careerId = careerId;
    }

    public static String getDeviceName() {
        return deviceName;
    }

    public static void setDeviceName(String deviceName1) {
        // The parameter has a different name, so no qualifier is needed; passing null replaces the
        // "" default.
        deviceName = deviceName1;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String name1) {
        name = name1;
    }

    public static int getAccountId() {
        return accountId;
    }

    public static void setAccountId(int accountId1) {
        accountId = accountId1;
    }

    public static String getId() {
        return id;
    }

    public static void setId(String id1) {
        id = id1;
    }

    public static String getSex() {
        return sex;
    }

    public static void setSex(String sex1) {
        sex = sex1;
    }

    public static boolean isPush(){
        return isPush;
    }

    public static void setIsPush(boolean isPush){
        // The class qualifier is needed because the parameter shadows the static field of the same
        // name.
        DataTransferHelper.isPush = isPush;
    }

    public static TengineID getTengineID() {
        return tengineID;
    }

    public static void setTengineID(TengineID tengineID) {
        DataTransferHelper.tengineID = tengineID;
    }

    public static String getIDname() {
        return IDname;
    }

    public static void setIDname(String IDname) {
        DataTransferHelper.IDname = IDname;
    }

    public static String getIDsex() {
        return IDsex;
    }

    public static void setIDsex(String IDsex) {
        DataTransferHelper.IDsex = IDsex;
    }

    public static String getFolk() {
        return folk;
    }

    public static void setFolk(String folk) {
        DataTransferHelper.folk = folk;
    }

    public static String getBirthday() {
        return birthday;
    }

    public static void setBirthday(String birthday) {
        DataTransferHelper.birthday = birthday;
    }

    public static String getIDaddress() {
        return IDaddress;
    }

    public static void setIDaddress(String IDaddress) {
        DataTransferHelper.IDaddress = IDaddress;
    }

    public static String getNum() {
        return num;
    }

    public static void setNum(String num) {
        DataTransferHelper.num = num;
    }

    public static String getIssue() {
        return issue;
    }

    public static void setIssue(String issue) {
        DataTransferHelper.issue = issue;
    }

    public static String getPeriod() {
        return period;
    }

    public static void setPeriod(String period) {
        DataTransferHelper.period = period;
    }

    public static String getIdentifyPath() {
        return identifyPath;
    }

    public static void setIdentifyPath(String identifyPath) {
        DataTransferHelper.identifyPath = identifyPath;
    }

    public static String getBanckCardNumber() {
        return banckCardNumber;
    }

    public static void setBanckCardNumber(String banckCardNumber) {
        DataTransferHelper.banckCardNumber = banckCardNumber;
    }

    public static String getBanckCardName() {
        return banckCardName;
    }

    public static void setBanckCardName(String banckCardName) {
        DataTransferHelper.banckCardName = banckCardName;
    }

    public static Double getLatitude() {
        return latitude;
    }

    public static void setLatitude(Double latitude) {
        DataTransferHelper.latitude = latitude;
    }

    public static Double getLongitude() {
        return longitude;
    }

    public static void setLongitude(Double longitude) {
        DataTransferHelper.longitude = longitude;
    }

    public static Bitmap getCaptureBitmap() {
        return captureBitmap;
    }

    public static void setCaptureBitmap(Bitmap captureBitmap) {
        DataTransferHelper.captureBitmap = captureBitmap;
    }

    public static String getImagePosition() {
        return image_position;
    }

    public static void setImagePosition(String image_position1) {
        image_position = image_position1;
    }

    public static int getStatusBarHeight() {
        return statusBarHeight;
    }

    public static void setStatusBarHeight(int statusBarHeight) {
        DataTransferHelper.statusBarHeight = statusBarHeight;
    }

    public static String getFromPageToAddBank() {
        return fromPageToAddBank;
    }

    public static void setFromPageToAddBank(String fromPageToAddBank) {
        DataTransferHelper.fromPageToAddBank = fromPageToAddBank;
    }
}
