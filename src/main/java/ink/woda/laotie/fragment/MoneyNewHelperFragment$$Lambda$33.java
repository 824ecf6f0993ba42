/*
 * Binds one WDNormalDialog through lambdaFactory$ and dismisses it whenever the button this
 * listener is registered on is clicked. No other state is read or changed.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$$Lambda$33 implements OnBtnClickL {
    private final WDNormalDialog arg$1;

    private MoneyNewHelperFragment$$Lambda$33(WDNormalDialog dialog) {
        this.arg$1 = dialog;
    }

    private static OnBtnClickL get$Lambda(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$$Lambda$33(dialog);
    }

    public static OnBtnClickL lambdaFactory$(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$$Lambda$33(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // A second click after dismissal calls dismiss() again on the same dialog instance,
        // because the listener keeps no flag of its own.
        this.arg$1.dismiss();
    }
}
