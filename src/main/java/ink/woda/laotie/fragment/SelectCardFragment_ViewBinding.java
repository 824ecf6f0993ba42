/*
 * Looks up SelectCardFragment's recycler_card_list in the root view, assigns it to
 * recyclerCardList, and clears it again in unbind(). The lookup fails if the view is missing or of
 * another type.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class SelectCardFragment_ViewBinding implements Unbinder {
  private SelectCardFragment target;

  @UiThread
  public SelectCardFragment_ViewBinding(SelectCardFragment target, View source) {
    this.target = target;

    target.recyclerCardList = Utils.findRequiredViewAsType(source, R.id.recycler_card_list, "field 'recyclerCardList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCardFragment target = this.target;
    // A second unbind() call throws here, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCardList = null;
  }
}
