/*
 * Button listener that dismisses the fragment's selectCardDialog, reached through
 * parent.outer.fragment, and does nothing else.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

class MoneyNewHelperFragment$4$1$1 implements OnBtnClickL {
    final MoneyNewHelperFragment$4$1 parent;

    MoneyNewHelperFragment$4$1$1(MoneyNewHelperFragment$4$1 $outer) {
        this.parent = $outer;
    }

    @Override // com.flyco.dialog.listener.OnBtnClickL
    public void onBtnClick() {
        this.parent.outer.fragment.selectCardDialog.dismiss();
    }
}
