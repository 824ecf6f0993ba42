/*
 * Button-click listener that calls _lambda$onNoDoubleClick$0 on the MoneyHelpFragment$2 instance
 * it captured, with no arguments.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MoneyHelpFragment$2$$Lambda$2 implements OnBtnClickL {
    /**
     * The owner whose method runs on click; it is fixed at construction.
     */
    private final MoneyHelpFragment$2 arg$1;

    private MoneyHelpFragment$2$$Lambda$2(MoneyHelpFragment$2 owner) {
        this.arg$1 = owner;
    }

    private static OnBtnClickL get$Lambda(MoneyHelpFragment$2 owner) {
        return new MoneyHelpFragment$2$$Lambda$2(owner);
    }

    public static OnBtnClickL lambdaFactory$(MoneyHelpFragment$2 owner) {
        // A new listener per call, each bound to the given owner.
        return new MoneyHelpFragment$2$$Lambda$2(owner);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // No dialog is passed, so the owner must reach any dialog by its own state.
        this.arg$1._lambda$onNoDoubleClick$0();
    }
}
