/*
 * SDK callback that forwards every response to _lambda$receiveSubsidy$12 on the MoneyHelpFragment
 * it captured, so the result is handled against that fragment's state.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MoneyHelpFragment$$Lambda$8 implements WDSDKCallback {
    /**
     * The fragment that handles the response; this strong reference keeps it reachable for as long
     * as this callback is.
     */
    private final MoneyHelpFragment arg$1;

    private MoneyHelpFragment$$Lambda$8(MoneyHelpFragment moneyHelpFragment) {
        this.arg$1 = moneyHelpFragment;
    }

    private static WDSDKCallback get$Lambda(MoneyHelpFragment moneyHelpFragment) {
        return new MoneyHelpFragment$$Lambda$8(moneyHelpFragment);
    }

    /**
     * A new callback per call, each bound to the given fragment.
     */
    public static WDSDKCallback lambdaFactory$(MoneyHelpFragment moneyHelpFragment) {
        return new MoneyHelpFragment$$Lambda$8(moneyHelpFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onResponse(int i, String str, Object obj) {
        // Code, message and payload pass through unchanged and in the same order.
        this.arg$1._lambda$receiveSubsidy$12(i, str, obj);
    }
}
