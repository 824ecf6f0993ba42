/*
 * Counterpart to ShowBeeDialogCancelClick that holds one WaitBeeDialog and, on click, passes it to
 * the static MoneyNewHelperFragment.onBeeDialogConfirm.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WaitBeeDialog;

final class ShowBeeDialogConfirmClick implements OnBtnClickL {
    /**
     * Only state kept; no fragment reference is needed because the handler is static.
     */
    private final WaitBeeDialog dialog;
    private ShowBeeDialogConfirmClick(WaitBeeDialog dialog) { this.dialog=dialog; }

    private static OnBtnClickL getLambda(WaitBeeDialog dialog) { return new ShowBeeDialogConfirmClick(dialog); }

    public static OnBtnClickL create(WaitBeeDialog dialog) { return new ShowBeeDialogConfirmClick(dialog); }

    @Override
    public void onBtnClick() {
        MoneyNewHelperFragment.onBeeDialogConfirm(dialog);
    }
}
