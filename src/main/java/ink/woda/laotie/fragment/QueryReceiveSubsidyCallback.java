/*
 * SDK response callback bound to a fragment; onResponse passes code, error message and data to the
 * fragment's onReceivedAmount without reading or changing them.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class QueryReceiveSubsidyCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    private QueryReceiveSubsidyCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new QueryReceiveSubsidyCallback(fragment); }

    /**
     * Each call builds a separate callback around the given fragment.
     */
    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new QueryReceiveSubsidyCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onReceivedAmount(code, errorMsg, data);
    }
}
