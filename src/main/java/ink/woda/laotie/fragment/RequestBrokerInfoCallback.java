/*
 * SDK response callback keeping one fragment and forwarding each response's code, error message
 * and data to that fragment's onMyBrokerInfo.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class RequestBrokerInfoCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    private RequestBrokerInfoCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new RequestBrokerInfoCallback(fragment); }

    /**
     * Unlike RequestBrokerInfoStaticCallback, each call returns a new instance tied to a specific
     * fragment.
     */
    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new RequestBrokerInfoCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onMyBrokerInfo(code, errorMsg, data);
    }
}
