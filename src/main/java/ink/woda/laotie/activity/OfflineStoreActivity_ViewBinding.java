/*
 * Binds the activity's stSelect field to the st_select TabLayout and clears it again. The
 * one-argument constructor searches the window's decor view. unbind nulls target, so it may run
 * only once and a second call throws IllegalStateException.
 */
package ink.woda.laotie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class OfflineStoreActivity_ViewBinding implements Unbinder {
  private OfflineStoreActivity target;

  @UiThread
  public OfflineStoreActivity_ViewBinding(OfflineStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineStoreActivity_ViewBinding(OfflineStoreActivity target, View source) {
    this.target = target;

    target.stSelect = Utils.findRequiredViewAsType(source, R.id.st_select, "field 'stSelect'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stSelect = null;
  }
}
