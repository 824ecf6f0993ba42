// Stand-in for SmartRefreshLayout 1.x (not served by any registry): a pull-to-refresh header view
// told by SmartRefreshLayout how far it is pulled and which state the refresh is in.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    /** Translate: the header slides down with the content; FixedBehind: it stays put behind it. */
    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    boolean isSupportHorizontalDrag();

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** percent is offset / headHeight while the finger pulls down. */
    void onPullingDown(float percent, int offset, int headHeight, int extendHeight);

    /** percent is offset / headHeight while the header goes back after the finger is lifted. */
    void onReleasing(float percent, int offset, int headHeight, int extendHeight);

    void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight);

    /** Returns how many ms the header stays after the refresh ends. */
    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
