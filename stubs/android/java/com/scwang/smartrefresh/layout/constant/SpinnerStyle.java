// Stand-in for SmartRefreshLayout 1.x (not served by any registry): how a header moves while
// pulled; the ordinals are the values of the srlHeaderStyle attribute (res/values/attrs_smartrefresh.xml).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
