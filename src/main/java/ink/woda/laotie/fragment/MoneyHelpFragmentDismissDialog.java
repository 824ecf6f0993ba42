/*
 * Closes a WDNormalDialog from one of its buttons: newInstance binds the dialog once, and every
 * click on the button this listener is attached to dismisses that same dialog.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

 final class MoneyHelpFragmentDismissDialog implements OnBtnClickL {
  private final WDNormalDialog dialog;

  private MoneyHelpFragmentDismissDialog(WDNormalDialog dialog) {
    this.dialog = dialog;
  }

  private static OnBtnClickL create(WDNormalDialog dialog) {
    return new MoneyHelpFragmentDismissDialog(dialog);
  }

  public static OnBtnClickL newInstance(WDNormalDialog dialog) {
    return new MoneyHelpFragmentDismissDialog(dialog);
  }

  @Override
  public void onBtnClick() {
    // No fragment method runs here; the click only closes the bound dialog.
    dialog.dismiss();
  }
}
