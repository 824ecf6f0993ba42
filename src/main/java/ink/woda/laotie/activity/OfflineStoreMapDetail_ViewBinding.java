/*
 * Binds six view fields of OfflineStoreMapDetail from its layout and releases them on unbind. The
 * one-argument constructor uses the window's decor view as the root for every lookup.
 */
package ink.woda.laotie.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

import ink.woda.laotie.R;

public class OfflineStoreMapDetail_ViewBinding implements Unbinder {
  private OfflineStoreMapDetail target;

  @UiThread
  public OfflineStoreMapDetail_ViewBinding(OfflineStoreMapDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineStoreMapDetail_ViewBinding(OfflineStoreMapDetail target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws, naming the quoted field, when the id
    // is missing or the view has a different type, so the layout must contain all six ids with
    // these types.
    target.mTexturemap = Utils.findRequiredViewAsType(source, R.id.mTexturemap, "field 'mTexturemap'", TextureMapView.class);
    target.offlineStoreName = Utils.findRequiredViewAsType(source, R.id.offline_store_name, "field 'offlineStoreName'", TextView.class);
    target.offlineStoreDistance = Utils.findRequiredViewAsType(source, R.id.offline_store_distance, "field 'offlineStoreDistance'", TextView.class);
    target.offlineStoreAddress = Utils.findRequiredViewAsType(source, R.id.offline_store_address, "field 'offlineStoreAddress'", TextView.class);
    target.routeRela = Utils.findRequiredViewAsType(source, R.id.route_rela, "field 'routeRela'", RelativeLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineStoreMapDetail target = this.target;
    // Clearing target first makes a second unbind throw. Nulling mTexturemap only drops the
    // reference; destroying the map view is left to the activity's onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTexturemap = null;
    target.offlineStoreName = null;
    target.offlineStoreDistance = null;
    target.offlineStoreAddress = null;
    target.routeRela = null;
    target.bottomView = null;
  }
}
