/*
 * Handles the help actions raised by rows of the enrollment order list and turns each into a call
 * on the host MoneyNewHelperFragment, a request to the enrollment module of WoDaSdk, or a
 * confirmation dialog. Requests go out with a callback whose result is routed to a matching
 * on...Response method. Those methods show the server message as a toast, dial a returned phone
 * number, or reload the enrollment list through requestEnrollData(true). Some actions pass IDs by
 * writing them into fragment fields before calling a fragment method, so those writes have to come
 * first.
 */
package ink.woda.laotie.fragment;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;

import com.flyco.dialog.widget.NormalDialog;

import ink.woda.laotie.R;
import ink.woda.laotie.adapter.EnrollOrderListAdapter;
import ink.woda.laotie.bean.CallTransferResBean;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.WDNormalDialog;

class EnrollHelpListener implements EnrollOrderListAdapter.EnrollHelpCallBack {
    final MoneyNewHelperFragment fragment;

    EnrollHelpListener(MoneyNewHelperFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ink.woda.laotie.adapter.EnrollOrderListAdapter.EnrollHelpCallBack
    public void helpTypeFromBroker(int type, int orderID, int orderStep) {
        this.fragment.helpFromBroker(type, orderID, orderStep);
    }

    @Override // ink.woda.laotie.adapter.EnrollOrderListAdapter.EnrollHelpCallBack
    public void helpTypeFromDriver(int dID, int uID) {
        // The driver ID goes in the first slot with 0 in the second; helpTypeFromLabor uses the
        // opposite layout, and the user ID is last in both.
        WoDaSdk.getInstance().getEnrollModule().callTransfer(dID, 0, uID, (responseCode, message, object) -> onDriverTransferResponse(responseCode, message, object));
    }

    final void onDriverTransferResponse(int responseCode, String message, Object object) {
        // Code 0 is treated as success: the payload is then cast to CallTransferResBean and its
        // phone number is dialed through the fragment; any other code only toasts the server
        // message.
        if (responseCode == 0) {
            this.fragment.callPhoneDriverOrLabor(((CallTransferResBean) object).getPhone());
            return;
        }
        RunUIToastUtils.setToast(message);
    }

    @Override // ink.woda.laotie.adapter.EnrollOrderListAdapter.EnrollHelpCallBack
    public void helpTypeFromLabor(int lID, int uID) {
        WoDaSdk.getInstance().getEnrollModule().callTransfer(0, lID, uID, (responseCode, message, object) -> onLaborTransferResponse(responseCode, message, object));
    }

    final void onLaborTransferResponse(int responseCode, String message, Object object) {
        if (responseCode == 0) {
            this.fragment.callPhoneDriverOrLabor(((CallTransferResBean) object).getPhone());
            return;
        }
        RunUIToastUtils.setToast(message);
    }

    @Override // ink.woda.laotie.adapter.EnrollOrderListAdapter.EnrollHelpCallBack
    public void helpTypeFromUploadWordCard(int interviewID, int userOrderID) {
        // The IDs reach the fragment through its fields, not as arguments, and are set before
        // uploadPhotoFromType(1) runs; the subsidy list uses type 2 for its own upload.
        this.fragment.interviewID = interviewID;
        this.fragment.userOrderID = userOrderID;
        this.fragment.uploadPhotoFromType(1);
    }

    @Override // ink.woda.laotie.adapter.EnrollOrderListAdapter.EnrollHelpCallBack
    public void helpTypeFromInterviewResult(int resultType, int userOrderID) {
        NormalDialog dialog = new NormalDialog(this.fragment.getActivity());
        // Each known result type (1, 2 or 3) sets its own content and button labels; any other
        // value sets neither, yet the dialog is still built and shown.
        switch (resultType) {
            case 1:
                dialog.content("宝宝, 你的面试通过了?");
                dialog.btnText("点错了", "是的");
                break;
            case 2:
                dialog.content("宝宝, 你的面试没通过\n就开启不了倒计时哟！");
                dialog.btnText("点错了", "真的没通过");
                break;
            case 3:
                dialog.content("宝宝, 你没去面试\n就开启不了倒计时哟！");
                dialog.btnText("点错了", "真的没去");
                break;
            default:
                break;
        }
        // Listeners follow btnText order: the left "点错了" button only dismisses; the right one
        // submits the result.
        dialog.btnNum(2).cornerRadius(10.0f).isTitleShow(false).contentGravity(Gravity.CENTER).btnTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.light_gray_text_color_191), ContextCompat.getColor(this.fragment.getActivity(), R.color.money_assistant_blue))
                .setOnBtnClickL(dialog::dismiss, () -> submitInterviewResult(resultType, userOrderID, dialog));
        dialog.show();
    }

    final void submitInterviewResult(int resultType, int userOrderID, NormalDialog dialog) {
        // The progress dialog shown here is dismissed in onInterviewResultSet once the module
        // answers.
        this.fragment.progressDialog.show();
        WoDaSdk.getInstance().getEnrollModule().setInterviewResult(resultType, userOrderID, (responseCode, message, object) -> onInterviewResultSet(dialog, responseCode, message, object));
    }

    /**
     * Runs for any response code: the confirmation dialog is closed, the server message is shown,
     * and the list is reloaded, so a failed submission still refreshes the rows.
     */
    final void onInterviewResultSet(NormalDialog dialog, int responseCode, String message, Object object) {
        if (this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }
        dialog.dismiss();
        RunUIToastUtils.setToast(message);
        this.fragment.requestEnrollData(true);
    }

    @Override // ink.woda.laotie.adapter.EnrollOrderListAdapter.EnrollHelpCallBack
    public void helpTypeFromCloseEnroll(int userOrderID) {
        WoDaSdk.getInstance().getEnrollModule().closeEnroll(userOrderID, (responseCode, message, object) -> onCloseEnrollResponse(responseCode, message, object));
    }

    /**
     * As with the interview result, closing shows the message and reloads the list whatever the
     * response code.
     */
    final void onCloseEnrollResponse(int responseCode, String message, Object object) {
        RunUIToastUtils.setToast(message);
        this.fragment.requestEnrollData(true);
    }

    @Override // ink.woda.laotie.adapter.EnrollOrderListAdapter.EnrollHelpCallBack
    public void helpTypeFromComplain(int complainType, int userOrderID) {
        WoDaSdk.getInstance().getEnrollModule().userComplain(complainType, userOrderID, (responseCode, message, object) -> onComplainResponse(responseCode, message, object));
    }

    final void onComplainResponse(int responseCode, String message, Object object) {
        // Only success opens the fragment's complaint dialog; a failure toasts the message and
        // does not reload the list.
        if (responseCode == 0) {
            this.fragment.complainDialog();
        } else {
            RunUIToastUtils.setToast(message);
        }
    }

    @Override // ink.woda.laotie.adapter.EnrollOrderListAdapter.EnrollHelpCallBack
    public void helpTypeFromGiveUp(int userOrderID) {
        // Stored before the dialog opens, because delEnrollInfo, which runs on confirm, takes no
        // order ID argument.
        this.fragment.userOrderID = userOrderID;
        final WDNormalDialog wdNormalDialog = new WDNormalDialog(this.fragment.getActivity());
        // Order is the reverse of the interview dialog: the left "确定放弃" confirms, the right one
        // only dismisses.
        wdNormalDialog.content("宝宝,放弃报到\n就开启不了倒计时了哟！").btnNum(2).cornerRadius(10.0f).btnText("确定放弃", "点错了").contentGravity(Gravity.CENTER).isTitleShow(false).btnTextColor(ContextCompat.getColor(this.fragment.getActivity(), R.color.light_gray_text_color_191), ContextCompat.getColor(this.fragment.getActivity(), R.color.money_assistant_blue))
                .setOnBtnClickL(() -> onGiveUpConfirmed(wdNormalDialog), wdNormalDialog::dismiss);
        wdNormalDialog.show();
    }

    final void onGiveUpConfirmed(WDNormalDialog wdNormalDialog) {
        // Closes the dialog before handing off to delEnrollInfo, so the dialog is gone whatever
        // that call does.
        wdNormalDialog.dismiss();
        this.fragment.delEnrollInfo();
    }
}
