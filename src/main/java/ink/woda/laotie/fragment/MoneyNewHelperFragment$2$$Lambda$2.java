package ink.woda.laotie.fragment;

import ink.woda.laotie.core.sdk.WDSDKCallback;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * SDK callback bound to the owner object, not to the fragment. The int, the string and the object
 * are forwarded unchanged and in the same order.
 */
final class MoneyNewHelperFragment$2$$Lambda$2 implements WDSDKCallback {
    private final MoneyNewHelperFragment$2 arg$1;

    private MoneyNewHelperFragment$2$$Lambda$2(MoneyNewHelperFragment$2 owner) {
        this.arg$1 = owner;
    }

    private static WDSDKCallback get$Lambda(MoneyNewHelperFragment$2 owner) {
        return new MoneyNewHelperFragment$2$$Lambda$2(owner);
    }

    public static WDSDKCallback lambdaFactory$(MoneyNewHelperFragment$2 owner) {
        return new MoneyNewHelperFragment$2$$Lambda$2(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onResponse(int i, String string, Object object) {
        this.arg$1._lambda$helpTypeFromLabor$1(i, string, object);
    }
}
