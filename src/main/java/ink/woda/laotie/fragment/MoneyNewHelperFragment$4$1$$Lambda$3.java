/*
 * Button listener that forwards a click to _lambda$onResponse$0 on the MoneyNewHelperFragment$4$1
 * instance it holds, passing along the WDNormalDialog captured with it.
 */
package ink.woda.laotie.fragment;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.view.WDNormalDialog;

final class MoneyNewHelperFragment$4$1$$Lambda$3 implements OnBtnClickL {
    private final MoneyNewHelperFragment$4$1 outer;
    private final WDNormalDialog dialog;

    private MoneyNewHelperFragment$4$1$$Lambda$3(MoneyNewHelperFragment$4$1 outer, WDNormalDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    private static OnBtnClickL get$Lambda(MoneyNewHelperFragment$4$1 outer, WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$4$1$$Lambda$3(outer, dialog);
    }

    /**
     * Both references are fixed at creation, so the handler always receives the same dialog the
     * listener was built with.
     */
    public static OnBtnClickL lambdaFactory$(MoneyNewHelperFragment$4$1 outer, WDNormalDialog dialog) {
        return new MoneyNewHelperFragment$4$1$$Lambda$3(outer, dialog);
    }

    @Override // com.flyco.dialog.listener.OnBtnClickL
    public void onBtnClick() {
        this.outer._lambda$onResponse$0(this.dialog);
    }
}
