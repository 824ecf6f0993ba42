/*
 * An OnBtnClickL whose click only dismisses the WDNormalDialog it was built with. The constructor
 * is private, and all four static factories return a new instance that wraps the given dialog.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

final class MoneyHelperDismissListener implements OnBtnClickL {
    private final WDNormalDialog dialog;

    private MoneyHelperDismissListener(final WDNormalDialog dialog) {
        this.dialog = dialog;
    }

    private static OnBtnClickL newInstance(final WDNormalDialog dialog) {
        return new MoneyHelperDismissListener(dialog);
    }

    public static OnBtnClickL create(WDNormalDialog wdNormalDialog) {
        return newInstance(wdNormalDialog);
    }

    private static OnBtnClickL get$Lambda(WDNormalDialog dialog) {
        return new MoneyHelperDismissListener(dialog);
    }

    public static OnBtnClickL lambdaFactory$(WDNormalDialog dialog) {
        return new MoneyHelperDismissListener(dialog);
    }

    @Override
    public void onBtnClick() {
        this.dialog.dismiss();
    }
}
