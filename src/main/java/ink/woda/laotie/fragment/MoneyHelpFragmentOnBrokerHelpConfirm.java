/*
 * Confirm-button listener for a CallBrokerDialog: newInstance captures the fragment, the dialog
 * and a BrokerInfoResBean, and a click forwards the dialog and that bean to
 * MoneyHelpFragment.onBrokerHelpConfirm.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.view.CallBrokerDialog;

 final class MoneyHelpFragmentOnBrokerHelpConfirm implements OnBtnClickL {
  private final MoneyHelpFragment fragment;

  private final CallBrokerDialog dialog;

  /**
   * Broker data fixed at construction; the same object reference is passed on every click, so any
   * change made to it before a click is seen by the handler.
   */
  private final BrokerInfoResBean bean;

  private MoneyHelpFragmentOnBrokerHelpConfirm(MoneyHelpFragment fragment, CallBrokerDialog dialog,
      BrokerInfoResBean bean) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.bean = bean;
  }

  private static OnBtnClickL create(MoneyHelpFragment fragment, CallBrokerDialog dialog,
      BrokerInfoResBean bean) {
    return new MoneyHelpFragmentOnBrokerHelpConfirm(fragment, dialog, bean);
  }

  public static OnBtnClickL newInstance(MoneyHelpFragment fragment, CallBrokerDialog dialog,
      BrokerInfoResBean bean) {
    return new MoneyHelpFragmentOnBrokerHelpConfirm(fragment, dialog, bean);
  }

  @Override
  public void onBtnClick() {
    fragment.onBrokerHelpConfirm(dialog, bean);
  }
}
