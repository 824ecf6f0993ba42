/*
 * Button-click listener that captures a MoneyHelpFragment, a WDNormalDialog and an int, and on
 * click passes the dialog and the int to the fragment's _lambda$null$5.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MoneyHelpFragment$$Lambda$35 implements OnBtnClickL {
    private final MoneyHelpFragment arg$1;
    private final WDNormalDialog arg$2;
    /**
     * The int is copied at construction, so a click uses the value from when the listener was
     * built, not any later value; for example, a listener built with 3 still passes 3.
     */
    private final int arg$3;

    private MoneyHelpFragment$$Lambda$35(MoneyHelpFragment moneyHelpFragment, WDNormalDialog wDNormalDialog, int i) {
        this.arg$1 = moneyHelpFragment;
        this.arg$2 = wDNormalDialog;
        this.arg$3 = i;
    }

    private static OnBtnClickL get$Lambda(MoneyHelpFragment moneyHelpFragment, WDNormalDialog wDNormalDialog, int i) {
        return new MoneyHelpFragment$$Lambda$35(moneyHelpFragment, wDNormalDialog, i);
    }

    public static OnBtnClickL lambdaFactory$(MoneyHelpFragment moneyHelpFragment, WDNormalDialog wDNormalDialog, int i) {
        // Each call builds a new listener; listeners built with different ints are independent.
        return new MoneyHelpFragment$$Lambda$35(moneyHelpFragment, wDNormalDialog, i);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // The dialog and the int are passed in that order.
        this.arg$1._lambda$null$5(this.arg$2, this.arg$3);
    }
}
