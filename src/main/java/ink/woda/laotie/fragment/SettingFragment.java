/*
 * Settings screen with a push switch stored through DataTransferHelper, and voice and move rows
 * that follow the push switch. A logout row appears only when WoDaSdk's loginAuto() returns true.
 * Confirming logout posts LogoutEvent, logs out of the SDK and opens the main activity. The
 * toolbar's left button switches back to PersonalInfoFragment.
 */
package ink.woda.laotie.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.LogoutEvent;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.RxBus;

public class SettingFragment extends BaseFragment {
    private LinearLayout llVoice;
    private LinearLayout llMove;
    private Switch swiVoice;
    private Switch swiMove;

    @BindView(R.id.switch_push)
    Switch switch_push;
    @BindView(R.id.lin_exit)
    LinearLayout lin_exit;


    @Override
    protected int initLayoutId() {
        return R.layout.setting_fragment;
    }

    @Override
    protected void initData() {
        // These rows and switches are found through the inflated root view instead of @BindView,
        // so they are available only after inflation.
        llVoice = (LinearLayout) inflate.findViewById(R.id.ll_voice);
        llMove = (LinearLayout) inflate.findViewById(R.id.ll_move);
        wdToolBar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              switchFragment(SettingFragment.this, new PersonalInfoFragment(), R.id.my_frament_container, "PersonalInfoFragment", false);
            }
        });
        // This listener is replaced by pushListener further down, so it is in effect only for the
        // setChecked call that follows.
        switch_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    DataTransferHelper.setIsPush(true);
                }else{
                    DataTransferHelper.setIsPush(false);
                }
            }
        });
        // The switch starts from the stored push setting.
        switch_push.setChecked(DataTransferHelper.isPush());
        if(WoDaSdk.getInstance().loginAuto()){
            lin_exit.setVisibility(View.VISIBLE);
        }else{
            lin_exit.setVisibility(View.GONE);
        }

        swiVoice = (Switch) inflate.findViewById(R.id.swi_voice);
        swiMove = (Switch) inflate.findViewById(R.id.swi_move);

        // Turning push off unchecks and disables both sub-switches and hides their rows. Turning
        // it on enables and shows them but leaves them unchecked.
        CompoundButton.OnCheckedChangeListener pushListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DataTransferHelper.setIsPush(isChecked);
                if (isChecked) {
                    swiMove.setEnabled(true);
                    swiVoice.setEnabled(true);
                } else {
                    swiMove.setChecked(false);
                    swiVoice.setChecked(false);
                    swiMove.setEnabled(false);
                    swiVoice.setEnabled(false);
                }
                llVoice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                llMove.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        };
        switch_push.setOnCheckedChangeListener(pushListener);
        // Called directly because the switch state was set before this listener existed. For
        // example, a stored false hides both rows and leaves both switches off and disabled.
        pushListener.onCheckedChanged(switch_push, switch_push.isChecked());

    }
    @OnClick(R.id.lin_exit)
    public void exitLogin(){
        actionSheetDialog();
    }

    /**
     * 退出框
     */
    private void actionSheetDialog() {
        // The sheet has one item, and any item click logs out without checking position.
        String[] stringItems = {"确定"};
        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(),
                stringItems, null);
        dialog.title("确定要退出登录吗？")
                .titleTextSize_SP(14.5f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event is posted before the SDK logout, then the screen changes, and the
                // dialog is dismissed last.
                RxBus.getInstance().post(new LogoutEvent());
                WoDaSdk.getInstance().logout();
                goToMainActivity();
                dialog.dismiss();
            }
        });
    }
}
