package ink.woda.laotie.share.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat through the WeChat SDK: scene 0 is a chat, 1 the moments timeline.
 */
public class WXShareHelper {

    private static final int THUMB_SIZE = 120;
    private static WXShareHelper instance;

    private final Context context;
    private final IWXAPI api;

    private WXShareHelper(Context context) {
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, WXConstants.APP_ID, true);
        api.registerApp(WXConstants.APP_ID);
    }

    /** One helper per application (a host that starts a new application gets a new one). */
    public static synchronized WXShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WXShareHelper(context);
        }
        return instance;
    }

    /**
     * @param picResource drawable or mipmap id of the thumbnail shown with the link
     */
    public ShareContentWebpage getShareContentWebpag(String title, String content, String url, int picResource) {
        return new ShareContentWebpage(title, content, url, picResource);
    }

    public void shareByWebchat(ShareContentWebpage shareContent, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.title;
        msg.description = shareContent.content;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), shareContent.picResource);
        if (bmp != null) {
            // The SDK refuses thumbnails over 32 KB, so the picture is shrunk first.
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Title, description, link and thumbnail of one shared page.
     */
    public static class ShareContentWebpage {
        final String title;
        final String content;
        final String url;
        final int picResource;

        ShareContentWebpage(String title, String content, String url, int picResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.picResource = picResource;
        }
    }
}
