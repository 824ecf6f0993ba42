/*
 * SDK response callback holding one fragment; its onResponse forwards code, error message and
 * data, untouched, to the fragment's onSubsidyStatusSet.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class SetSubsidyStatusCallback implements WDSDKCallback {
    /**
     * A strong reference: the fragment stays reachable as long as this callback is.
     */
    private final MoneyNewHelperFragment fragment;
    private SetSubsidyStatusCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new SetSubsidyStatusCallback(fragment); }

    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new SetSubsidyStatusCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onSubsidyStatusSet(code, errorMsg, data);
    }
}
