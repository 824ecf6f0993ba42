/*
 * Click listener that dismisses the single dialog it was built with on each press, matching
 * DismissNormalDialogClick in behavior.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

final class DismissReceiveDialogClick implements OnBtnClickL {
    private final WDNormalDialog dialog;
    private DismissReceiveDialogClick(WDNormalDialog dialog) {this.dialog=dialog;}

    private static OnBtnClickL getLambda(WDNormalDialog dialog) { return new DismissReceiveDialogClick(dialog); }

    /**
     * Returns a fresh listener for the given dialog.
     */
    public static OnBtnClickL create(WDNormalDialog dialog) { return new DismissReceiveDialogClick(dialog); }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
    }
}
