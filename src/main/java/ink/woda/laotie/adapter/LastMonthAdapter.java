/*
 * RecyclerView adapter for last month's ranking list, built on MultiItemTypeAdapter with a single
 * item delegate. For each position the delegate reads the item's RankingListBean.RankList and
 * binds an avatar, a display name, a reward amount and a rank badge. It also hides the divider
 * under the last row. Rank 1 is styled differently from the rest, and the name view's original
 * text color is kept in its tag so recycled views can be restored.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ink.woda.laotie.R;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.LastMonthModle;
import ink.woda.laotie.bean.RankingListBean;
import ink.woda.laotie.view.GlideCricleTransform;

import java.util.List;

/**
 * desc   :上月榜单
 */
public class LastMonthAdapter extends MultiItemTypeAdapter<LastMonthModle> {
    public LastMonthAdapter(Context context, List<LastMonthModle> datas) {
        super(context, datas);


        // isForViewType returns true for every item, so all rows use item_recommend_last_month.
        addItemViewDelegate(new ItemViewDelegate<LastMonthModle>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_recommend_last_month;
            }

            @Override
            public boolean isForViewType(LastMonthModle item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, LastMonthModle baseBean, int position) {
                holder.setText(R.id.name, position + 1 + "  AAA");
                ImageView circleImageView =(ImageView) holder.getView(R.id.rank_user_head_view);
                View textView =  holder.getView(R.id.recommend_last_line);
                //最后一条数据屏蔽掉下面的分隔线
                if (position == datas.size() - 1) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }

                RankingListBean.RankList recommendRankBean = baseBean.getRankList();
                String headText = recommendRankBean.getAvataPath();
                // With no avatar path, gender 2 loads the female placeholder and any other code
                // loads the male one; every image is cropped through GlideCricleTransform.
                if (TextUtils.isEmpty(headText)) {
                    if (recommendRankBean.getGender() == 1) {
                        Glide.with(context).load(R.mipmap.img_man).transform(new GlideCricleTransform(context)).into(circleImageView);
                    } else if (recommendRankBean.getGender() == 2) {
                        Glide.with(context).load(R.mipmap.img_woman).transform(new GlideCricleTransform(context)).into(circleImageView);
                    } else {
                        Glide.with(context).load(R.mipmap.img_man).transform(new GlideCricleTransform(context)).into(circleImageView);
                    }
                } else {
                    // A non-empty path is appended as an object key to a fixed bucket host built
                    // from AliyunUploadHelper.endpoint and loaded over HTTP.
                    String fullUrl = "http://demo-bucket." + AliyunUploadHelper.endpoint + "/" + headText;
                    Glide.with(context).load(fullUrl).transform(new GlideCricleTransform(context)).into(circleImageView);
                }

                //设置姓名
                String recommendName = recommendRankBean.getRealName();
                String recommendNickName = recommendRankBean.getNickName();
                // Integer division by 100 truncates: a stored total of 12345 is shown as 123元.
                int recommendReward = recommendRankBean.getTotalAmount() / 100;//推荐奖励
                // The real name wins when present; otherwise the nickname is shown, even if it is
                // empty too.
                if (TextUtils.isEmpty(recommendName)) {
                    holder.setText(R.id.name, recommendNickName);
                } else {
                    holder.setText(R.id.name, recommendName);
                }
                //设置推荐金
                holder.setText(R.id.money, recommendReward + "元");
                //设置排名
                TextView nameView = (TextView) holder.getView(R.id.name);
                // The name's original color list is stored in the view's tag on first bind only. A
                // recycled view that last showed rank 1 in the highlight color can then get its
                // original color back when reused for a later position.
                if (nameView.getTag() == null) {
                    nameView.setTag(nameView.getTextColors());
                }
                // Position 0 gets the highlight color and a medal image in place of a number.
                // Other positions show position + 1, so position 1 shows 2, and background
                // resource 0 clears any medal left from reuse.
                if (position == 0) {
                    holder.setTextColor(R.id.name, ContextCompat.getColor(context, R.color.org_text_color));
                    holder.setText(R.id.recomend_rank, "");
                    holder.setBackgroundRes(R.id.recomend_rank, R.mipmap.icon_medal);
                } else {
                    nameView.setTextColor((ColorStateList) nameView.getTag());
                    holder.setText(R.id.recomend_rank, position + 1 + "");
                    holder.setBackgroundRes(R.id.recomend_rank, 0);
                }

            }

        });
    }
}
