/*
 * Shows a horizontal timeline of broker change records. Each row shows the broker's nickname, a
 * marker image chosen from the row's position and the list size, and a range from the record's
 * create time to its modify time. The context taken in onCreateViewHolder is reused in
 * onBindViewHolder for the title colors, which relies on a holder being created before any bind.
 * The constructor keeps a reference to the caller's list rather than copying it.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.TimeLineModel;

import java.util.ArrayList;

public class ChangeTimeLineAdapter extends RecyclerView.Adapter<ChangeTimeLineAdapter.TimeLineViewHolder> {
    private ArrayList<TimeLineModel> timeLineModels;
    private Context mContext;

    public ChangeTimeLineAdapter(ArrayList<TimeLineModel> timeLineModels) {
        this.timeLineModels = timeLineModels;
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for onBindViewHolder, which uses it to resolve colors.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_timeline_horizontal, parent, false);
        return new TimeLineViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        String nickName =  timeLineModels.get(position).getBrokerChangeListBean().getBrokerInfo().getNickName();
        if (!TextUtils.isEmpty(nickName)) {
            holder.textTimelineDate.setText(nickName);
        }
        // One row gets the green icon, and two rows get top then two. Three rows get top, m and
        // under. Longer lists get top, m, gray for the middle rows and under for the last, e.g.
        // with five rows positions 2 and 3 are gray. An empty list binds nothing.
        if (timeLineModels.size() == 1) {
            holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_green);
        } else if (timeLineModels.size() == 2) {
            if (position == 0) {
                holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_top);
            } else {
                holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_two);
            }
        } else if (timeLineModels.size() == 3) {
            if (position == 0) {
                holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_top);
            } else if (position == 1) {
                holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_m);
            } else {
                holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_under);
            }
        } else if (timeLineModels.size() > 3) {
            if (position == 0) {
                holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_top);
            } else if (position == 1) {
                holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_m);
            } else if (position == timeLineModels.size() - 1) {
                holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_under);
            } else {
                holder.timeMarker.setBackgroundResource(R.mipmap.icon_record_gray);
            }
        }
        String createTime = timeLineModels.get(position).getBrokerChangeListBean().getCreateTime();
        String modifyTime = timeLineModels.get(position).getBrokerChangeListBean().getModifyTime();
        // A missing or all-zero modify time means the record is still current, so the range ends
        // with 至今 (until now).
        if (TextUtils.isEmpty(modifyTime) || "0000-00-00".equals(modifyTime) || "0000/00/00".equals(modifyTime)) {
            modifyTime = "至今";
        }
        // Dashes become slashes for display. createTime is null-guarded because, unlike
        // modifyTime, it is never replaced with a fallback.
        String replaceStart = createTime == null ? null : createTime.replace("-", "/");
        String replaceEnd = modifyTime.replace("-", "/");
        // Only createTime can fail this check, because modifyTime was filled in above.
        if (!TextUtils.isEmpty(createTime) && !TextUtils.isEmpty(modifyTime)) {
            holder.textTimelineTitle.setText(replaceStart + " - " + replaceEnd);
        }
        // The first row's range is drawn darker than the rest.
        if (position == 0) {
            holder.textTimelineTitle.setTextColor(ContextCompat.getColor(mContext, R.color.deep_gray_text_color_77));
        } else {
            holder.textTimelineTitle.setTextColor(ContextCompat.getColor(mContext, R.color.light_gray_text_color_143));
        }
    }

    @Override
    public int getItemCount() {
        return timeLineModels.size();
    }

    public static class TimeLineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_timeline_date)
        TextView textTimelineDate;
        @BindView(R.id.time_marker)
        ImageView timeMarker;
        @BindView(R.id.text_timeline_title)
        TextView textTimelineTitle;

        /**
         * ButterKnife.bind fills the annotated fields through
         * ChangeTimeLineAdapter$TimeLineViewHolder_ViewBinding.
         */
        public TimeLineViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
