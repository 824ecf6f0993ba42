/*
 * Binds the three views of ChangeTimeLineAdapter.TimeLineViewHolder to their ids in the item
 * layout and clears them again on unbind. findRequiredViewAsType throws if a view is missing or
 * has the wrong type, and names the field in its message.
 */
package ink.woda.laotie.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class ChangeTimeLineAdapter$TimeLineViewHolder_ViewBinding implements Unbinder {
  private ChangeTimeLineAdapter.TimeLineViewHolder target;

  @UiThread
  public ChangeTimeLineAdapter$TimeLineViewHolder_ViewBinding(
      ChangeTimeLineAdapter.TimeLineViewHolder target, View source) {
    this.target = target;

    // Writes straight into the holder's fields, which is why those fields are not private.
    target.timeMarker = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'timeMarker'", ImageView.class);
    target.textTimelineDate = Utils.findRequiredViewAsType(source, R.id.text_timeline_date, "field 'textTimelineDate'", TextView.class);
    target.textTimelineTitle = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'textTimelineTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTimeLineAdapter.TimeLineViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeMarker = null;
    target.textTimelineDate = null;
    target.textTimelineTitle = null;
  }
}
