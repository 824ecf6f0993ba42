/*
 * Looks up the required txt_wd_desc TextView for AboutWDDetailFragment, throwing if the layout
 * lacks it, and nulls that field on unbind.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class AboutWDDetailFragment_ViewBinding implements Unbinder {
  private AboutWDDetailFragment target;

  @UiThread
  public AboutWDDetailFragment_ViewBinding(AboutWDDetailFragment target, View source) {
    this.target = target;

    target.txt_wd_desc = Utils.findRequiredViewAsType(source, R.id.txt_wd_desc, "field 'txt_wd_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutWDDetailFragment target = this.target;
    // target is nulled on the first unbind, so any repeat call throws instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_wd_desc = null;
  }
}
