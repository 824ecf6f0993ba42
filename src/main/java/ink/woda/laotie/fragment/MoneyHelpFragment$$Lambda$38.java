/*
 * Dialog key listener that sends every key event to the static MoneyHelpFragment._lambda$null$8.
 */
package ink.woda.laotie.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MoneyHelpFragment$$Lambda$38 implements DialogInterface.OnKeyListener {
    /**
     * It captures nothing, so one shared instance serves every caller.
     */
    private static final MoneyHelpFragment$$Lambda$38 instance = new MoneyHelpFragment$$Lambda$38();

    private MoneyHelpFragment$$Lambda$38() {
    }

    public static DialogInterface.OnKeyListener lambdaFactory$() {
        // Always the same object; callers must not rely on getting distinct listeners.
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Under the Android OnKeyListener contract, returning true marks the key event as consumed
        // so the dialog does not act on it.
        return MoneyHelpFragment._lambda$null$8(dialogInterface, i, keyEvent);
    }
}
