/*
 * Routes a dialog button press back into MoneyNewHelperFragment. lambdaFactory$ captures both the
 * fragment and the WDNormalDialog, and each click calls the fragment's _lambda$null$9 with that
 * same dialog instance.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$$Lambda$36 implements OnBtnClickL {
    private final MoneyNewHelperFragment arg$1;
    private final WDNormalDialog arg$2;

    private MoneyNewHelperFragment$$Lambda$36(MoneyNewHelperFragment fragment, WDNormalDialog dialog) {
        this.arg$1 = fragment;
        this.arg$2 = dialog;
    }

    private static OnBtnClickL get$Lambda(MoneyNewHelperFragment fragment, WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$$Lambda$36(fragment, dialog);
    }

    public static OnBtnClickL lambdaFactory$(MoneyNewHelperFragment fragment, WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$$Lambda$36(fragment, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // Passing arg$2 rather than finding a dialog at click time keeps every click tied to the
        // dialog this listener was built for, even when several such dialogs exist.
        this.arg$1._lambda$null$9(this.arg$2);
    }
}
