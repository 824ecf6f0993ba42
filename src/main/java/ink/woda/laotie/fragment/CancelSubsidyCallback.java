/*
 * SDK response callback tied to one fragment; when onResponse is invoked, its code, error message
 * and data are passed unchanged to the fragment's onSubsidyCancelled.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class CancelSubsidyCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    private CancelSubsidyCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new CancelSubsidyCallback(fragment); }

    /**
     * Returns a new callback per call, holding the given fragment.
     */
    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new CancelSubsidyCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onSubsidyCancelled(code, errorMsg, data);
    }
}
