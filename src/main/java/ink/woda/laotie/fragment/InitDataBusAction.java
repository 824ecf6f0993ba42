/*
 * RxJava Action1 that casts each item it is called with to WithdrawCashBus and passes it to the
 * fragment's onWithdrawCash.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.event.WithdrawCashBus;

import rx.functions.Action1;

final class InitDataBusAction implements Action1 {
    private final MoneyNewHelperFragment fragment;
    private InitDataBusAction(MoneyNewHelperFragment fragment) {this.fragment=fragment;}

    private static Action1 getLambda(MoneyNewHelperFragment fragment) { return new InitDataBusAction(fragment); }

    public static Action1 create(MoneyNewHelperFragment fragment) { return new InitDataBusAction(fragment); }

    @Override
    public void call(Object object) {
        fragment.onWithdrawCash((WithdrawCashBus) object);
    }
}
