/*
 * SDK response callback that holds a fragment and hands each response's code, error message and
 * data to its onSubsidyReminders method.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class RequestSubsidyCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    private RequestSubsidyCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new RequestSubsidyCallback(fragment); }

    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new RequestSubsidyCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onSubsidyReminders(code, errorMsg, data);
    }
}
