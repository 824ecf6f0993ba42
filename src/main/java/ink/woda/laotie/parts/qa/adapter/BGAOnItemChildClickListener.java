package ink.woda.laotie.parts.qa.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click on a child view of a list item: parent is the list, childView the clicked view, position
 * the item's position.
 */
public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
