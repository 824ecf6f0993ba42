/*
 * SDK response callback attached to one fragment; each onResponse call passes code, error message
 * and data straight to the fragment's onEnrollInfo.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class RequestEnrollDataCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    private RequestEnrollDataCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new RequestEnrollDataCallback(fragment); }

    /**
     * Returns a new callback per call; the fragment cannot be changed afterward.
     */
    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new RequestEnrollDataCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onEnrollInfo(code, errorMsg, data);
    }
}
