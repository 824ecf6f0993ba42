/*
 * Connects the fragment's recyclerStoreList field to the recycler_store_list view on construction
 * and clears it again in unbind.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class OfflineStoreListFragment_ViewBinding implements Unbinder {
  private OfflineStoreListFragment target;

  @UiThread
  public OfflineStoreListFragment_ViewBinding(OfflineStoreListFragment target, View source) {
    this.target = target;

    target.recyclerStoreList = Utils.findRequiredViewAsType(source, R.id.recycler_store_list, "field 'recyclerStoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineStoreListFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerStoreList = null;
  }
}
