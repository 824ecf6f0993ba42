/*
 * Item-click listener for an ActionSheetDialog that forwards each click to
 * _lambda$onNoDoubleClick$1 on the captured MoneyHelpFragment$2, adding the sheet itself ahead of
 * the click arguments.
 */
package ink.woda.laotie.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class MoneyHelpFragment$2$$Lambda$3 implements OnOperItemClickL {
    private final MoneyHelpFragment$2 arg$1;
    /**
     * The sheet whose item was clicked; capturing it lets the handler act on that sheet, since the
     * click arguments alone do not include it.
     */
    private final ActionSheetDialog arg$2;

    private MoneyHelpFragment$2$$Lambda$3(MoneyHelpFragment$2 owner, ActionSheetDialog actionSheetDialog) {
        this.arg$1 = owner;
        this.arg$2 = actionSheetDialog;
    }

    private static OnOperItemClickL get$Lambda(MoneyHelpFragment$2 owner, ActionSheetDialog actionSheetDialog) {
        return new MoneyHelpFragment$2$$Lambda$3(owner, actionSheetDialog);
    }

    public static OnOperItemClickL lambdaFactory$(MoneyHelpFragment$2 owner, ActionSheetDialog actionSheetDialog) {
        // A new listener per call, pairing one owner with one sheet.
        return new MoneyHelpFragment$2$$Lambda$3(owner, actionSheetDialog);
    }

    @Override
    @LambdaForm$Hidden
    public void onOperItemClick(AdapterView adapterView, View view, int i, long j) {
        // The sheet goes first, then the adapter view, the clicked view, the int position and the
        // long id in the order they arrived, so the handler can pick the chosen item by position.
        this.arg$1._lambda$onNoDoubleClick$1(this.arg$2, adapterView, view, i, j);
    }
}
