/*
 * Lets the user withdraw part or all of an account balance to a chosen bank card. initLayoutId
 * reads a starting balance and a card id from the fragment arguments. initData then fills the card
 * row from the cached card list, fetches cards from the server when no card id was given,
 * refreshes the balance from the server, and checks typed amounts against that balance. The
 * selected card's account id and the formatted balance string are the shared state that the text
 * watcher, the withdraw request and the card picker all read.
 */
package ink.woda.laotie.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.bean.BindingBankCards;
import ink.woda.laotie.bean.MoneyResBean;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.event.WithdrawCashBus;
import ink.woda.laotie.utils.BtnToTextListenerUtils;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.WithdrawSuccessDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Description: 工资提现页面
 */

public class WithdrawCashFragment extends BaseFragment {
    @BindView(R.id.ed_withdraw_money)
    EditText edWithdrawMoney; //输入提现金额的输入框
    @BindView(R.id.btn_withdraw_cash)
    Button btnWithdrawCash;//提现按钮
    @BindView(R.id.tv_withdraw_prompted)
    TextView tvWithdrawPrompted;//用户余额提示文字
    @BindView(R.id.rl_select_card)
    RelativeLayout rlSelectCard;//选择银行卡布局按钮
    private ImageView ivBankIcon;
    private TextView tvBankInfo;
    private TextView tvWithdrawAll;

    private String toAmount;

    /**
     * totalAmount is the balance passed in the arguments, and balance is the server value after it
     * is scaled down from hundredths.
     */
    private double totalAmount;//用户总金额
    private double balance;//余额
    /**
     * Static, so every instance of this fragment shares it; it is the two-decimal balance string
     * that the prompt, the over-limit check and the withdraw-all link all use.
     */
    private static String amountRound;//四舍五入的赋值
    private int bid;//跳转传bid ：将来确定的那张卡就是这个bid
    /**
     * Account id sent with the withdraw request, set by updateBankCardsData to whichever card is
     * shown in the row.
     */
    private int bankAccId;//其他地方传bid，就默认为卡 上那张卡
    private boolean isShow;
    private ProgressDialog progressDialog;
    /**
     * List handed to the card picker; it stays null until card data has been applied.
     */
    private ArrayList<BankCardResBean> bankCards;


    @Override
    protected int initLayoutId() {
        if (getArguments() != null) {
            String string = getArguments().getString("totalAmount");
            if (!TextUtils.isEmpty(string)) {
                totalAmount = Double.parseDouble(string);
                // The pattern always keeps two decimals, so a passed "1234.5" becomes "1234.50"
                // and "0.5" becomes "0.50".
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                amountRound = decimalFormat.format(totalAmount);
            }
            // A missing "bid" reads as 0, which the rest of the class treats as no card chosen, so
            // the default card is used.
            bid = getArguments().getInt("bid");
        }
        return R.layout.fragment_withdraw_cash;
    }

