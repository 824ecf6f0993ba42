/*
 * Button-click listener that captures a MoneyHelpFragment and a WDNormalDialog and, on click,
 * passes the dialog to the fragment's _lambda$null$6; what the click does, including whether the
 * dialog closes, is decided there.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MoneyHelpFragment$$Lambda$36 implements OnBtnClickL {
    /**
     * Fragment whose method runs on click.
     */
    private final MoneyHelpFragment arg$1;
    /**
     * The dialog handed to that method, so it can act on the dialog that was clicked.
     */
    private final WDNormalDialog arg$2;

    private MoneyHelpFragment$$Lambda$36(MoneyHelpFragment moneyHelpFragment, WDNormalDialog wDNormalDialog) {
        this.arg$1 = moneyHelpFragment;
        this.arg$2 = wDNormalDialog;
    }

    private static OnBtnClickL get$Lambda(MoneyHelpFragment moneyHelpFragment, WDNormalDialog wDNormalDialog) {
        return new MoneyHelpFragment$$Lambda$36(moneyHelpFragment, wDNormalDialog);
    }

    /**
     * Builds a fresh listener pairing this fragment with this dialog.
     */
    public static OnBtnClickL lambdaFactory$(MoneyHelpFragment moneyHelpFragment, WDNormalDialog wDNormalDialog) {
        return new MoneyHelpFragment$$Lambda$36(moneyHelpFragment, wDNormalDialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // The captured dialog is the only argument.
        this.arg$1._lambda$null$6(this.arg$2);
    }
}
