/*
 * Holds the integer status codes used as results, as constants, with SDK-level codes in the 900000
 * band, local codes in the 800000 band, and two codes outside both bands.
 */
package ink.woda.laotie.constant;

/**
 * Fields here are implicitly public static final compile-time constants, so callers inline the
 * values and must be recompiled if any number changes.
 */
public interface StatusCode {

    /********************************** SDK 错误码范围 ************************************/
    /**
     * SDK操作成功
     */
    int WDSDK_Common_Success = 0;

    /**
     * SDK 未知错误
     */
    int WDSDKError_Common_Unknown = 900000;

    /**
     * SDK token 过期
     */
    int WDSDKError_Common_TokenExpire = 900001;

    /**
     * SDK 时间戳错误
     */
    int WDSDKError_Common_TimeExpire = 900002;

    /**
     * SDK appkey错误
     */
    int WDSDKError_Common_InvalidAppkey = 900003;

    /**
     * SDK 签名校验错误
     */
    int WDSDKError_Common_SignError = 900004;

    /**
     * SDK 本地SDK版本过低，需要强制更新
     */
    int WDSDKError_Common_ForceUpdate = 900005;

    /**
     * SDK 本地SDK版本过低，建议更新版本
     */
    int WDSDKError_Common_OptionUpdate = 900006;

    /********************************** 本地错误码范围 ************************************/

    /**
     * 本地网络错误
     */
    int WDSDKError_Local_Network = 800000;

    /**
     * This code lies outside both documented bands even though it sits among the local codes.
     */
    int WDSDKError_FRESH_LIST_AGAIN = 22000;

    /**
     * This code also lies outside both bands; every value in the interface is distinct.
     */
    int WDSDKError_Verify_Code = 400;

    /**
     * 本地服务端错误
     */
    int WDSDKError_Local_Server = 800001;

    /**
     * 未进行SDK初始化
     */
    int WDSDKError_Local_NotInit = 800002;

    /**
     * 网络不可用
     */
    int WDSDKError_Local_NetNotReachable = 800003;

    /**
     * Wi-Fi不可用
     */
    int WDSDKError_Local_NoWifi = 800004;

    /**
     * 没登录
     */
    int WDSDKError_Local_NotLogined = 800005;
}
