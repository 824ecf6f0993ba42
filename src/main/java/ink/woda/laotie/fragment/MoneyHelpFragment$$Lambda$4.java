/*
 * SDK callback that forwards each response to the static
 * MoneyHelpFragment._lambda$requestBrokerInfo$3.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MoneyHelpFragment$$Lambda$4 implements WDSDKCallback {
    /**
     * It captures no fragment, so one instance is shared.
     */
    private static final MoneyHelpFragment$$Lambda$4 instance = new MoneyHelpFragment$$Lambda$4();

    private MoneyHelpFragment$$Lambda$4() {
    }

    public static WDSDKCallback lambdaFactory$() {
        // Always returns the same instance.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void onResponse(int i, String str, Object obj) {
        // Static target: no fragment instance is involved.
        MoneyHelpFragment._lambda$requestBrokerInfo$3(i, str, obj);
    }
}
