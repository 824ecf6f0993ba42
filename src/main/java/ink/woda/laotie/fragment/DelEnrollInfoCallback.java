/*
 * SDK response callback bound to one fragment; onResponse relays the code, error message and data,
 * unchanged and in the same order, to the fragment's onEnrollDeleted.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class DelEnrollInfoCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    private DelEnrollInfoCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new DelEnrollInfoCallback(fragment); }

    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new DelEnrollInfoCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onEnrollDeleted(code, errorMsg, data);
    }
}
