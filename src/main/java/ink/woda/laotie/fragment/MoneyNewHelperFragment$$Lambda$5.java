/*
 * Forwards View clicks to MoneyNewHelperFragment. lambdaFactory$ binds the fragment, and every
 * click on a view using this listener calls _lambda$initCallBackAndListener$5.
 */
package ink.woda.laotie.fragment;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$$Lambda$5 implements View.OnClickListener {
    private final MoneyNewHelperFragment arg$1;

    private MoneyNewHelperFragment$$Lambda$5(MoneyNewHelperFragment fragment) {
        this.arg$1 = fragment;
    }

    private static View.OnClickListener get$Lambda(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$5(fragment);
    }

    public static View.OnClickListener lambdaFactory$(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$5(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The clicked View is passed through, so one fragment method can tell apart any views that
        // share this listener.
        this.arg$1._lambda$initCallBackAndListener$5(view);
    }
}
