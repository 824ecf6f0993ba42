/*
 * RxJava Action1 that delivers RequestSubsidyBus events to MoneyHelpFragment.onRequestSubsidyBus;
 * newInstance binds the fragment that receives them.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.event.RequestSubsidyBus;

import rx.functions.Action1;

 final class MoneyHelpFragmentOnRequestSubsidyBus implements Action1 {
  private final MoneyHelpFragment fragment;

  private MoneyHelpFragmentOnRequestSubsidyBus(MoneyHelpFragment fragment) {
    this.fragment = fragment;
  }

  private static Action1 create(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnRequestSubsidyBus(fragment);
  }

  public static Action1 newInstance(MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnRequestSubsidyBus(fragment);
  }

  @Override
  public void call(Object bus) {
    // The raw Action1 receives Object, so this cast assumes the subscribed stream emits only
    // RequestSubsidyBus; any other type throws ClassCastException.
    fragment.onRequestSubsidyBus((RequestSubsidyBus) bus);
  }
}
