/*
 * Wraps one WDNormalDialog so that a button press closes it. lambdaFactory$ captures the dialog,
 * and onBtnClick acts on that capture alone.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$$Lambda$35 implements OnBtnClickL {
    /**
     * Holding the dialog itself lets the listener close it without any lookup at click time.
     */
    private final WDNormalDialog arg$1;

    private MoneyNewHelperFragment$$Lambda$35(WDNormalDialog dialog) {
        this.arg$1 = dialog;
    }

    private static OnBtnClickL get$Lambda(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$$Lambda$35(dialog);
    }

    public static OnBtnClickL lambdaFactory$(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$$Lambda$35(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        this.arg$1.dismiss();
    }
}
