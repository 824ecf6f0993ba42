/*
 * Dismiss-only listener for a WDNormalDialog button: newInstance stores the dialog reference, and
 * a click calls dismiss on it without notifying the fragment or any other handler.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

 final class MoneyHelpFragmentDismissDialog3 implements OnBtnClickL {
  private final WDNormalDialog dialog;

  private MoneyHelpFragmentDismissDialog3(WDNormalDialog dialog) {
    this.dialog = dialog;
  }

  private static OnBtnClickL create(WDNormalDialog dialog) {
    return new MoneyHelpFragmentDismissDialog3(dialog);
  }

  public static OnBtnClickL newInstance(WDNormalDialog dialog) {
    return new MoneyHelpFragmentDismissDialog3(dialog);
  }

  @Override
  public void onBtnClick() {
    // Dismissal is the whole effect of the click.
    dialog.dismiss();
  }
}
