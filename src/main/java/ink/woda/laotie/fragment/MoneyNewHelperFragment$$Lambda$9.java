/*
 * Forwards a button press to MoneyNewHelperFragment's _lambda$complainDialog$8. lambdaFactory$
 * captures only the fragment, so no dialog reference travels with the click.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$$Lambda$9 implements OnBtnClickL {
    private final MoneyNewHelperFragment arg$1;

    private MoneyNewHelperFragment$$Lambda$9(MoneyNewHelperFragment fragment) {
        this.arg$1 = fragment;
    }

    private static OnBtnClickL get$Lambda(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$9(fragment);
    }

    public static OnBtnClickL lambdaFactory$(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$9(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // The call takes no arguments, so the fragment method gets no handle on the dialog from
        // this listener.
        this.arg$1._lambda$complainDialog$8();
    }
}
