/*
 * Dialog button listener carrying both a fragment and a WDNormalDialog; on click it calls the
 * fragment's goBindCard with that dialog, letting the fragment act on the dialog chosen at
 * creation.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

final class ShowWithdrawDialogClick implements OnBtnClickL {
    private final MoneyNewHelperFragment fragment;
    private final WDNormalDialog dialog;
    private ShowWithdrawDialogClick(MoneyNewHelperFragment fragment,WDNormalDialog dialog) { this.fragment=fragment;this.dialog=dialog; }

    private static OnBtnClickL getLambda(MoneyNewHelperFragment fragment,WDNormalDialog dialog) { return new ShowWithdrawDialogClick(fragment,dialog); }

    /**
     * Both references are fixed here and cannot be replaced later.
     */
    public static OnBtnClickL create(MoneyNewHelperFragment fragment,WDNormalDialog dialog) { return new ShowWithdrawDialogClick(fragment,dialog); }

    @Override
    public void onBtnClick() {
        fragment.goBindCard(dialog);
    }
}
