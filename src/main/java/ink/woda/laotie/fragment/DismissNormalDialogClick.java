/*
 * Button listener that dismisses the one dialog it was built with, letting a dialog button close
 * its own dialog.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

final class DismissNormalDialogClick implements OnBtnClickL {
    private final WDNormalDialog dialog;
    private DismissNormalDialogClick(WDNormalDialog dialog) { this.dialog=dialog; }

    private static OnBtnClickL getLambda(WDNormalDialog dialog) { return new DismissNormalDialogClick(dialog); }

    /**
     * A new listener per call; the dialog it closes is fixed here.
     */
    public static OnBtnClickL create(WDNormalDialog dialog) { return new DismissNormalDialogClick(dialog); }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
    }
}
