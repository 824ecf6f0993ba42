package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

/**
 * Button listener that only dismisses the dialog it holds.
 */
final class MoneyHelperDismissListener implements OnBtnClickL {
    private final WDNormalDialog dialog;

    private MoneyHelperDismissListener(WDNormalDialog dialog) {
        this.dialog = dialog;
    }

    private static OnBtnClickL get$Lambda(WDNormalDialog dialog) {
        return new MoneyHelperDismissListener(dialog);
    }

    /**
     * Public factory. get$Lambda builds the same listener but is private.
     */
    public static OnBtnClickL lambdaFactory$(WDNormalDialog dialog) {
        return new MoneyHelperDismissListener(dialog);
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
    }
}
