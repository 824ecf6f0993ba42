/*
 * Shows each non-null LabelModel as a CheckBox labelled with its tag name and lets the user pick
 * up to three of them. A click updates the model's selected flag and the integers list of selected
 * positions. notifyDataSetChanged then rebinds every row, so each CheckBox is reset from its
 * model. The checked-state listener only recolors the text, and getSelectedLabelPos exposes the
 * chosen positions in the order they were picked.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.BrokerLabelsResBean;
import ink.woda.laotie.bean.LabelModel;
import ink.woda.laotie.utils.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class BrokerSelectLabelAdapter extends MultiItemTypeAdapter<LabelModel> {

    SelectClickCallBack selectClickCallBack;
    /**
     * Selected adapter positions in pick order, kept in step with each LabelModel's selected flag.
     */
    private ArrayList<Integer> integers = new ArrayList<Integer>();
    /**
     * putCount and keyCount change only inside addId.
     */
    private int putCount;
    private int keyCount ;

    public BrokerSelectLabelAdapter(Context context, List<LabelModel> datas) {
        super(context, datas);
        integers.clear();
        addItemViewDelegate(new ItemViewDelegate<LabelModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_broker_label;
            }

            @Override
            public boolean isForViewType(LabelModel item, int position) {
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, final LabelModel s, final int position) {
                CheckBox view = holder.getView(R.id.check_label);
                BrokerLabelsResBean.DataBean.BrokerLabelsBean bean = s.getBean();
                view.setText(bean.getTagName());
                boolean[] check = new boolean[]{s.isSelected()};
                view.setChecked(check[0]);
                view.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        Log.i("BrokerLabelAdapter", "Tyranny.onNoDoubleClick:integers "+integers.indexOf(position));
                        Log.i("BrokerLabelAdapter", "Tyranny.onNoDoubleClick:position "+position);
                        // Toggle selection, allowing at most 3 selected labels
                        if( integers.indexOf(position)!=-1){
                            getDatas().get(position).setSelected(false);
                            // This removes by index, not by value: indexOf returns an int, so
                            // remove(int) is chosen. Passing position directly would drop whatever
                            // entry sits at that slot.
                            integers.remove(integers.indexOf(position));
                        }else {
                            if(integers.size()<3){
                                integers.add(position);
                                getDatas().get(position).setSelected(true);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The text gets one color while checked and another while unchecked.
                        view.setTextColor(isChecked?0xffff5910: 0xffbfbfbf);
                    }
                });
            }
        });
    }

    public void setSelectClickCallBack(SelectClickCallBack selectClickCallBack) {
        this.selectClickCallBack = selectClickCallBack;
    }

    public interface SelectClickCallBack {
        void selectClick(String str, int type,int pos);
    }
    /**
     * Marks a position as selected and evicts the oldest one when putCount reaches 4. After three
     * adds putCount is 3; the fourth add raises it to 4, so integers.get(0) is deselected and
     * removed, and the count drops back to 3.
     */
    private void addId(int position){

        putCount++;
        keyCount++;
        if (putCount >= 4) {
            //移除最旧的元素
            int index = integers.get(0);
            Log.i("BrokerLabelAdapter", "Tyranny.addId: "+index);
            getDatas().get(index).setSelected(false);
            integers.remove(integers.indexOf(index));
            keyCount--;
            putCount--;
        }
        //添加新的数据
        integers.add(position);
        getDatas().get(position).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later taps change what the caller holds.
     */
    public ArrayList<Integer> getSelectedLabelPos(){
        return integers;
    }
}
