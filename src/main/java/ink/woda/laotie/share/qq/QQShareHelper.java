package ink.woda.laotie.share.qq;

import android.app.Activity;
import android.content.Intent;

import ink.woda.laotie.utils.WXQQUtils;

/**
 * Shares a web page through the QQ app with a plain send intent (no QQ SDK): type 1 goes to a QQ
 * friend, type 2 to QQ Zone, through the Zone app when it is installed and the QQ app otherwise.
 */
public class QQShareHelper {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";
    private static QQShareHelper instance;

    private QQShareHelper() {
    }

    public static synchronized QQShareHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new QQShareHelper();
        }
        return instance;
    }

    /**
     * A send intent carries text only, so the picture address is not shared.
     */
    public ShareContentWebpage getShareContentWebpage(String title, String content, String url, String imageUrl) {
        return new ShareContentWebpage(title, content, url);
    }

    public void shareByQQ(Activity activity, ShareContentWebpage shareContent, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareContent.title);
        intent.putExtra(Intent.EXTRA_TEXT, shareContent.title + "\n" + shareContent.content + "\n" + shareContent.url);
        boolean toZoneApp = type == 2 && WXQQUtils.isInstalled(activity, QZONE_PACKAGE);
        intent.setPackage(toZoneApp ? QZONE_PACKAGE : QQ_PACKAGE);
        activity.startActivity(intent);
    }

    /**
     * Title, summary and link of one shared page.
     */
    public static class ShareContentWebpage {
        final String title;
        final String content;
        final String url;

        ShareContentWebpage(String title, String content, String url) {
            this.title = title;
            this.content = content;
            this.url = url;
        }
    }
}
