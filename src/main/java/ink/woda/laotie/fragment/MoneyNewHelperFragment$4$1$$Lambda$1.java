/*
 * Button listener that closes the WDNormalDialog captured when it is created, and does nothing
 * else on click.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

final class MoneyNewHelperFragment$4$1$$Lambda$1 implements OnBtnClickL {
    private final WDNormalDialog dialog;

    private MoneyNewHelperFragment$4$1$$Lambda$1(WDNormalDialog dialog) {
        this.dialog = dialog;
    }

    private static OnBtnClickL get$Lambda(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$4$1$$Lambda$1(dialog);
    }

    /**
     * Each call returns a new listener bound to the given dialog.
     */
    public static OnBtnClickL lambdaFactory$(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$4$1$$Lambda$1(dialog);
    }

    @Override // com.flyco.dialog.listener.OnBtnClickL
    public void onBtnClick() {
        this.dialog.dismiss();
    }
}
