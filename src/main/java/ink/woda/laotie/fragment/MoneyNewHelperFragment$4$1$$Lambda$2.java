/*
 * Button listener holding one WDNormalDialog; a click simply dismisses that dialog.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

final class MoneyNewHelperFragment$4$1$$Lambda$2 implements OnBtnClickL {
    private final WDNormalDialog dialog;

    private MoneyNewHelperFragment$4$1$$Lambda$2(WDNormalDialog dialog) {
        this.dialog = dialog;
    }

    private static OnBtnClickL get$Lambda(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$4$1$$Lambda$2(dialog);
    }

    /**
     * Builds a fresh listener for the given dialog on every call.
     */
    public static OnBtnClickL lambdaFactory$(WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$4$1$$Lambda$2(dialog);
    }

    @Override // com.flyco.dialog.listener.OnBtnClickL
    public void onBtnClick() {
        this.dialog.dismiss();
    }
}
