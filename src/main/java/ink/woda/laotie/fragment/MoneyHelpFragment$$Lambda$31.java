/*
 * Button-click listener that closes the WDNormalDialog it was built with, for use on that dialog's
 * buttons.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MoneyHelpFragment$$Lambda$31 implements OnBtnClickL {
    /**
     * The dialog to close; it is fixed at construction, so each listener only ever acts on one
     * dialog.
     */
    private final WDNormalDialog arg$1;

    private MoneyHelpFragment$$Lambda$31(WDNormalDialog wDNormalDialog) {
        this.arg$1 = wDNormalDialog;
    }

    private static OnBtnClickL get$Lambda(WDNormalDialog wDNormalDialog) {
        return new MoneyHelpFragment$$Lambda$31(wDNormalDialog);
    }

    /**
     * Each call builds a new listener bound to the given dialog; nothing is cached.
     */
    public static OnBtnClickL lambdaFactory$(WDNormalDialog wDNormalDialog) {
        return new MoneyHelpFragment$$Lambda$31(wDNormalDialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // Only dismisses; no fragment state is read or changed on this click.
        this.arg$1.dismiss();
    }
}
