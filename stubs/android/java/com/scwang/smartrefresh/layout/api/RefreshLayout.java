// Stand-in for SmartRefreshLayout 1.x (not served by any registry): what refresh listeners get to
// end a refresh or a load-more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadmore();
}
