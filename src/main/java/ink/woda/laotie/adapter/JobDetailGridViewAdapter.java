/*
 * Shows a list of key/value labels as a two-cell grid, with each bean filling two neighbouring
 * cells. Even positions show the key, right-aligned in dark text, and odd positions show the
 * value, left-aligned in the accent color, so position / 2 picks the bean and position % 2 picks
 * the side. Each cell is built fresh on every call, because convertView is never reused.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import ink.woda.laotie.bean.RecruitLableBean;
import ink.woda.laotie.utils.DensityUtil;

import java.util.List;

public class JobDetailGridViewAdapter extends BaseAdapter {
    private Context context;
    List<RecruitLableBean> recruitLableBeens;
    int selectIndex;

    public void setRecruitLableBeens(List<RecruitLableBean> recruitLableBeens) {
        this.recruitLableBeens = recruitLableBeens;
    }

    public JobDetailGridViewAdapter(Context context, List<RecruitLableBean> recruitLableBeens) {
        this.context = context;
        this.recruitLableBeens=recruitLableBeens;
    }

    @Override
    public int getCount() {
        // Two cells per bean: 3 beans give 6 positions, 0–5.
        return recruitLableBeens.size()*2;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = new LinearLayout(context);
        TextView button = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 42));
        // A null bean gives an empty white-less LinearLayout, which keeps the grid's cell count
        // intact; position 5 maps to bean 2, value side.
        if(recruitLableBeens.get(position/2)!=null){
            if (position%2==0){
                // Margins are raw pixels, and the 42 cell height is in dp.
                layoutParams.rightMargin=80;
                button.setText(recruitLableBeens.get(position/2).getKey().trim());
                button.setTextColor(Color.parseColor("#333333"));
                button.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            }else {
                layoutParams.leftMargin=55;
                button.setText(recruitLableBeens.get(position/2).getValue().trim());
                button.setTextColor(Color.parseColor("#fe6f18"));
                button.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
            }
            button.setTextSize(16f);
            layoutParams.gravity=Gravity.CENTER;
            button.setLayoutParams(layoutParams);
            linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));

            linearLayout.addView(button);
        }

        return linearLayout;
    }
}
