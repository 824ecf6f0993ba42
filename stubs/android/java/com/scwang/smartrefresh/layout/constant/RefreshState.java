// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the states of a pull-to-refresh.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
