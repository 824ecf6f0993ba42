/*
 * Delivers WDSDKCallback responses to the captured EnrollHelpListener's onLaborTransferResponse.
 * lambdaFactory$ sets the target once, and every response is forwarded to it.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$2$$Lambda$2 implements WDSDKCallback {
    private final EnrollHelpListener arg$1;

    private MoneyNewHelperFragment$2$$Lambda$2(EnrollHelpListener owner) {
        this.arg$1 = owner;
    }

    private static WDSDKCallback get$Lambda(EnrollHelpListener owner) {
        return new MoneyNewHelperFragment$2$$Lambda$2(owner);
    }

    public static WDSDKCallback lambdaFactory$(EnrollHelpListener owner) {
        return new MoneyNewHelperFragment$2$$Lambda$2(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onResponse(int i, String string, Object object) {
        // The three values arrive at the target exactly as the SDK callback supplied them, because
        // this adapter neither filters nor converts them.
        this.arg$1.onLaborTransferResponse(i, string, object);
    }
}
