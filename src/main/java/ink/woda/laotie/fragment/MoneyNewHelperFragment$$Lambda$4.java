/*
 * Connects a pull-to-refresh trigger to MoneyNewHelperFragment. lambdaFactory$ binds the fragment,
 * and each onRefresh call goes to _lambda$initCallBackAndListener$4.
 */
package ink.woda.laotie.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

final class MoneyNewHelperFragment$$Lambda$4 implements OnRefreshListener {
    private final MoneyNewHelperFragment arg$1;

    private MoneyNewHelperFragment$$Lambda$4(MoneyNewHelperFragment fragment) {
        this.arg$1 = fragment;
    }

    private static OnRefreshListener get$Lambda(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$4(fragment);
    }

    public static OnRefreshListener lambdaFactory$(MoneyNewHelperFragment fragment) {
        return new MoneyNewHelperFragment$$Lambda$4(fragment);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The RefreshLayout that fired is handed along, so the fragment method works on the same
        // layout that started the refresh.
        this.arg$1._lambda$initCallBackAndListener$4(refreshLayout);
    }
}
