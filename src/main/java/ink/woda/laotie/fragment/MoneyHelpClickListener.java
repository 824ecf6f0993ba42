/*
 * Turns taps on the money-help screen into actions by switching on the tapped view's id. Most
 * branches rebuild and show the one WDNormalDialog passed in, then call back into the owning
 * MoneyHelpFragment to delete the enrollment, refresh data, place a phone call or handle
 * subsidies. Other branches open an action sheet for a work-card photo, open the subsidy amount
 * dialog or start the account-detail activity. Because the same dialog object is reused, each
 * branch sets its content, button count, texts and listeners again before calling show().
 */
package ink.woda.laotie.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.VectorDrawableUtils;
import ink.woda.laotie.view.WDNormalDialog;
import ink.woda.laotie.view.receivedialog.WDReceiveDialogUtil;
import ink.woda.laotie.view.receivedialog.WDReceiveSubsidyDialog;

/**
 * Clicks arrive through onNoDoubleClick, which the NoDoubleClickListener base class calls, not
 * through onClick.
 */
class MoneyHelpClickListener extends NoDoubleClickListener {

    /**
     * The owning fragment, read for its state (source, driverMobile, laborManMobile) and called
     * for every action.
     */
    final MoneyHelpFragment fragment;
    /**
     * Shared confirm dialog. Settings from a previous branch stay on it unless the current branch
     * sets them again, so every branch sets its own buttons and listeners.
     */
    final WDNormalDialog wdNormalDialog;

