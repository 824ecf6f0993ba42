/*
 * Handles an apply request from the subsidy order list. It records the order's bid and rid on the
 * fragment and, if the fragment's ID-upload check passes, fetches the user's bank cards from the
 * account module. With at least one approved card, it fills the fragment's card model list, marks
 * the default card and its account id, and shows the fragment's card-selection dialog with the
 * fragment's cancel, confirm and default-card listeners. With no approved card, it shows either a
 * wait-for-review notice or a prompt that leads to the add-card page.
 */
package ink.woda.laotie.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.adapter.OldSubsidyOrderAdapter;
import ink.woda.laotie.adapter.SelectCardAdapter;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.BankCardResModel;
import ink.woda.laotie.bean.BindingBankCards;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.WDNormalDialog;

import java.util.List;

/**
 * Set on the order adapter as its callback; it keeps no state of its own and writes everything to
 * the fragment.
 */
class OldSubsidyApplyListener implements OldSubsidyOrderAdapter.OldSubsidyCallBack {

    final MoneyNewHelperFragment fragment;

    OldSubsidyApplyListener(MoneyNewHelperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOldSubsidyApply(String bid, String rid) {
        // The ids are saved before the check, so they stay on the fragment even when the check
        // fails and nothing else runs.
        fragment.bid = bid;
        fragment.rid = rid;
        if (fragment.checkUserUploadIdStatus()) {
            // The list is emptied before the request, so cards from an earlier apply are not
            // listed twice when this reply adds them.
            fragment.bankCardResModels.clear();
            if(fragment.progressDialog != null) fragment.progressDialog.show();
            WoDaSdk.getInstance().getAccountModule().getBankCardList((errorCode, message, data) -> {
                // The spinner is closed on every reply, success or error, and the reply is then
                // processed either way.
                if(fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                if(errorCode == 0) {
                    BindingBankCards bankCardses = (BindingBankCards) data;
                    // A null body or null data ends the reply with no dialog.
                    if(bankCardses != null) {
                        BindingBankCards.DataBean dataBean = bankCardses.getData();
                        if(dataBean != null) {
                            List<BankCardResBean> bindingCards = dataBean.getBankCards();
                            List<BankCardResBean> unBindingCards = dataBean.getBankCardsChecking();
                            // Only approved cards fill the selection list; cards still under
                            // review only decide which notice to show.
                            if(bindingCards != null && bindingCards.size() > 0) {
                                for(BankCardResBean bankCard : bindingCards) {
                                    BankCardResModel model = new BankCardResModel(bankCard);
                                    // Each card flagged as default sets bankAccountId. With two
                                    // flagged cards the later one wins, and with none the field
                                    // keeps whatever value it had.
                                    if(bankCard.isDefaultCard()) {
                                        model.setDefault(true);
                                        fragment.bankAccountId = bankCard.getBankAccountId();
                                    }
                                    fragment.bankCardResModels.add(model);
                                }
                                // The fragment's select-card dialog is configured again on each
                                // apply, with new instances of the fragment's inner cancel and
                                // confirm listener classes.
                                fragment.selectCardDialog
                                        .contentGravity(Gravity.CENTER)
                                        .btnNum(2)
                                        .btnText("取消", "确定")
                                        .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue), ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                                        .cornerRadius(10)
                                        .setOnBtnClickL(fragment.new SelectCardCancelListener(), fragment.new SelectCardConfirmListener());
                                // The list view is taken from the dialog only after it is shown,
                                // then given a vertical layout and a new adapter over the model
                                // list filled above.
                                fragment.selectCardDialog.show();
                                RecyclerView recyclerBankCard = fragment.selectCardDialog.getRecyclerBankCard();
                                recyclerBankCard.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                                SelectCardAdapter adapter = new SelectCardAdapter(fragment.getActivity(), fragment.bankCardResModels);
                                recyclerBankCard.setAdapter(adapter);
                                adapter.setDefaultCardClick(fragment.new DefaultCardClickListener(adapter));
                            }else if((bindingCards == null || bindingCards.size() <= 0) && (unBindingCards != null && unBindingCards.size() > 0)) {
                                // cards are uploaded but still under review
                                WDNormalDialog normalDialog = new WDNormalDialog(fragment.getActivity());
                                // One-button notice; its only button just dismisses it.
                                normalDialog.content("宝宝, 银行卡审核通过就可以领了~")
                                        .cornerRadius(10)
                                        .btnNum(1)
                                        .btnText(fragment.getString(R.string.i_know))
                                        .contentGravity(Gravity.CENTER)
                                        .isTitleShow(false)
                                        .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                                        .setOnBtnClickL(normalDialog::dismiss);
                                normalDialog.show();
                            }else if(bindingCards == null || bindingCards.size() <= 0) {
                                // no card at all: ask the user to upload one
                                WDNormalDialog normalDialog = new WDNormalDialog(fragment.getActivity());
                                // Reached whenever there is no approved card and no card under
                                // review, since the earlier branches cover every other case.
                                normalDialog.content("宝宝, 先上传银行卡呗~")
                                        .cornerRadius(10)
                                        .btnNum(2)
                                        .btnText("取消","立即上传")
                                        .contentGravity(Gravity.CENTER)
                                        .isTitleShow(false)
                                        .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue), ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                                        .setOnBtnClickL(normalDialog::dismiss, () -> {
                                            // Upload button: closes the prompt and opens the
                                            // detail screen on the add-bank-card page with the
                                            // same slide transition.
                                            normalDialog.dismiss();
                                            Intent add = new Intent(fragment.getActivity(), MyDetailActivity.class);
                                            add.putExtra("fragmentkey", FragmentKey.AddBankCardFragment);
                                            fragment.startActivity(add);
                                            fragment.getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
                                        });
                                normalDialog.show();
                            }
                        }
                    }

                }else {
                    // Non-zero error code: generic server-error toast. No dialog opens, and the
                    // card list stays empty after the clear above.
                    RunUIToastUtils.setToast(R.string.server_error);
                }
            });
        }

    }
}
