// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the load-more footer, a line
// of text under the content.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {
    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#666666"));
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setLoading(false);
    }

    public void setLoading(boolean loading) {
        setText(loading ? "正在加载..." : "上拉加载更多");
    }
}