    MoneyHelpClickListener(MoneyHelpFragment moneyHelpFragment, WDNormalDialog wdNormalDialog2) {
        fragment = moneyHelpFragment;
        wdNormalDialog = wdNormalDialog2;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Position 0 of the sheet is "拍照" and position 1 is "图片上传". The position is passed
            // straight to onPhotoClick.
            case R.id.tv_up_load_work_card://上传工卡照片
                String[] item = {"拍照", "图片上传"};
                final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(fragment.getActivity(), item, null);
                actionSheetDialog
                        .title("上传图片")
                        .titleHeight(VectorDrawableUtils.dp2px(fragment.getActivity(), 15F))
                        .titleTextSize_SP(10)
                        .show();
                actionSheetDialog.setOnOperItemClickL((parent, view, position, id) -> {
                    actionSheetDialog.dismiss();
                    // Setting upload to 1 makes MoneyHelpUploadCallback report a successful upload
                    // through putWorkCard instead of putCheckinRecord, so it must be set before
                    // onPhotoClick starts the upload.
                    fragment.upload = 1;
                    fragment.onPhotoClick(position, fragment.getTakePhoto());
                });
                actionSheetDialog.show();

                break;

            case R.id.ll_one_car_coming://点击 一键击车

                // This branch and tv_work_help_broker both call brokerHelp. They differ only in
                // the number they pass: 1 here, 7 there.
                fragment. brokerHelp(1);


                break;
            // Asks for confirmation before leaving the job. This branch is identical to
            // ll_gv_work. The first button ("确定放弃") closes the dialog and then calls
            // delEnrollInfo; the second button only closes it.
            case R.id.tv_give_up_work://放弃入职
                wdNormalDialog.content("宝宝,确定放弃入职么?")
                        .btnNum(2)
                        .cornerRadius(10)
                        .btnText("确定放弃", "手滑点错")
                        .contentGravity(Gravity.CENTER_HORIZONTAL)
                        .isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue),
                                ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                        .setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                wdNormalDialog.dismiss();
                                                fragment.delEnrollInfo();
                                            }
                                        },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        wdNormalDialog.dismiss();
                                    }
                                }
                        );
                wdNormalDialog.show();


                break;
            case R.id.tv_work_help_broker://电话给中间人
                fragment. brokerHelp(7);



                break;

            // A notice with one button, which closes the dialog and calls requestEnrollData(true).
            // Nothing is sent from this branch before the notice appears.
            case R.id.ll_want_appeal://我要申诉

                wdNormalDialog.content("宝宝,您的申诉已提交\n请注意接听电话哦~")
                        .btnNum(1)
                        .cornerRadius(10)
                        .btnText(fragment.getString(R.string.i_know))
                        .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                        .isTitleShow(false)
                        .setOnBtnClickL(() -> {
                            wdNormalDialog.dismiss();
                            fragment.requestEnrollData(true);
                        });
                wdNormalDialog.show();



                break;
            // The dialog's content is the phone number itself. Here the first button is cancel and
            // the second button dials, the reverse of the give-up dialog's order. The number is
            // read from the fragment again at the moment of the tap.
            case R.id.ll_call_for_driver://拨打司机电话
                wdNormalDialog
                        .content(fragment.driverMobile)
                        .contentGravity(Gravity.CENTER)
                        .cornerRadius(10)
                        .btnNum(2)
                        .btnText("取消","立即拨打")
                        .isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue),
                                ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                        .setOnBtnClickL(
                                wdNormalDialog::dismiss,
                                ()->{
                                    // Only this dial button calls getPhoneCall. The dismiss call
                                    // is attached to the other button.
                                    OtherAPPUtils.getPhoneCall(fragment.getActivity(),fragment.driverMobile);

                                }
                        );
                wdNormalDialog.show();

                break;

            // Same flow as the driver call, but it uses laborManMobile both for the content and
            // for the number dialled.
            case R.id.ll_call_for_labor://拨打劳务人员电话
                wdNormalDialog
                        .content(fragment.laborManMobile)
                        .contentGravity(Gravity.CENTER)
                        .cornerRadius(10)
                        .btnNum(2)
                        .btnText("取消","立即拨打")
                        .isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue),
                                ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                        .setOnBtnClickL(
                                wdNormalDialog::dismiss,
                                ()->{
                                    OtherAPPUtils.getPhoneCall(fragment.getActivity(),fragment.laborManMobile);

                                }
                        );
                wdNormalDialog.show();

                break;
            case R.id.ll_gv_work://点击我不想干了
                wdNormalDialog.content("宝宝,确定放弃入职么?")
                        .btnNum(2)
                        .cornerRadius(10)
                        .btnText("确定放弃", "手滑点错")
                        .contentGravity(Gravity.CENTER_HORIZONTAL)
                        .isTitleShow(false)
                        .btnTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue),
                                ContextCompat.getColor(fragment.getActivity(), R.color.money_assistant_blue))
                        .setOnBtnClickL(new OnBtnClickL() {
                                            @Override
                                            public void onBtnClick() {
                                                wdNormalDialog.dismiss();
                                                fragment.delEnrollInfo();
                                            }
                                        },
                                new OnBtnClickL() {
                                    @Override
                                    public void onBtnClick() {
                                        wdNormalDialog.dismiss();
                                    }
                                }
                        );
                wdNormalDialog.show();

                break;
            // When source is 2, an amount-entry dialog is shown and its three callbacks are wired
            // here. For any other source, the whole flow is left to checkReceive.
            case R.id.tv_subsidy_rece://领取补贴
                if(fragment.source==2) {
                    WDReceiveDialogUtil wdReceiveDialogUtil = new WDReceiveDialogUtil(fragment.getActivity());
                    wdReceiveDialogUtil.setDefaultAnim();
                    wdReceiveDialogUtil.setSubsidyDialogCallBack(new WDReceiveSubsidyDialog.WDReceiveCallback() {
                        @Override
                        public void clickSure(String money) {
                            // An empty amount shows a toast and returns before hide(), so the
                            // dialog stays open for another try.
                            if (TextUtils.isEmpty(money)) {
                                RunUIToastUtils.setToast("请输入金额领取补贴");
                                return;
                            }
                            wdReceiveDialogUtil.hide();
                            // The amount is passed to the fragment exactly as typed; no parsing or
                            // range check happens in this branch.
                            fragment. receiveOtherSubsidy(money);
                        }

                        @Override
                        public void waitTimeClick() {
                            wdReceiveDialogUtil.hide();
                        }

                        @Override
                        public void refusePayClick() {
                           // Refusing cancels the subsidy with false and then hides the dialog.
                           // Waiting (the callback above) only hides it.
                           fragment.cancelSubsidy(false);
                            wdReceiveDialogUtil.hide();
                        }
                    });
                    wdReceiveDialogUtil.show();
                }else {
                   fragment.checkReceive();
                }
                break;

            case R.id.rl_account_detail://查看账户明细

                intent = new Intent(fragment.getActivity(), MyDetailActivity.class);
                // MyDetailActivity reads the key "fragmentkey" with the value 99.
                intent.putExtra("fragmentkey", 99);
                fragment.startActivity(intent);
                // overridePendingTransition runs right after startActivity so that these two slide
                // animations replace the default transition.
                fragment.getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
                break;
            default:
                break;
        }
    }
}
