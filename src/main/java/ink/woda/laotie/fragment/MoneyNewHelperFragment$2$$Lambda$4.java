/*
 * Carries two int values and a NormalDialog from the time the dialog is set up to the time its
 * button is pressed. On click, onBtnClick calls the captured EnrollHelpListener's
 * submitInterviewResult with those stored values.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$2$$Lambda$4 implements OnBtnClickL {
    private final EnrollHelpListener arg$1;
    private final int arg$2;
    private final int arg$3;
    private final NormalDialog arg$4;

    private MoneyNewHelperFragment$2$$Lambda$4(EnrollHelpListener owner, int firstValue, int secondValue, NormalDialog dialog) {
        this.arg$1 = owner;
        this.arg$2 = firstValue;
        this.arg$3 = secondValue;
        this.arg$4 = dialog;
    }

    private static OnBtnClickL get$Lambda(EnrollHelpListener owner, int firstValue, int secondValue, NormalDialog dialog) {
        return new MoneyNewHelperFragment$2$$Lambda$4(owner, firstValue, secondValue, dialog);
    }

    /**
     * The values are copied in at creation, so later changes to the caller's variables do not
     * reach the click. For example, lambdaFactory$(owner, 5, 2, d) makes a click call
     * owner.submitInterviewResult(5, 2, d).
     */
    public static OnBtnClickL lambdaFactory$(EnrollHelpListener owner, int firstValue, int secondValue, NormalDialog dialog) {
        return new MoneyNewHelperFragment$2$$Lambda$4(owner, firstValue, secondValue, dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // Argument order follows the fields: arg$2 goes first and arg$3 second. Swapping
        // firstValue and secondValue in lambdaFactory$ swaps them in this call too, and the
        // compiler would not catch it because both are int.
        this.arg$1.submitInterviewResult(this.arg$2, this.arg$3, this.arg$4);
    }
}
