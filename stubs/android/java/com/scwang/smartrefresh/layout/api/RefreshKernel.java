// Stand-in for SmartRefreshLayout 1.x (not served by any registry): what the layout offers its
// header once the header is in place.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    /** Paints the strip behind the header in this colour (0 leaves it clear). */
    void requestDrawBackgoundForHeader(int backgroundColor);
}
