/*
 * Static helpers for an Android app. They check whether particular other apps are installed, open
 * the phone dialer, validate mobile numbers against a fixed pattern, hide the soft keyboard and
 * read this app's version name. The remaining methods fill caller-supplied lists with hard-coded
 * enrollment and subsidy beans. No state is shared: each method works on its arguments, the
 * Context it is given, or, for the file-based install check, the activity tracked by AppManager.
 * The list-filling methods clear the list they are given before adding, so its old contents are
 * replaced rather than appended to.
 */
package ink.woda.laotie.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.EnrollListBean;
import ink.woda.laotie.bean.SubsidyList;
import ink.woda.laotie.core.network.OldSubsidyResBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OtherAPPUtils {
    /**
     * Private constructor so the class cannot be instantiated; every member is static.
     */
    private OtherAPPUtils() {
    }




    /**
     * 判断微信是否安装
     *
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Flags 0 asks for basic package info only, which is enough because only packageName is
        // read below.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Guards against a null list; the method then falls through and reports false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                // Exact, case-sensitive comparison against one fixed package id. The loop returns
                // on the first match, so the result is true only if that id appears somewhere in
                // the installed list.
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        // Reached when the list is null, empty, or has no matching entry.
        return false;
    }

    /**
     * 判断QQ是否可用
     *
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same full scan of installed packages as isWeixinAvilible, but compared against a
        // different fixed package id.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Opens the dialer for the given number, or for the default number from string resources when
     * none is given. If no installed app can handle the intent, it shows a toast instead.
     */
    public static void getPhoneCall(Context context,String mobile) {
        // ACTION_DIAL only pre-fills the dialer; the user still has to press call, so no call
        // permission is needed.
        Intent itt = new Intent(Intent.ACTION_DIAL);
        Uri parse;
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to
        // R.string.default_phone.
        if (!TextUtils.isEmpty(mobile)){
            parse = Uri.parse("tel:" + mobile);
        }else {
            parse = Uri.parse("tel:" + context.getString(R.string.default_phone));
        }
        itt.setData(parse);
        // resolveActivity returns null when no app handles the intent. Checking first avoids the
        // ActivityNotFoundException that startActivity would otherwise throw.
        if (itt.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(itt);
        } else {
            RunUIToastUtils.setToast("拨打电话失败,请重试");
        }
    }


    /**
     * 验证手机格式
     */
    public static boolean validatePhoneNumber(String mobiles) {
        //"[1]"代表第1位为数字1，"[3456789]"代表第二位可以为3456789中的一个数字，其余9位为0-9中的数字
        String telRegex = "[1][3456789]\\d{9}";
        // Null and "" return false without regex work. String.matches must match the whole string,
        // so "13812345678" passes. "12812345678" fails on the second digit, and "+8613812345678"
        // or a 10-digit string fails on length or characters.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }



    /**
     * 隐藏输入法
     *
     * @param context
     * @param view
     */
    public static void hideInput(Context context, View view) {
        // getSystemService can return null, so the manager is checked before use.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the window token of the given view, so the view must be non-null; flags 0 means
            // no extra hide conditions.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    /**
     * Replaces the list's contents with 13 fixed entries whose order steps run 1, 1, 2, 3, 3, 4,
     * 5, 6, 7, 7, 8, 8, 8. Each entry fills only the nested beans relevant to its step, leaving
     * the others unset.
     */
    public static void initEnrollFeakData(ArrayList<EnrollListBean> enrollListPacks) {
        enrollListPacks.clear();
        EnrollListBean enrollListBean = new EnrollListBean();
        enrollListBean.setOrderStep(1);
        EnrollListBean.PreCheckinBean preCheckinBean = new EnrollListBean.PreCheckinBean();
        preCheckinBean.setTitleType(1);
        preCheckinBean.setPreCheckinTime("2017-02-04 00:00:00");
        enrollListBean.setPreCheckin(preCheckinBean);
        enrollListPacks.add(enrollListBean);


        // Same order step as the previous entry but title type 2 and no pre-checkin time set.
        EnrollListBean enrollListBean1 = new EnrollListBean();
        enrollListBean1.setOrderStep(1);
        EnrollListBean.PreCheckinBean preCheckinBean1 = new EnrollListBean.PreCheckinBean();
        preCheckinBean1.setTitleType(2);
        enrollListBean1.setPreCheckin(preCheckinBean1);
        enrollListPacks.add(enrollListBean1);


        EnrollListBean enrollListBean2 = new EnrollListBean();
        enrollListBean2.setOrderStep(2);
        EnrollListBean.DispatchOrderBean orderBean = new EnrollListBean.DispatchOrderBean();
        orderBean.setAAddr("aaa");
        orderBean.setCarryTime("aaa");
        orderBean.setTogetherCount(3);
        enrollListBean2.setDispatchOrder(orderBean);
        enrollListPacks.add(enrollListBean2);


        EnrollListBean enrollListBean3 = new EnrollListBean();
        enrollListBean3.setOrderStep(3);
        EnrollListBean.DispatchOrderFlowBean flowBean = new EnrollListBean.DispatchOrderFlowBean();
        EnrollListBean.DispatchOrderFlowBean.DriverBean driverBean = new EnrollListBean.DispatchOrderFlowBean.DriverBean();
        driverBean.setVehiclePlate("1234");
        flowBean.setDriver(driverBean);
        flowBean.setPickupMode(1);
        enrollListBean3.setDispatchOrderFlow(flowBean);
        enrollListPacks.add(enrollListBean3);


        // Step 3 again, with pickup mode 2 and no driver bean, unlike the step-3 entry above it,
        // which has pickup mode 1 and a driver.
        EnrollListBean enrollListBean4 = new EnrollListBean();
        enrollListBean4.setOrderStep(3);
        EnrollListBean.DispatchOrderFlowBean flowBean2 = new EnrollListBean.DispatchOrderFlowBean();
        flowBean2.setPickupMode(2);
        enrollListBean4.setDispatchOrderFlow(flowBean2);
        enrollListPacks.add(enrollListBean4);



        // The recruit and salary beans are filled first and the order step (4) is set afterwards;
        // the order of setters does not matter because nothing is read until the entry is added.
        EnrollListBean enrollListBean5 = new EnrollListBean();

        EnrollListBean.RecruitBean recruitBean = new EnrollListBean.RecruitBean();
        EnrollListBean.RecruitBean.SalaryInfoBean salaryInfoBean = new EnrollListBean.RecruitBean.SalaryInfoBean();
        salaryInfoBean.setRecruitSalary("1000元");
        salaryInfoBean.setSubsidyAmount(0);
        recruitBean.setSalaryInfo(salaryInfoBean);
        enrollListBean5.setRecruit(recruitBean);
        enrollListBean5.setOrderStep(4);
        enrollListPacks.add(enrollListBean5);


        EnrollListBean enrollListBean6 = new EnrollListBean();
        enrollListBean6.setOrderStep(5);
        EnrollListBean.DistributeLaborBean laborBean = new EnrollListBean.DistributeLaborBean();

        EnrollListBean.RecruitBean recruitBean1 = new EnrollListBean.RecruitBean();
        EnrollListBean.RecruitBean.SalaryInfoBean salaryInfoBean1 = new EnrollListBean.RecruitBean.SalaryInfoBean();
        // Empty salary text paired with a non-zero subsidy amount of 6489.
        salaryInfoBean1.setRecruitSalary("");
        salaryInfoBean1.setSubsidyAmount(6489);
        recruitBean1.setSalaryInfo(salaryInfoBean1);
        recruitBean1.setRecruitName("现代广场小时工");
        enrollListBean6.setRecruit(recruitBean1);
        laborBean.setLaborMan("zxx");
        enrollListBean6.setDistributeLabor(laborBean);
        enrollListPacks.add(enrollListBean6);


        EnrollListBean enrollListBean7 = new EnrollListBean();
        EnrollListBean.RecruitBean recruitBean2 = new EnrollListBean.RecruitBean();
        EnrollListBean.RecruitBean.SalaryInfoBean salaryInfoBean2 = new EnrollListBean.RecruitBean.SalaryInfoBean();
        salaryInfoBean2.setRecruitSalary("");
        salaryInfoBean2.setSubsidyAmount(0);
        recruitBean2.setRecruitName("虹桥小时工");
        recruitBean2.setSalaryInfo(salaryInfoBean2);
        enrollListBean7.setRecruit(recruitBean2);
        enrollListBean7.setOrderStep(6);
        enrollListPacks.add(enrollListBean7);


        EnrollListBean enrollListBean8 = new EnrollListBean();
        EnrollListBean.RecruitBean recruitBean3 = new EnrollListBean.RecruitBean();
        EnrollListBean.RecruitBean.SalaryInfoBean salaryInfoBean3 = new EnrollListBean.RecruitBean.SalaryInfoBean();
        salaryInfoBean3.setRecruitSalary("2222元");
        salaryInfoBean3.setSubsidyAmount(30);
        recruitBean3.setSalaryInfo(salaryInfoBean3);
        recruitBean3.setRecruitName("大时代小时工");
        enrollListBean8.setRecruit(recruitBean3);
        EnrollListBean.InterviewBean interviewBean = new EnrollListBean.InterviewBean();
        interviewBean.setUserInterviewStatus(2);
        enrollListBean8.setInterview(interviewBean);
        enrollListBean8.setOrderStep(7);
        enrollListPacks.add(enrollListBean8);





        // A second step-7 entry with the same interview status 2 as the one before, differing only
        // in recruit name, salary text and subsidy.
        EnrollListBean enrollListBean9 = new EnrollListBean();
        EnrollListBean.RecruitBean recruitBean4 = new EnrollListBean.RecruitBean();
        EnrollListBean.RecruitBean.SalaryInfoBean salaryInfoBean4 = new EnrollListBean.RecruitBean.SalaryInfoBean();
        salaryInfoBean4.setRecruitSalary("1000000元");
        salaryInfoBean4.setSubsidyAmount(100);
        recruitBean4.setSalaryInfo(salaryInfoBean4);
        recruitBean4.setRecruitName("凄凄切切群");
        enrollListBean9.setRecruit(recruitBean4);
        enrollListBean9.setOrderStep(7);
        EnrollListBean.InterviewBean interviewBean2 = new EnrollListBean.InterviewBean();
        interviewBean2.setUserInterviewStatus(2);
        enrollListBean9.setInterview(interviewBean2);
        enrollListPacks.add(enrollListBean9);

        // The three step-8 entries have identical recruit data and differ only in work card audit
        // status: 1, 2 and 4.
        EnrollListBean enrollListBean10 = new EnrollListBean();
        EnrollListBean.RecruitBean recruitBean5 = new EnrollListBean.RecruitBean();
        EnrollListBean.RecruitBean.SalaryInfoBean salaryInfoBean5 = new EnrollListBean.RecruitBean.SalaryInfoBean();
        salaryInfoBean5.setRecruitSalary("1000000元");
        salaryInfoBean5.setSubsidyAmount(0);
        recruitBean5.setSalaryInfo(salaryInfoBean5);
        recruitBean5.setRecruitName("新地小时工");
        enrollListBean10.setRecruit(recruitBean5);
        enrollListBean10.setOrderStep(8);

        EnrollListBean.WorkCardBean workCardBean = new EnrollListBean.WorkCardBean();
        workCardBean.setAuditStatus(1);
        enrollListBean10.setWorkCard(workCardBean);
        enrollListPacks.add(enrollListBean10);

        EnrollListBean enrollListBean11 = new EnrollListBean();
        EnrollListBean.RecruitBean recruitBean6 = new EnrollListBean.RecruitBean();
        EnrollListBean.RecruitBean.SalaryInfoBean salaryInfoBean6 = new EnrollListBean.RecruitBean.SalaryInfoBean();
        salaryInfoBean6.setRecruitSalary("1000000元");
        salaryInfoBean6.setSubsidyAmount(0);
        recruitBean6.setSalaryInfo(salaryInfoBean6);
        recruitBean6.setRecruitName("新地小时工");
        enrollListBean11.setRecruit(recruitBean6);
        enrollListBean11.setOrderStep(8);
        EnrollListBean.WorkCardBean workCardBean1 = new EnrollListBean.WorkCardBean();
        workCardBean1.setAuditStatus(2);
        enrollListBean11.setWorkCard(workCardBean1);
        enrollListPacks.add(enrollListBean11);

        EnrollListBean enrollListBean13 = new EnrollListBean();
        EnrollListBean.RecruitBean recruitBean8 = new EnrollListBean.RecruitBean();
        EnrollListBean.RecruitBean.SalaryInfoBean salaryInfoBean8 = new EnrollListBean.RecruitBean.SalaryInfoBean();
        salaryInfoBean8.setRecruitSalary("1000000元");
        salaryInfoBean8.setSubsidyAmount(0);
        recruitBean8.setSalaryInfo(salaryInfoBean8);
        recruitBean8.setRecruitName("新地小时工");
        enrollListBean13.setRecruit(recruitBean8);
        enrollListBean13.setOrderStep(8);
        EnrollListBean.WorkCardBean workCardBean3 = new EnrollListBean.WorkCardBean();
        workCardBean3.setAuditStatus(4);
        enrollListBean13.setWorkCard(workCardBean3);
        enrollListPacks.add(enrollListBean13);
    }




    /**
     * Replaces the list's contents with 7 entries whose count status runs 0 through 6 in order.
     * All share amount 1600 and the same recruit name; only the first entry's remind date differs
     * from the rest.
     */
    public static void addOldSubFeakData(ArrayList<OldSubsidyResBean> oldSubsidyResBeans) {
        oldSubsidyResBeans.clear();
        OldSubsidyResBean resBean1 = new OldSubsidyResBean();
        resBean1.setCountStatus(0);
        resBean1.setAmount(1600);
        resBean1.setRecruitName("AAA");
        resBean1.setRemindDate("2018-2-26");
        oldSubsidyResBeans.add(resBean1);

        OldSubsidyResBean resBean = new OldSubsidyResBean();
        resBean.setCountStatus(1);
        resBean.setAmount(1600);
        resBean.setRecruitName("AAA");
        resBean.setRemindDate("2018-1-16");
        oldSubsidyResBeans.add(resBean);

        OldSubsidyResBean resBean2 = new OldSubsidyResBean();
        resBean2.setCountStatus(2);
        resBean2.setAmount(1600);
        resBean2.setRecruitName("AAA");
        resBean2.setRemindDate("2018-1-16");
        oldSubsidyResBeans.add(resBean2);

        OldSubsidyResBean resBean3 = new OldSubsidyResBean();
        resBean3.setCountStatus(3);
        resBean3.setAmount(1600);
        resBean3.setRecruitName("AAA");
        resBean3.setRemindDate("2018-1-16");
        oldSubsidyResBeans.add(resBean3);

        OldSubsidyResBean resBean4 = new OldSubsidyResBean();
        resBean4.setCountStatus(4);
        resBean4.setAmount(1600);
        resBean4.setRecruitName("AAA");
        resBean4.setRemindDate("2018-1-16");
        oldSubsidyResBeans.add(resBean4);

        OldSubsidyResBean resBean5 = new OldSubsidyResBean();
        resBean5.setCountStatus(5);
        resBean5.setAmount(1600);
        resBean5.setRecruitName("AAA");
        resBean5.setRemindDate("2018-1-16");
        oldSubsidyResBeans.add(resBean5);

        OldSubsidyResBean resBean6 = new OldSubsidyResBean();
        resBean6.setCountStatus(6);
        resBean6.setAmount(1600);
        resBean6.setRecruitName("AAA");
        resBean6.setRemindDate("2018-1-16");
        oldSubsidyResBeans.add(resBean6);

    }


    /**
     * 是否安装了百度地图客户端
     *
     * @return
     */
    public static boolean isBaiduMapInstalled() {
            // Unlike the two checks above, this does not scan the package manager; it delegates to
            // the file-existence check below.
            return isInstallPackage("com.baidu.BaiduMap");
    }


    private static boolean isInstallPackage(String packageName) {
        // Builds a path by appending the package name directly to the files-directory path of the
        // current activity's application and reports whether a file exists there. AppManager must
        // have a current activity, or the call chain throws.
        return new File(AppManager.getAppManager().currentActivity().getApplication().getApplicationContext().getFilesDir().getPath() + packageName).exists();
    }







    /**
     * 获取版本名称
     * @param activity
     * @return
     */
    public static String getAppVersionName(Activity activity) {
        // Starts as "" so that the exception path below also returns "".
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = activity.getPackageManager();
            // Looks up this app's own package with flags 0; the checked NameNotFoundException is
            // caught by the general catch below.
            PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName is normalized to "", so callers never receive null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // Failures are only printed; the method still returns the initial "".
            e.printStackTrace();
        }
        return versionName;
    }





    /**
     * 虚拟补贴发放数据
     */
    public static void addSubFeakData(ArrayList<SubsidyList> subsidyRemindPacks) {
        // Replaces the list's contents with 6 entries whose count status runs 1, 2, 3, 3, 4, 5.
        // All use the same name and amount.
        subsidyRemindPacks.clear();
        SubsidyList subsidyList = new SubsidyList();
        subsidyList.setCountStatus(1);
        subsidyList.setRecruitName("DrakeDog");
        // 45000 * 10 = 450000, computed in int and well within int range.
        subsidyList.setAmount(45000 * 10);
        // Only this first entry uses pay type 1; all later entries use 0.
        subsidyList.setPayType(1);
        subsidyList.setRemindDate("2018-3-1");
        subsidyRemindPacks.add(subsidyList);

        SubsidyList subsidyList2 = new SubsidyList();
        subsidyList2.setCountStatus(2);
        subsidyList2.setRecruitName("DrakeDog");
        subsidyList2.setAmount(45000 * 10);
        subsidyList2.setPayType(0);
        subsidyList2.setRemindDate("2018-2-6");
        subsidyRemindPacks.add(subsidyList2);

        // The two count-status-3 entries differ only in the whether flag: false here, true in the
        // next one.
        SubsidyList subsidyList3 = new SubsidyList();
        subsidyList3.setCountStatus(3);
        subsidyList3.setRecruitName("DrakeDog");
        subsidyList3.setAmount(45000 * 10);
        subsidyList3.setPayType(0);
        subsidyList3.setWhether(false);
        subsidyList3.setRemindDate("2018-2-6");
        subsidyRemindPacks.add(subsidyList3);

        SubsidyList subsidyList4 = new SubsidyList();
        subsidyList4.setCountStatus(3);
        subsidyList4.setRecruitName("DrakeDog");
        subsidyList4.setAmount(45000 * 10);
        subsidyList4.setPayType(0);
        subsidyList4.setWhether(true);
        subsidyList4.setRemindDate("2018-2-6");
        subsidyRemindPacks.add(subsidyList4);


        SubsidyList subsidyList5 = new SubsidyList();
        subsidyList5.setCountStatus(4);
        subsidyList5.setRecruitName("DrakeDog");
        subsidyList5.setAmount(45000 * 10);
        subsidyList5.setPayType(0);
        subsidyList5.setWhether(true);
        subsidyList5.setRemindDate("2018-2-6");
        subsidyRemindPacks.add(subsidyList5);

        SubsidyList subsidyList6 = new SubsidyList();
        subsidyList6.setCountStatus(5);
        subsidyList6.setRecruitName("DrakeDog");
        subsidyList6.setAmount(45000 * 10);
        subsidyList6.setPayType(0);
        subsidyList6.setWhether(true);
        subsidyList6.setRemindDate("2018-2-6");
        subsidyRemindPacks.add(subsidyList6);
    }

}
