/*
 * Shows the user's recommended friends in a RecyclerView list through a single item delegate that
 * handles every row. For each MyRecommendModel it unwraps the nested recommendation bean, fills in
 * name and phone, and picks the status and reward text from the recommendation status code.
 */
package ink.woda.laotie.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.MyRecommendModel;
import ink.woda.laotie.bean.RecommendListBean;

import java.util.List;

/**
 * 我的推荐数据适配器
 */
public class MyRecommendAdapter extends MultiItemTypeAdapter<MyRecommendModel> {

    /**
     * 构造方法
     */
    public MyRecommendAdapter(Context context, List<MyRecommendModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<MyRecommendModel>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_my_recommend;
            }

            @Override
            public boolean isForViewType(MyRecommendModel item, int position) {
                // Always true, so this one delegate and its layout serve every item in the list.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, MyRecommendModel myRecommendModel, int position) {
                RecommendListBean.DataBean.MyRecommListBean myRecommListBean = myRecommendModel.getMyRecommListBean();
                holder.setText(R.id.my_friend_name, myRecommListBean.getName());
                holder.setText(R.id.my_f_phone, myRecommListBean.getPhone());
                int recomStatus = myRecommListBean.getRecomStatus();
                // Only 0, 1 and 2 set text; any other status leaves the status and money views
                // showing whatever a recycled row last held.
                switch (recomStatus) {
                    case 0:
                    case 1:
                        holder.setText(R.id.my_friend_status, "未入职");
                        // The stored money is divided by 100 with long integer division before 元
                        // is appended, so 1050 shows as 10 and 99 as 0.
                        holder.setText(R.id.my_friend_money, "好友入职即可领取"
                                + String.valueOf(myRecommListBean.getRecomMoney() / 100L) + "元");
                        break;
                    case 2:
                        holder.setText(R.id.my_friend_status, "已入职");
                        holder.setText(R.id.my_friend_money, "推荐费" +
                                String.valueOf(myRecommListBean.getRecomMoney() / 100L) + "元已发放");
                        break;
                    default:
                        break;
                }
            }
        });

    }

}
