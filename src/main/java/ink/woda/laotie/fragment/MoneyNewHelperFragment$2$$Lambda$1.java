/*
 * Passes a WDSDKCallback response to the captured EnrollHelpListener. lambdaFactory$ binds the
 * listener object, and each onResponse call goes to its onDriverTransferResponse.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$2$$Lambda$1 implements WDSDKCallback {
    private final EnrollHelpListener arg$1;

    private MoneyNewHelperFragment$2$$Lambda$1(EnrollHelpListener owner) {
        this.arg$1 = owner;
    }

    private static WDSDKCallback get$Lambda(EnrollHelpListener owner) {
        return new MoneyNewHelperFragment$2$$Lambda$1(owner);
    }

    public static WDSDKCallback lambdaFactory$(EnrollHelpListener owner) {
        return new MoneyNewHelperFragment$2$$Lambda$1(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onResponse(int i, String string, Object object) {
        // The code, message string and payload object are forwarded untouched and in order, with
        // no null check on any of them.
        this.arg$1.onDriverTransferResponse(i, string, object);
    }
}
