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
  public ChangeTimeLineAdapter$TimeLineViewHolder_ViewBinding(ChangeTimeLineAdapter.TimeLineViewHolder target, View source) {
    this.target = target;

    target.textTimelineDate = Utils.findRequiredViewAsType(source, R.id.text_timeline_date, "field 'textTimelineDate'", TextView.class);
    target.timeMarker = Utils.findRequiredViewAsType(source, R.id.time_marker, "field 'timeMarker'", ImageView.class);
    target.textTimelineTitle = Utils.findRequiredViewAsType(source, R.id.text_timeline_title, "field 'textTimelineTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeTimeLineAdapter.TimeLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTimelineDate = null;
    target.timeMarker = null;
    target.textTimelineTitle = null;
  }
}
