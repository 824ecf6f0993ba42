/*
 * SDK response callback wrapping one fragment; its onResponse forwards the code, error message and
 * data unchanged to the fragment's onTotalMoney.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class RequestAccDataCallback implements WDSDKCallback {
    /**
     * Final reference to the fragment, held for the callback's whole life.
     */
    private final MoneyNewHelperFragment fragment;
    private RequestAccDataCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new RequestAccDataCallback(fragment); }

    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new RequestAccDataCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onTotalMoney(code, errorMsg, data);
    }
}
