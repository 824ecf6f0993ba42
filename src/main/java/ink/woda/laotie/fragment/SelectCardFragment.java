/*
 * Lists the bank cards passed in the "cards" argument and lets the user mark one as default by
 * tapping it. On back, it returns to WithdrawCashFragment in fl_withdraw_root, passing the chosen
 * account id under "bid". models holds one BankCardResModel per card, filled once here and updated
 * in place by the tap handler, which then calls notifyDataSetChanged.
 */
package ink.woda.laotie.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import ink.woda.laotie.R;
import ink.woda.laotie.adapter.CardAdapter;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.BankCardResModel;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.view.ProgressDialog;

import java.util.ArrayList;

public class SelectCardFragment extends BaseFragment {
    @BindView(R.id.recycler_card_list)
    RecyclerView recyclerCardList;
    private ArrayList<BankCardResBean> cards;
    private ArrayList<BankCardResModel> models = new ArrayList<>();
    /**
     * Stays 0 until a card is tapped, so leaving without a tap sends bid 0.
     */
    private int bankAccountId;
    private ProgressDialog progressDialog;

    @Override
    protected int initLayoutId() {
        if (getArguments() != null) {
            // With no arguments, cards stays null and the list is shown empty.
            cards = getArguments().getParcelableArrayList("cards");
        }
        return R.layout.fragment_select_card;
    }

    @Override
    protected void initData() {
        progressDialog = new ProgressDialog(getActivity());
        setBackListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("bid", bankAccountId);
                // The existing WithdrawCashFragment is reused when found by tag, with its
                // arguments overwritten by the bid bundle; otherwise a new one is created with the
                // same bundle.
                if (getActivity().getSupportFragmentManager().findFragmentByTag(WithdrawCashFragment.class.getName()) != null) {
                    WithdrawCashFragment fragment = (WithdrawCashFragment) getActivity().getSupportFragmentManager().
                            findFragmentByTag(WithdrawCashFragment.class.getName());
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two)
                            .replace(R.id.fl_withdraw_root, fragment, WithdrawCashFragment.class.getName()).commit();

                } else {
                    WithdrawCashFragment fragment = new WithdrawCashFragment();
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two)
                            .replace(R.id.fl_withdraw_root, fragment, WithdrawCashFragment.class.getName()).commit();
                }
            }
        });
        recyclerCardList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CardAdapter adapter = new CardAdapter(getActivity(), models);

        if (cards != null) {
            // Cleared first so models holds exactly one entry per card, in card order.
            models.clear();
            for (BankCardResBean card : cards) {
                BankCardResModel cardResModel = new BankCardResModel(card);
                // The initial default flag is copied from the bean, so the list opens with the
                // server's default card marked.
                if (card.isDefaultCard()) {
                    cardResModel.setDefault(true);
                }
                models.add(cardResModel);
            }
        }
        recyclerCardList.setAdapter(adapter);
        // pos is the tapped row index and id its account id. Every row except pos is unflagged, so
        // exactly one is default. For example, with three cards and pos 1, the flags become false,
        // true, false and bankAccountId takes that card's id.
        adapter.setDefaultCardClick((pos, id) -> {
            for (int i = 0; i < models.size(); i++) {
                if (i == pos) {
                    models.get(i).setDefault(true);
                } else {
                    models.get(i).setDefault(false);
                }
            }
            adapter.notifyDataSetChanged();
            bankAccountId = id;
        });
    }
}
