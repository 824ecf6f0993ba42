/*
 * ArrayAdapter for a list on the job detail screen that marks one row as selected. getView lets
 * ArrayAdapter build or reuse the row, then styles it by comparing its position with the public
 * selectIndex field. The selected row gets an image background, full opacity and darker text; the
 * other rows get a black background at 60% alpha and lighter text.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ink.woda.laotie.R;

import java.util.List;

/**
 * 岗位详情  ListView适配器
 */

public class JobDetailListViewAdapter <T> extends ArrayAdapter {

    /**
     * Position of the highlighted row. It starts at 0, so the first row begins selected. It is
     * read only in getView, so a change shows only once rows are bound again.
     */
    public int selectIndex = 0;

    public JobDetailListViewAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List objects) {
        super(context, resource, objects);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getPosition(@Nullable Object item) {
        return super.getPosition(item);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        //设置选中颜色
        convertView = super.getView(position, convertView, parent);
        // Both branches set background, alpha and text color, because a recycled convertView may
        // still carry the other state.
        if (convertView != null) {
            if (selectIndex == position) {
                convertView.setBackgroundResource(R.mipmap.icon_switch_bg);
                convertView.setAlpha(1f);
                // The row view must contain a TextView with id tv_detail_item, otherwise
                // setTextColor throws on null.
                TextView itemTextView = (TextView) convertView.findViewById(R.id.tv_detail_item);
                itemTextView.setTextColor(Color.parseColor("#333333"));
            } else {
                convertView.setBackgroundColor(Color.parseColor("#000000"));
                convertView.setAlpha(0.6f);
                TextView itemTextView = (TextView) convertView.findViewById(R.id.tv_detail_item);
                itemTextView.setTextColor(Color.parseColor("#4d4d4d"));
            }
        }

        return convertView;
    }
}
