/*
 * Closes the captured flyco NormalDialog when its button is pressed. lambdaFactory$ binds the
 * dialog, and onBtnClick only dismisses it.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class MoneyNewHelperFragment$2$$Lambda$3 implements OnBtnClickL {
    private final NormalDialog arg$1;

    private MoneyNewHelperFragment$2$$Lambda$3(NormalDialog dialog) {
        this.arg$1 = dialog;
    }

    private static OnBtnClickL get$Lambda(NormalDialog dialog) {
        return new MoneyNewHelperFragment$2$$Lambda$3(dialog);
    }

    public static OnBtnClickL lambdaFactory$(NormalDialog dialog) {
        return new MoneyNewHelperFragment$2$$Lambda$3(dialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onBtnClick() {
        // No EnrollHelpListener is captured here, so this button closes the dialog without
        // reporting anything back.
        this.arg$1.dismiss();
    }
}
