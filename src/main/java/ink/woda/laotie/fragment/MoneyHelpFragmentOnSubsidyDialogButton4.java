/*
 * Listener for a WDNormalDialog button that passes the click and its dialog on to
 * MoneyHelpFragment.onSubsidyDialogButton4; newInstance stores both references, which never change
 * afterwards.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

 final class MoneyHelpFragmentOnSubsidyDialogButton4 implements OnBtnClickL {
  private final MoneyHelpFragment fragment;

  private final WDNormalDialog dialog;

  private MoneyHelpFragmentOnSubsidyDialogButton4(MoneyHelpFragment fragment,
      WDNormalDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  private static OnBtnClickL create(MoneyHelpFragment fragment, WDNormalDialog dialog) {
    return new MoneyHelpFragmentOnSubsidyDialogButton4(fragment, dialog);
  }

  public static OnBtnClickL newInstance(MoneyHelpFragment fragment, WDNormalDialog dialog) {
    return new MoneyHelpFragmentOnSubsidyDialogButton4(fragment, dialog);
  }

  @Override
  public void onBtnClick() {
    // Nothing is done to the dialog here; any dismissal belongs to the handler.
    fragment.onSubsidyDialogButton4(dialog);
  }
}
