/*
 * Shows the details of one bound bank card and lets the user unbind it. initData reads the card
 * held by DataTransferHelper, masks its number, and picks a background color from the bank name;
 * for some banks it also picks an icon. The back arrow and a successful unbind both replace this
 * fragment with MyBankcardFragment in my_frament_container, passing false as the last
 * switchFragment argument. Unbinding goes through a two-button confirm dialog. The isclickRelese
 * flag keeps a second confirm tap from sending another request while one is pending.
 */
package ink.woda.laotie.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.BankCardResBean;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.WDNormalDialog;

import rx.Subscription;

/**
 * 类的用途 银行卡详情
 */
public class BindBankDetailFragment extends BaseFragment {
    @BindView(R.id.tv_banck_name)
    TextView tv_banck_name;
    @BindView(R.id.tv_banck_number)
    TextView tv_banck_number;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.rel_card_detail_bg)
    RelativeLayout rel_card_detail_bg;
    /**
     * Card shown on this screen, read on each initData call. It stays null when DataTransferHelper
     * has none; then the views keep their layout defaults and confirming an unbind only closes the
     * dialog.
     */
    BankCardResBean bankCardResBean;
    private Subscription rxSbscription;
    /**
     * True from the moment an unbind request is sent until its callback runs, whatever the status.
     * While it is true, further taps on the confirm button do nothing.
     */
    private boolean isclickRelese = false;

    /**
     * 初始化布局
     */
    @Override
    protected int initLayoutId() {
        return R.layout.bind_bank_card_detail;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        bankCardResBean = DataTransferHelper.getBankCardResBean();
        if (bankCardResBean != null) {
            tv_banck_name.setText(bankCardResBean.getBankName());
            // Spaces are stripped before slicing so the last four characters are digits, not a
            // separator. The number needs at least four characters after stripping, or substring
            // throws. Example: "6222 0000 1234 5678" becomes "6222000012345678", the slice is
            // "5678", and the view shows "**** **** **** 5678".
            String replace = bankCardResBean.getAccountNum().replace(" ", "");
            String substring = replace.substring(replace.length() - 4, replace.length());
            tv_banck_number.setText("**** **** **** " + substring);
            // Branches are tested top to bottom, and only the first bank-name substring that
            // matches applies. A name matching none keeps the layout's default background and
            // icon. Only four branches also set the icon, so the other banks keep whatever image
            // iv_bank has from the layout.
            if (bankCardResBean.getBankName().contains("工商")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#d54e61"));
            } else if (bankCardResBean.getBankName().contains("光大")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#6d4c86"));
            } else if (bankCardResBean.getBankName().contains("广发")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#d54e61"));
            } else if (bankCardResBean.getBankName().contains("华夏")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#d54e61"));
            } else if (bankCardResBean.getBankName().contains("建设")) {
                iv_bank.setImageResource(R.mipmap.jh);
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#4a6295"));
            } else if (bankCardResBean.getBankName().contains("交通")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#4a6295"));
            } else if (bankCardResBean.getBankName().contains("民生")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#009882"));
            } else if (bankCardResBean.getBankName().contains("农业")) {
                iv_bank.setImageResource(R.mipmap.nh);
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#009882"));
            } else if (bankCardResBean.getBankName().contains("兴业")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#4a6295"));
            } else if (bankCardResBean.getBankName().contains("上海银行")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#d9a84a"));
            } else if (bankCardResBean.getBankName().contains("中国银行")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#d54e61"));
            } else if (bankCardResBean.getBankName().contains("邮政")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#009882"));
            } else if (bankCardResBean.getBankName().contains("浦发")) {
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#4a6295"));
            } else if (bankCardResBean.getBankName().contains("招商")) {
                iv_bank.setImageResource(R.mipmap.zs);
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#d54e61"));
            } else if (bankCardResBean.getBankName().contains("中信")) {
                iv_bank.setImageResource(R.mipmap.zhongxin);
                rel_card_detail_bg.setBackgroundColor(Color.parseColor("#d54e61"));
            }
        }
    }

    @OnClick(R.id.iv_left)
    public void goBack() {
        // Passes false, the same argument used after a successful unbind, so both ways out of this
        // screen switch the same way.
        switchFragment(BindBankDetailFragment.this, new MyBankcardFragment(), R.id.my_frament_container, "MyBankcardFragment", false);
    }

    /**
     * Builds a confirm dialog. Its first button sends the unbind request and its second only
     * dismisses it, so nothing is sent until the first button is pressed.
     */
    @OnClick(R.id.btn_relese)
    public void releseBankCard() {
        final WDNormalDialog wdNormalDialog = new WDNormalDialog(getActivity());
        int color = ContextCompat.getColor(getActivity(), R.color.broker_help_blue_30);
        wdNormalDialog.content(("宝宝,确定要解绑这张银行卡吗?"))
                .isTitleShow(false).btnNum(2).btnText("确定解绑", "手滑点错")
                .btnTextColor(color, color)
                .setOnBtnClickL(new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        // With no card loaded there is no account id to send, so
                                        // the dialog just closes.
                                        if (bankCardResBean == null) {
                                            wdNormalDialog.dismiss();
                                            return;
                                        }
                                        if (!isclickRelese) {
                                            isclickRelese = true;
                                            // The account id is sent as a decimal string. The
                                            // callback clears the flag first, so another attempt
                                            // is possible after either outcome.
                                            WoDaSdk.getInstance().getAccountModule().unbindBankCard(String.valueOf(bankCardResBean.getBankAccountId()), new WDSDKCallback() {
                                                @Override
                                                public void onResponse(int statusCode, String description, Object responseData) {
                                                    isclickRelese = false;
                                                    // Only status 0 counts as success. Every other
                                                    // status shows the generic server-error toast,
                                                    // closes the dialog, and leaves the user on this
                                                    // screen.
                                                    if (statusCode == 0) {
                                                        RunUIToastUtils.setToast("解绑成功");
                                                        // Stores this fragment's name through
                                                        // DataTransferHelper as the page the user came from,
                                                        // before the switch below.
                                                        DataTransferHelper.setFromPageToAddBank("BindBankDetailFragment");
                                                        wdNormalDialog.dismiss();
                                                        switchFragment(BindBankDetailFragment.this, new MyBankcardFragment(), R.id.my_frament_container, "MyBankcardFragment", false);
                                                    } else {
                                                        RunUIToastUtils.setToast(R.string.server_error);
                                                        wdNormalDialog.dismiss();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }, new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        wdNormalDialog.dismiss();
                                    }
                                }
                );
        wdNormalDialog.show();
    }
}
