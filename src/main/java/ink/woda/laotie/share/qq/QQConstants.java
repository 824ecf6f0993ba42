/*
 * Holds the QQ application id as a public static string constant.
 */
package ink.woda.laotie.share.qq;

public class QQConstants {

    /**
     * 腾讯QQ 的id
     */
    public static final String appId = "YOUR_QQ_APP_ID";

}
