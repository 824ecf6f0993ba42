/*
 * Receives a WDSDKCallback response and passes it on to the captured MoneyNewHelperFragment.
 * lambdaFactory$ binds the fragment, and each onResponse call goes to _lambda$null$1.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$$Lambda$39 implements WDSDKCallback {
    private final MoneyNewHelperFragment arg$1;

    private MoneyNewHelperFragment$$Lambda$39(MoneyNewHelperFragment fragment) {
        this.arg$1 = fragment;
    }

    private static WDSDKCallback get$Lambda(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$39(fragment);
    }

    public static WDSDKCallback lambdaFactory$(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$39(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onResponse(int i, String string, Object object) {
        // The int, the String and the Object reach the fragment unchanged and in the same order,
        // and no null or type check is made here.
        this.arg$1._lambda$null$1(i, string, object);
    }
}
