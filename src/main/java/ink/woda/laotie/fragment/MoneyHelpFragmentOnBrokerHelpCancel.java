/*
 * Cancel-button listener for a CallBrokerDialog that returns control to MoneyHelpFragment;
 * newInstance captures both the fragment and the dialog, so the fragment's handler receives the
 * exact dialog whose button was pressed.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.CallBrokerDialog;

 final class MoneyHelpFragmentOnBrokerHelpCancel implements OnBtnClickL {
  private final MoneyHelpFragment fragment;

  private final CallBrokerDialog dialog;

  private MoneyHelpFragmentOnBrokerHelpCancel(MoneyHelpFragment fragment,
      CallBrokerDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  private static OnBtnClickL create(MoneyHelpFragment fragment, CallBrokerDialog dialog) {
    return new MoneyHelpFragmentOnBrokerHelpCancel(fragment, dialog);
  }

  public static OnBtnClickL newInstance(MoneyHelpFragment fragment, CallBrokerDialog dialog) {
    return new MoneyHelpFragmentOnBrokerHelpCancel(fragment, dialog);
  }

  @Override
  public void onBtnClick() {
    // Nothing is dismissed here; the dialog is handed to onBrokerHelpCancel with the click.
    fragment.onBrokerHelpCancel(dialog);
  }
}
