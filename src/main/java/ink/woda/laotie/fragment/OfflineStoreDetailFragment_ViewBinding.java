/*
 * Fills the fragment's two @BindView text fields from the root view and clears them on unbind;
 * findRequiredViewAsType looks up each id and casts it to TextView.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class OfflineStoreDetailFragment_ViewBinding implements Unbinder {
  private OfflineStoreDetailFragment target;

  @UiThread
  public OfflineStoreDetailFragment_ViewBinding(OfflineStoreDetailFragment target, View source) {
    this.target = target;

    target.tvStoreDetailName = Utils.findRequiredViewAsType(source, R.id.tv_store_detail_name, "field 'tvStoreDetailName'", TextView.class);
    target.tvStoreExactlyAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_exactly_address, "field 'tvStoreExactlyAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineStoreDetailFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreDetailName = null;
    target.tvStoreExactlyAddress = null;
  }
}
