/*
 * Supplies an OnBtnClickL that dismisses the WDNormalDialog it was created with. lambdaFactory$ is
 * the entry point, and the dialog reference stays fixed for the listener's lifetime.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$$Lambda$34 implements OnBtnClickL {
    private final WDNormalDialog arg$1;

    private MoneyNewHelperFragment$$Lambda$34(WDNormalDialog dialog) {
        this.arg$1 = dialog;
    }

    private static OnBtnClickL get$Lambda(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$$Lambda$34(dialog);
    }

    public static OnBtnClickL lambdaFactory$(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$$Lambda$34(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // Nothing beyond closing the dialog happens, so a button wired to this listener carries no
        // result back to the fragment.
        this.arg$1.dismiss();
    }
}