    @Override
    protected void initData() {

        progressDialog = new ProgressDialog(getActivity());

        // The card row stays unclickable until card data is applied, so the picker cannot open
        // with no list to show.
        rlSelectCard.setEnabled(false);
        rlSelectCard.setClickable(false);

        ivBankIcon = inflate.findViewById(R.id.iv_bank_icon);
        tvBankInfo = inflate.findViewById(R.id.tv_bank_info);
        tvWithdrawAll = inflate.findViewById(R.id.tv_withdraw_all);
        // Back closes the hosting activity with a slide animation and clears the cached card list
        // that initData reads first.
        setBackListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                DataResourseCache.getCache().setBankCards(null);
            }
        });

        //        先看缓存中有没有卡

        DataResourseCache cache = DataResourseCache.getCache();
        // Cached cards are shown at once. When no card id was passed (bid 0), the list is also
        // requested from the server, and that response goes through the same updateBankCardsData
        // path.
        BindingBankCards bankCards = cache.getBankCards();
        updateBankCardsData(bankCards);

        if (bid == 0) {
            requestCardsData();
        }

        // 0x44ffffff is a translucent white, which marks the button as inactive until text is
        // entered.
        btnWithdrawCash.setTextColor(0x44ffffff);
        tvWithdrawPrompted.setText(String.format("账户余额%s元", amountRound));
        // updateWith replaces amountRound with the server balance, so the value from the arguments
        // holds only until that response arrives.
        updateWith();

        // The text watcher below sets the same two backgrounds directly, so both places must name
        // the same drawables.
        BtnToTextListenerUtils.getInstance().addEditView(edWithdrawMoney)
                .setBtn(btnWithdrawCash)
                .setBtnAbleDrawBG(R.drawable.withdraw_bg)
                .setBtnUnableDrawBG(R.drawable.withdraw_bg_normal)
                .build();
        edWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Non-empty input switches the button label and makes its text opaque white (-1 is
                // 0xFFFFFFFF); empty input restores the apply label and the translucent text.
                if (!TextUtils.isEmpty(s.toString())) {

                    btnWithdrawCash.setText("确认提现");
                    btnWithdrawCash.setTextColor(-1);
                    String inputMoney = edWithdrawMoney.getText().toString().trim();
                    double inData;
                    // Input that does not parse, such as a lone ".", disables the button and
                    // leaves the prompt as it was.
                    try {
                        inData = Double.parseDouble(inputMoney);
                    } catch (NumberFormatException e) {
                        btnWithdrawCash.setEnabled(false);
                        btnWithdrawCash.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.withdraw_bg_normal));
                        return;
                    }
                    // The limit is parsed back from the formatted string. With amountRound
                    // "88.50", an input of "88.5" passes, while "88.51" shows the over-limit
                    // prompt and disables the button.
                    if (inData > Double.parseDouble(amountRound)) {
                        tvWithdrawPrompted.setText("转出金额超限");
                        btnWithdrawCash.setEnabled(false);
                        btnWithdrawCash.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.withdraw_bg_normal));
                    } else {
                        tvWithdrawPrompted.setText(String.format("账户余额%s元", amountRound));
                        btnWithdrawCash.setEnabled(true);
                        btnWithdrawCash.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.withdraw_bg));
                    }
                } else {
                    btnWithdrawCash.setText("申请提现");
                    btnWithdrawCash.setTextColor(0x44ffffff);
                }
            }
        });

        tvWithdrawAll.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Filling the field fires the watcher above, which enables the button because the
                // amount equals the limit.
                edWithdrawMoney.setText(amountRound);
            }
        });
    }

    /**
     * Applies a card list to the card row and records which card is selected. With bid 0 it shows
     * the card flagged as default; if no card is flagged, it shows the first card and flags that
     * one. With a nonzero bid it shows the card whose account id matches and flags only that card.
     * A null argument or null data changes nothing.
     */
    private void updateBankCardsData(BindingBankCards bankCards) {
        if (bankCards != null) {
            rlSelectCard.setEnabled(true);
            rlSelectCard.setClickable(true);

            BindingBankCards.DataBean data = bankCards.getData();
            if (data != null) {

                // bid为0的话，显示的是默认的那张卡
                if (bid == 0) {
                    //先去看默认卡存不存在，用标志来记录
                    boolean isExistedDefault = false;
                    Log.i("WithdrawCashFragment", "Tyranny.updateBankCardsData: 45454545454");
                    for (BankCardResBean bankCardResBean : data.getBankCards()) {
                        if (bankCardResBean.isDefaultCard()) {
                            String bankName = bankCardResBean.getBankName();
                            String picPath = bankCardResBean.getPicPath();
                            Glide.with(getActivity())
                                    .load(picPath)
                                    .into(ivBankIcon);
                            // Spaces are stripped before the last four characters are taken, so
                            // "6222 1234 5678" shows as "5678" after the bank name.
                            String accountNum = bankCardResBean.getAccountNum().replace(" ", "");
                            String lastFour = accountNum.substring(accountNum.length() - 4, accountNum.length());
                            Log.i("WithdrawCashFragment", "Tyranny.initData:default " + lastFour);
                            tvBankInfo.setText(String.format("%s(%s)", bankName, lastFour));

                            bankAccId = bankCardResBean.getBankAccountId();
                            isExistedDefault = true;
                            break;
                        }
                    }

                    // Skipped for an empty list, which leaves bankAccId and the row as they were.
                    if (!isExistedDefault && !data.getBankCards().isEmpty()) {
                        // 如果默认的卡不存在，说明每张银行卡都没有设置过默认，此时指定默认卡是第一张
                        BankCardResBean adapter = data.getBankCards().get(0);
                        String bankName = adapter.getBankName();
                        String picPath = adapter.getPicPath();
                        Glide.with(getActivity())
                                .load(picPath)
                                .into(ivBankIcon);
                        String accountNum = adapter.getAccountNum().replace(" ", "");
                        String lastFour = accountNum.substring(accountNum.length() - 4, accountNum.length());
                        Log.i("WithdrawCashFragment", "Tyranny.initData:empty " + lastFour);
                        tvBankInfo.setText(String.format("%s(%s)", bankName, lastFour));

                        bankAccId = adapter.getBankAccountId();
                        data.getBankCards().get(0).setDefaultCard(true);
                    }
                } else {
                    Log.i("WithdrawCashFragment", "Tyranny.updateBankCardsData: 1231231231");
                    //先将所有的卡Default变成false，然后根据bid找到对应的卡，设置为true
                    for (BankCardResBean bankCardResBean : data.getBankCards()) {
                        if (bankCardResBean.getBankAccountId() == bid) {
                            String bankName = bankCardResBean.getBankName();
                            Glide.with(getActivity())
                                    .load(bankCardResBean.getPicPath())
                                    .into(ivBankIcon);
                            String accountNum = bankCardResBean.getAccountNum().replace(" ", "");
                            String lastFour = accountNum.substring(accountNum.length() - 4, accountNum.length());
                            Log.i("WithdrawCashFragment", "Tyranny.initData:bid " + lastFour);
                            tvBankInfo.setText(String.format("%s(%s)", bankName, lastFour));
                            bankAccId = bankCardResBean.getBankAccountId();

                            bankCardResBean.setDefaultCard(true);
                        } else {
                            bankCardResBean.setDefaultCard(false);
                        }
                    }
                }


                // Keeps the same list whose default flags were just updated, so the picker
                // receives the current selection.
                this.bankCards = (ArrayList<BankCardResBean>) data.getBankCards();
            }
        }

    }

    /**
     * Only a zero status code is acted on; errors leave the cached view in place. The getActivity
     * check skips the update when the response arrives after the fragment has been detached.
     */
    private void requestCardsData() {
        WoDaSdk.getInstance().getAccountModule().getBankCardList(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String errorMsg, Object data) {
                if (statusCode == 0) {
                    BindingBankCards bankCards = (BindingBankCards) data;
                    if (bankCards != null && getActivity() != null) {
                        rlSelectCard.setEnabled(true);
                        rlSelectCard.setClickable(true);
                        updateBankCardsData(bankCards);
                    }
                }
            }
        });
    }

    @OnClick(R.id.btn_withdraw_cash)
    public void withdrawCash() {
        String withdrawMoney = edWithdrawMoney.getText().toString().trim();
        // Converts the typed amount to hundredths. Math.round absorbs binary floating-point error:
        // "0.29" times 100 is 28.999999999999996, which rounds to 29, where a plain cast would
        // give 28.
        double roundAmout = Double.parseDouble(withdrawMoney) * 100;
        int cashMoney = (int) Math.round(roundAmout);


        // The button is disabled while the request is pending, so a second tap cannot send a
        // duplicate withdrawal.
        progressDialog.show();
        btnWithdrawCash.setEnabled(false);

        WoDaSdk.getInstance().getAccountModule().withdraw(cashMoney, bankAccId, new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String errorMsg, Object data) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (statusCode == 0) {
                    // After success the button stays disabled. The dialog's button clears the
                    // field, closes the activity, posts WithdrawCashBus and asks the server for
                    // the new balance.
                    btnWithdrawCash.setEnabled(false);

                    WithdrawSuccessDialog successDialog = new WithdrawSuccessDialog(getActivity());
                    successDialog.title(" ")
                            .titleTextColor(0)
                            .btnNum(1)
                            .btnText("我知道了")
                            .cornerRadius(15)
                            .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue));
                    successDialog.setOnBtnClickL(new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            edWithdrawMoney.setText("");
                            successDialog.dismiss();
                            getActivity().finish();
                            RxBus.getInstance().post(new WithdrawCashBus());
                            updateWith();
                        }
                    });
                    successDialog.show();
                } else if (getActivity() != null) {
                    btnWithdrawCash.setEnabled(true);
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the balance, which the server reports in hundredths, and scales it down: 12345
     * becomes 123.45 and is formatted as "123.45". The result replaces amountRound, so later limit
     * checks and the withdraw-all link use the server value.
     */
    private void updateWith() {
        WoDaSdk.getInstance().getAccountModule().getTotalMoney(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String errorMsg, Object data) {
                if (statusCode == 0 && data != null && getActivity() != null) {
                    MoneyResBean dataBean = (MoneyResBean) data;
                    if (dataBean.getData() != null) {
                        MoneyResBean.DataBean bean = dataBean.getData();
                        balance = bean.getBalance() * 0.01;
                        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                        amountRound = decimalFormat.format(balance);
                        tvWithdrawPrompted.setText(String.format("账户余额%s元", amountRound));
                    }
                }
            }
        });
    }


    //选择银行卡
    @OnClick(R.id.rl_select_card)
    public void selectCard() {
        // Passes the current card list under "cards" and replaces the content of fl_withdraw_root
        // with the picker, tagged by its class name, sliding in with custom animations.
        SelectCardFragment fragment = new SelectCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("cards", bankCards);
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();

        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction
                .setCustomAnimations(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one)
                .replace(R.id.fl_withdraw_root, fragment, SelectCardFragment.class.getName())
                .commit();
    }


}
