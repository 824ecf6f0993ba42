package ink.woda.laotie.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.Toast;

import ink.woda.laotie.bean.UpdateResBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.view.ProgressDialog;

/**
 * App-level facts (name, status bar height) and the manual update check.
 */
public class AppUtils {

    /**
     * The application label, e.g. for the src parameter of map links.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /**
     * Height of the system status bar in pixels, 0 when the platform does not declare it.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Asks the server for a newer Android edition (phone type 1), closes the given progress dialog
     * when the answer comes and tells the result in a toast: a newer edition is found when the
     * server's newest edition name differs from the installed one.
     */
    public static void checkUpdateStatus(final Context context, final ProgressDialog progressDialog) {
        WoDaSdk.getInstance().checkUpdateWD(1, new WDSDKCallback() {
            @Override
            public void onResponse(int reqCode, String desc, Object obj) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                String newest = obj == null ? null : ((UpdateResBean) obj).getVersionName();
                String text;
                if (reqCode != 0) {
                    text = "检查更新失败,请稍后重试";
                } else if (TextUtils.isEmpty(newest) || newest.equals(OtherAPPUtils.getAppVersionName((Activity) context))) {
                    text = "当前已是最新版本";
                } else {
                    text = "发现新版本";
                }
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
