/*
 * Holds the WeChat application id as a public static string constant.
 */
package ink.woda.laotie.share.wxapi;

public class WXConstants {

    /**
     * 微信 的id
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

}
