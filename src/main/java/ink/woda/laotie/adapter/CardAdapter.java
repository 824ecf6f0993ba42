/*
 * Lists bank cards as rows, each with a bank icon loaded through Glide, the bank name, the last
 * four characters of the account number and a marker on the default card. Tapping a row passes its
 * position and bank account id to the DefaultCardClick given through setDefaultCardClick, which
 * has to be set before any tap.
 */
package ink.woda.laotie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.BankCardResModel;

import java.util.List;

public class CardAdapter extends MultiItemTypeAdapter<BankCardResModel> {
    private DefaultCardClick defaultCardClick;

    public void setDefaultCardClick(DefaultCardClick defaultCardClick) {
        this.defaultCardClick = defaultCardClick;
    }

    public CardAdapter(Context context, List<BankCardResModel> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<BankCardResModel>() {
            // These fields belong to the single delegate and are reassigned on each convert call,
            // so they hold only the views of the row bound last. Each is read only within the
            // convert call that set it.
            private ImageView cardIcon;
            private TextView cardNum;
            private TextView cardName;
            private ImageView ivDefault;
            private View cardCenterLine;

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_card;
            }

            @Override
            public boolean isForViewType(BankCardResModel item, int position) {
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, final BankCardResModel bankCardResModel, final int position) {
                cardIcon = holder.getView(R.id.card_icon);
                // Gives the icon a white background behind whatever image Glide loads.
                cardIcon.setBackgroundColor(0xffffffff);
                cardCenterLine = holder.getView(R.id.card_center_line);
                cardNum = holder.getView(R.id.card_num);
                cardName = holder.getView(R.id.card_name);
                ivDefault = holder.getView(R.id.iv_default);
                final BankCardResBean bankCardResBean = bankCardResModel.getCard();
                // DiskCacheStrategy.SOURCE caches the downloaded source data rather than resized
                // results.
                Glide.with(holder.getConvertView().getContext()).load(bankCardResBean.getPicPath()).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(cardIcon);
                ivDefault.setVisibility(bankCardResModel.isDefault() ? View.VISIBLE : View.GONE);
                // Spaces are stripped before the last four characters are taken, e.g. "1111 2222
                // 3333 4444" becomes "1111222233334444" and shows 尾号4444. An account number
                // shorter than four characters makes substring throw.
                String accountNum = bankCardResBean.getAccountNum().replace(" ", "");
                String substring = accountNum.substring(accountNum.length() - 4, accountNum.length());
                cardNum.setText(String.format("尾号%s", substring));
                cardName.setText(bankCardResBean.getBankName());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requires defaultCardClick to be set. The position passed is the one
                        // captured when this row was last bound.
                        defaultCardClick.defaultClick(position, bankCardResBean.getBankAccountId());
                    }
                });
            }
        });
    }

    public interface DefaultCardClick {
        void defaultClick(int pos, int bankAccountId);
    }
}
