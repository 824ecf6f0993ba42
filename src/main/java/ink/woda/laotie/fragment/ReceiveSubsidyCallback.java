/*
 * SDK response callback for one fragment that relays each response, as its code, error message and
 * data, to onSubsidyReceived.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class ReceiveSubsidyCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    private ReceiveSubsidyCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new ReceiveSubsidyCallback(fragment); }

    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new ReceiveSubsidyCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onSubsidyReceived(code, errorMsg, data);
    }
}
