/*
 * Lists the user's bank cards with one item delegate that shows each card's bank logo, its bank
 * name with the last four account digits, and a radio button marking the default card. Tapping a
 * row passes its position and bank account id to the DefaultCardClick listener.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.BankCardResModel;
import ink.woda.laotie.utils.NoDoubleClickListener;

import java.util.List;

/**
 * 银行卡列表
 */

public class SelectCardAdapter extends MultiItemTypeAdapter<BankCardResModel> {
    /**
     * Must be called before any row is tapped, because the row click calls the listener without a
     * null check.
     */
    public void setDefaultCardClick(DefaultCardClick defaultCardClick) {
        this.defaultCardClick = defaultCardClick;
    }

    private DefaultCardClick defaultCardClick;
    public SelectCardAdapter(Context context, List<BankCardResModel> datas) {
        super(context, datas);

        addItemViewDelegate(new ItemViewDelegate<BankCardResModel>() {
            // These three fields are shared by every row and overwritten on each convert, so they
            // refer only to the views of the last bound row.
            private ImageView icon;

            private TextView content;

            private RadioButton check;




            @Override
            public int getItemViewLayoutId() {
                return R.layout.view_select_item;
            }

            @Override
            public boolean isForViewType(BankCardResModel item, int position) {
                // Null items are refused here, and this is the only delegate added.
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, BankCardResModel bankCardResModel, int position) {

                BankCardResBean bankCardResBean = bankCardResModel.getCard();

                icon = (ImageView) holder.getView(R.id.icon);
                content = (TextView) holder.getView(R.id.content);
                check = (RadioButton) holder.getView(R.id.check);

                String last = "";
                String accountNum = bankCardResBean.getAccountNum();
                // Spaces are removed, then the last four characters are kept: "6222 0000 1234
                // 5678" gives "5678". This needs at least four characters after removing spaces; a
                // null or empty number leaves last empty, shown as "Bank()".
                if (!TextUtils.isEmpty(accountNum)) {
                    accountNum = accountNum.replace(" ", "");
                    last = accountNum.substring(accountNum.length() - 4, accountNum.length());
                }
                // SOURCE keeps the downloaded original image in Glide's disk cache rather than
                // resized copies.
                Glide.with(holder.getConvertView().getContext())
                        .load(bankCardResBean.getPicPath())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(icon);
                content.setText(String.format("%s(%s)", bankCardResBean.getBankName(), last));
                check.setChecked(bankCardResModel.isDefault());

                holder.getConvertView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        defaultCardClick.defaultClick(position, bankCardResBean.getBankAccountId());
                    }
                });
            }
        });
    }

    public interface DefaultCardClick{
        void defaultClick(int position, int bankAccountId);
    }
}
