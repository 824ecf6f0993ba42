/*
 * First step of changing the phone number. The user enters the last four digits of their ID card,
 * as the toasts state, and WoDaSdk.checkId validates them before ModifyPhoneVerCodeFragment is
 * shown. The checked value is kept in DataTransferHelper for the next step, and back returns to
 * PersonalInfoFragment.
 */
package ink.woda.laotie.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.BtnToTextListenerUtils;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.RunUIToastUtils;

/**
 * 更换手机号第一步
 **/
public class ChangePhoneFragment extends BaseFragment {
    @BindView(R.id.edt_id)
    EditText edt_id;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    @Override
    protected int initLayoutId() {
        return R.layout.change_phone_fragment;
    }

    @Override
    protected void initData() {
        // Hands btn_sure and edt_id to BtnToTextListenerUtils, together with the backgrounds for
        // its unable and able button states.
        BtnToTextListenerUtils.getInstance().setBtn(btn_sure).addEditView(edt_id)
                .setBtnUnableDrawBG(R.drawable.withdraw_bg_normal)
                .setBtnAbleDrawBG(R.drawable.withdraw_bg)
                .build();
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(ChangePhoneFragment.this,new PersonalInfoFragment(),R.id.my_frament_container,"PersonalInfoFragment",false);
            }
        });

    }

    /**
     * Runs through the click listener that ChangePhoneFragment_ViewBinding attaches to btn_sure.
     */
    @OnClick(R.id.btn_sure)
    public void goVerCodeFragment(){
        if(edt_id.getText()!=null&&!TextUtils.isEmpty(edt_id.getText().toString())){
            WoDaSdk.getInstance().checkId(edt_id.getText().toString(), new WDSDKCallback() {
                @Override
                public void onResponse(int i, String s, Object o) {
                    // Only result code 0 advances to the next step; any other code shows the
                    // last-four-digits error toast.
                    if (i == 0) {
                        switchFragment(ChangePhoneFragment.this,new ModifyPhoneVerCodeFragment(),R.id.my_frament_container,"ModifyPhoneVerCodeFragment",true);
                        // Stores the trimmed text, which is read again from the field after the
                        // switch call.
                        DataTransferHelper.setId(edt_id.getText().toString().trim());
                    } else
                        RunUIToastUtils.setToast("请输入正确身份证后四位");
                }
            });
        }
        else{
            RunUIToastUtils.setToast("身份证号后四位不能为空");
        }
    }
}
