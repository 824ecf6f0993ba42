/*
 * Confirm-button listener for a withdraw-cash WDNormalDialog: newInstance captures the fragment
 * and the dialog, and a click calls MoneyHelpFragment.onWithdrawCashConfirm with that dialog.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

 final class MoneyHelpFragmentOnWithdrawCashConfirm implements OnBtnClickL {
  private final MoneyHelpFragment fragment;

  private final WDNormalDialog dialog;

  private MoneyHelpFragmentOnWithdrawCashConfirm(MoneyHelpFragment fragment,
      WDNormalDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  private static OnBtnClickL create(MoneyHelpFragment fragment, WDNormalDialog dialog) {
    return new MoneyHelpFragmentOnWithdrawCashConfirm(fragment, dialog);
  }

  public static OnBtnClickL newInstance(MoneyHelpFragment fragment, WDNormalDialog dialog) {
    return new MoneyHelpFragmentOnWithdrawCashConfirm(fragment, dialog);
  }

  @Override
  public void onBtnClick() {
    // The dialog is handed over rather than dismissed, leaving what happens to it to the handler.
    fragment.onWithdrawCashConfirm(dialog);
  }
}
