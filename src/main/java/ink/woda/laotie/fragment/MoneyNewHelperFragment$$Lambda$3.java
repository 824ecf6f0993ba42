/*
 * Forwards AppBarLayout offset changes to the captured MoneyNewHelperFragment. lambdaFactory$
 * binds the fragment once, and every later offset notification goes straight to
 * _lambda$initCallBackAndListener$3 with the same arguments.
 */
package ink.woda.laotie.fragment;

import android.support.design.widget.AppBarLayout;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$$Lambda$3 implements AppBarLayout.OnOffsetChangedListener {
    private final MoneyNewHelperFragment arg$1;

    private MoneyNewHelperFragment$$Lambda$3(MoneyNewHelperFragment fragment) {
        this.arg$1 = fragment;
    }

    private static AppBarLayout.OnOffsetChangedListener get$Lambda(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$3(fragment);
    }

    public static AppBarLayout.OnOffsetChangedListener lambdaFactory$(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$3(fragment);
    }

    @Override
    @LambdaForm$Hidden
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset i is passed exactly as the AppBarLayout reported it, because this adapter
        // does no clamping or sign handling of its own.
        this.arg$1._lambda$initCallBackAndListener$3(appBarLayout, i);
    }
}
