/*
 * Button listener holding one WaitBeeDialog; a click passes that dialog to the static
 * MoneyNewHelperFragment.onBeeDialogCancel, so no fragment instance is kept.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WaitBeeDialog;

final class ShowBeeDialogCancelClick implements OnBtnClickL {
    private final WaitBeeDialog dialog;
    private ShowBeeDialogCancelClick(WaitBeeDialog dialog) { this.dialog=dialog; }

    private static OnBtnClickL getLambda(WaitBeeDialog dialog) { return new ShowBeeDialogCancelClick(dialog); }

    /**
     * A new listener per call, each tied to the dialog given.
     */
    public static OnBtnClickL create(WaitBeeDialog dialog) { return new ShowBeeDialogCancelClick(dialog); }

    @Override
    public void onBtnClick() {
        MoneyNewHelperFragment.onBeeDialogCancel(dialog);
    }
}
