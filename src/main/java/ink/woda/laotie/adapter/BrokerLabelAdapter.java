/*
 * Adapts a list of LabelModel items to a RecyclerView through a single item delegate, registered
 * in the constructor, that supplies the item_label layout for each row.
 */
package ink.woda.laotie.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.LabelModel;

import java.util.List;

public class BrokerLabelAdapter extends MultiItemTypeAdapter<LabelModel> {
    public BrokerLabelAdapter(Context context, List<LabelModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<LabelModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_label;
            }

            @Override
            public boolean isForViewType(LabelModel item, int position) {
                // The delegate claims every non-null item, whatever its position.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, LabelModel labelModel, int position) {

            }
        });
    }
}
