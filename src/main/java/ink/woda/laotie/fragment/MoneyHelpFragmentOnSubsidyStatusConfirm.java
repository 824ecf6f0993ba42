/*
 * Confirm-button listener for a subsidy-status WDNormalDialog: newInstance captures the fragment
 * and the dialog, and a click calls MoneyHelpFragment.onSubsidyStatusConfirm with that dialog.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

 final class MoneyHelpFragmentOnSubsidyStatusConfirm implements OnBtnClickL {
  private final MoneyHelpFragment fragment;

  private final WDNormalDialog dialog;

  private MoneyHelpFragmentOnSubsidyStatusConfirm(MoneyHelpFragment fragment,
      WDNormalDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  private static OnBtnClickL create(MoneyHelpFragment fragment, WDNormalDialog dialog) {
    return new MoneyHelpFragmentOnSubsidyStatusConfirm(fragment, dialog);
  }

  public static OnBtnClickL newInstance(MoneyHelpFragment fragment, WDNormalDialog dialog) {
    return new MoneyHelpFragmentOnSubsidyStatusConfirm(fragment, dialog);
  }

  @Override
  public void onBtnClick() {
    // This class does not dismiss the dialog; it only passes it on with the click.
    fragment.onSubsidyStatusConfirm(dialog);
  }
}
