/*
 * Button-click listener that captures a MoneyHelpFragment$2 and a WDNormalDialog and, on click,
 * passes the dialog to the owner's _lambda$onNoDoubleClick$2.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MoneyHelpFragment$2$$Lambda$4 implements OnBtnClickL {
    /**
     * The owner whose method runs on click.
     */
    private final MoneyHelpFragment$2 arg$1;
    /**
     * The dialog handed to that method, so it can act on the dialog that was clicked.
     */
    private final WDNormalDialog arg$2;

    private MoneyHelpFragment$2$$Lambda$4(MoneyHelpFragment$2 owner, WDNormalDialog wDNormalDialog) {
        this.arg$1 = owner;
        this.arg$2 = wDNormalDialog;
    }

    private static OnBtnClickL get$Lambda(MoneyHelpFragment$2 owner, WDNormalDialog wDNormalDialog) {
        return new MoneyHelpFragment$2$$Lambda$4(owner, wDNormalDialog);
    }

    public static OnBtnClickL lambdaFactory$(MoneyHelpFragment$2 owner, WDNormalDialog wDNormalDialog) {
        // A new listener per call, pairing this owner with this dialog.
        return new MoneyHelpFragment$2$$Lambda$4(owner, wDNormalDialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // The captured dialog is the only argument.
        this.arg$1._lambda$onNoDoubleClick$2(this.arg$2);
    }
}
