package ink.woda.laotie.core.sdk;

/**
 * 统一的sdk callback
 *
 */

public interface WDSDKCallback {
    /**
     * 返回的是调用接口都均需要执行的返回 这里的obj是net层返回的object，不做任何处理，需要调用处自行栈转化
     *
     * @param reqCode 接口执行结果状态码
     * @param desc  返回描述码
     * @param obj     返回具体数据的data域
     */
    void onResponse(int reqCode, String desc, Object obj);
}
