/*
 * Button listener that closes the fragment's selectCardDialog and then calls applyOldSubsidy.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

class MoneyNewHelperFragment$4$1$2 implements OnBtnClickL {
    final MoneyNewHelperFragment$4$1 parent;

    MoneyNewHelperFragment$4$1$2(MoneyNewHelperFragment$4$1 $outer) {
        this.parent = $outer;
    }

    @Override // com.flyco.dialog.listener.OnBtnClickL
    public void onBtnClick() {
        // The dialog is dismissed before applyOldSubsidy runs.
        this.parent.outer.fragment.selectCardDialog.dismiss();
        this.parent.outer.fragment.applyOldSubsidy();
    }
}
