// Stand-in for base-rvadapter (not served by any registry): one kind of row of a
// MultiItemTypeAdapter, its layout and how an item is bound to it.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
