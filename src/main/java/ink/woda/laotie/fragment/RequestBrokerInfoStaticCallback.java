/*
 * Stateless SDK callback forwarding each response to static MoneyNewHelperFragment.cacheUserInfo,
 * with no fragment instance.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class RequestBrokerInfoStaticCallback implements WDSDKCallback {
    /**
     * Built once when the class loads; create returns this one object every time.
     */
    private static final RequestBrokerInfoStaticCallback instance=new RequestBrokerInfoStaticCallback();
    private RequestBrokerInfoStaticCallback() {}

    public static WDSDKCallback create() { return instance; }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        MoneyNewHelperFragment.cacheUserInfo(code, errorMsg, data);
    }
}
