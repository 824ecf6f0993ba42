/*
 * RxJava Action1 that delivers WithdrawCashBus events to MoneyHelpFragment.onWithdrawCashBus;
 * newInstance binds the fragment that handles them.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.event.WithdrawCashBus;

import rx.functions.Action1;

 final class MoneyHelpFragmentOnWithdrawCashBus implements Action1 {
  private final MoneyHelpFragment fragment;

  private MoneyHelpFragmentOnWithdrawCashBus(MoneyHelpFragment fragment) {
    this.fragment = fragment;
  }

  private static Action1 create(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnWithdrawCashBus(fragment);
  }

  public static Action1 newInstance(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnWithdrawCashBus(fragment);
  }

  @Override
  public void call(Object bus) {
    // The raw Action1 receives Object, so the cast assumes only WithdrawCashBus arrives; any other
    // type throws ClassCastException.
    fragment.onWithdrawCashBus((WithdrawCashBus) bus);
  }
}
