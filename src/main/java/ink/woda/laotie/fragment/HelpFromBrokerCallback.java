/*
 * SDK response callback holding a fragment and a broker id fixed at creation; each response is
 * forwarded to onBrokerHelpResponse with that id ahead of code, message and data.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class HelpFromBrokerCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    /**
     * Captured at creation because onResponse's own parameters carry no broker id.
     */
    private final int brokerId;
    private HelpFromBrokerCallback(MoneyNewHelperFragment fragment,int brokerId) { this.fragment=fragment;this.brokerId=brokerId; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment,int brokerId) { return new HelpFromBrokerCallback(fragment,brokerId); }

    public static WDSDKCallback create(MoneyNewHelperFragment fragment,int brokerId) { return new HelpFromBrokerCallback(fragment,brokerId); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onBrokerHelpResponse(brokerId, code, errorMsg, data);
    }
}
