/*
 * Handles the help actions raised by rows of the subsidy order list, mostly by storing the row's
 * countdown ID on the host MoneyNewHelperFragment and then calling a fragment method. Only the
 * cancel action talks to WoDaSdk directly. It sends the fragment's current cancelStatus with the
 * countdown ID. When the reply arrives, it refreshes subsidy and account data and resets the
 * fragment's leave and cancel state.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.R;
import ink.woda.laotie.adapter.SubsidyOrderAdapter;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.RunUIToastUtils;

class SubsidyHelpListener implements SubsidyOrderAdapter.SubsidyHelpCallBack {
    final MoneyNewHelperFragment fragment;

    SubsidyHelpListener(MoneyNewHelperFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ink.woda.laotie.adapter.SubsidyOrderAdapter.SubsidyHelpCallBack
    public void uploadPhotoEdvHelp(int countdownID) {
        // countdownID is written before uploadPhotoFromType(2) is called; enrollment uploads use
        // type 1.
        this.fragment.countdownID = countdownID;
        this.fragment.uploadPhotoFromType(2);
    }

    @Override // ink.woda.laotie.adapter.SubsidyOrderAdapter.SubsidyHelpCallBack
    public void helpFromBrokerHelp(int type) {
        // Dials the broker number from the cache, or passes an empty string when no broker info is
        // cached; type is not read.
        BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();
        if (brokerInfoData != null) {
            OtherAPPUtils.getPhoneCall(this.fragment.getActivity(), brokerInfoData.getMobile());
        } else {
            OtherAPPUtils.getPhoneCall(this.fragment.getActivity(), "");
        }
    }

    @Override // ink.woda.laotie.adapter.SubsidyOrderAdapter.SubsidyHelpCallBack
    public void receiveStopHelp(int countdownID) {
        this.fragment.countdownID = countdownID;
        this.fragment.receiveSubsidy();
    }

    @Override // ink.woda.laotie.adapter.SubsidyOrderAdapter.SubsidyHelpCallBack
    public void cancelHelp(int countdownID) {
        if (this.fragment.progressDialog != null) {
            this.fragment.progressDialog.show();
        }
        WoDaSdk.getInstance().getSubsidyModule().delSubsidyReminder(countdownID, this.fragment.cancelStatus, (responseCode, message, object) -> onCancelHelpResponse(responseCode, message, object));
    }

    final void onCancelHelpResponse(int responseCode, String message, Object object) {
        if (this.fragment.progressDialog.isShowing()) {
            this.fragment.progressDialog.dismiss();
        }
        // A failure only adds an error toast; the refresh and state reset below run on every
        // response.
        if (responseCode != 0) {
            RunUIToastUtils.setToast(R.string.server_error);
        }
        this.fragment.requestSubsidy(true);
        this.fragment.requestAccData(true);
        this.fragment.isLeave = 0;
        this.fragment.cancelStatus = 0;
    }

    @Override // ink.woda.laotie.adapter.SubsidyOrderAdapter.SubsidyHelpCallBack
    public void hurryUpHelp() {
        this.fragment.showBeeDialog();
    }
}
