/*
 * SDK response callback bound to one fragment; onResponse hands the code, error message and data,
 * in that order, to the fragment's onUserComplainList.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class RequestUserComplainDataCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    private RequestUserComplainDataCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new RequestUserComplainDataCallback(fragment); }

    /**
     * A distinct callback is made per call, each pointing at the fragment passed in.
     */
    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new RequestUserComplainDataCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onUserComplainList(code, errorMsg, data);
    }
}
