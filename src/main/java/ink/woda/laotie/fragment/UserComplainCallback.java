/*
 * SDK response callback for one fragment; onResponse passes code, error message and data on to the
 * fragment's onUserComplainResponse with no processing.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

final class UserComplainCallback implements WDSDKCallback {
    private final MoneyNewHelperFragment fragment;
    private UserComplainCallback(MoneyNewHelperFragment fragment) { this.fragment=fragment; }

    private static WDSDKCallback getLambda(MoneyNewHelperFragment fragment) { return new UserComplainCallback(fragment); }

    /**
     * Returns a new callback per call; compare RequestUserComplainDataCallback, which forwards to
     * onUserComplainList instead.
     */
    public static WDSDKCallback create(MoneyNewHelperFragment fragment) { return new UserComplainCallback(fragment); }

    @Override
    public void onResponse(int code, String errorMsg, Object data) {
        fragment.onUserComplainResponse(code, errorMsg, data);
    }
}
