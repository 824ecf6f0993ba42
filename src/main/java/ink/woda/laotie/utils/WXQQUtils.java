package ink.woda.laotie.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the WeChat or QQ app is installed, asked of the PackageManager by package name.
 */
public class WXQQUtils {

    public static boolean isWebchatAvaliable(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
