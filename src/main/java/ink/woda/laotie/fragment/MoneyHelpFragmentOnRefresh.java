/*
 * Pull-to-refresh listener: when the SwipeRefreshLayout it is registered on fires onRefresh, the
 * MoneyHelpFragment bound by newInstance runs onRefreshData.
 */
package ink.woda.laotie.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

 final class MoneyHelpFragmentOnRefresh implements SwipeRefreshLayout.OnRefreshListener {
  private final MoneyHelpFragment fragment;

  private MoneyHelpFragmentOnRefresh(MoneyHelpFragment fragment) {
    this.fragment = fragment;
  }

  private static SwipeRefreshLayout.OnRefreshListener create(
      MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnRefresh(fragment);
  }

  public static SwipeRefreshLayout.OnRefreshListener newInstance(
      MoneyHelpFragment fragment) {
    return new MoneyHelpFragmentOnRefresh(fragment);
  }

  @Override
  public void onRefresh() {
    // The layout stays in its refreshing state until setRefreshing(false) is called; this listener
    // does not call it.
    fragment.onRefreshData();
  }
}
