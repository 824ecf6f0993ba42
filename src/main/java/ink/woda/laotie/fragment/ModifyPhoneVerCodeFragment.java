/*
 * Lets the user bind a new mobile number. The screen shows the current number, sends a
 * verification code to the entered number, and submits the code and number to the user module.
 * onCreateView binds the view fields and the confirm-button handler through ButterKnife, and
 * onDestroyView releases them, so those fields hold views only between the two calls. initData
 * wires the button's look to the inputs, the code button and back navigation. Each SDK result
 * comes back through a WDSDKCallback that either switches fragments or shows a toast.
 */
package ink.woda.laotie.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.BtnToTextListenerUtils;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.PhoneNumberLegalCheck;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.RxCountDown;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

public class ModifyPhoneVerCodeFragment extends BaseFragment {

    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.tv_getVerifiCode)
    TextView tv_getVerifiCode;
    @BindView(R.id.txt_phone_hint)
    TextView txt_phone_hint;
    @BindView(R.id.edt_code)
    EditText edt_code;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound fields
     * and listener.
     */
    Unbinder unbinder;


    @Override
    protected int initLayoutId() {
        return R.layout.modify_phone_vercode_fragment;
    }

    @Override
    protected void initData() {

        // Registers the confirm button with both edit fields and gives it one drawable for the
        // disabled state and one for the enabled state.
        BtnToTextListenerUtils.getInstance()
                .setBtn( btnSure )
                .addEditView(edt_code)
                .addEditView(tv_phone)
                .setBtnUnableDrawBG(R.drawable.withdraw_bg_normal)
                .setBtnAbleDrawBG(R.drawable.withdraw_bg)
                .build();

        tv_getVerifiCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getCode();
            }
        });

        WoDaSdk.getInstance().getUserModule().getUserInfo(new WDSDKCallback() {
            @Override
            public void onResponse(int code, String message, Object data) {
                if (code == 0){
                    UserInfoResBean bean = (UserInfoResBean) data;
                    // The reply can arrive after unbind has nulled txt_phone_hint, so a missing
                    // bean, missing data or cleared view ends the update without changes.
                    if (bean == null || bean.getData() == null || txt_phone_hint == null){
                        return;
                    }
                    txt_phone_hint.setHint("当前绑定手机号为    "+bean.getData().getMobile());
                }
            }
        });

        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation puts a new ChangePhoneFragment into my_frament_container under
                // the tag ChangePhoneFragment.
                switchFragment(ModifyPhoneVerCodeFragment.this, new ChangePhoneFragment(), R.id.my_frament_container, "ChangePhoneFragment", false);
            }
        });
    }

    /**
     * Runs through the binding's debounced click listener on btn_sure. Empty code or phone stops
     * with one toast and an invalid phone with another. Only a number accepted by
     * PhoneNumberLegalCheck.isMobile is sent, together with the trimmed code and
     * DataTransferHelper.getId().
     */
    @OnClick(R.id.btn_sure)
    public void goToPersonInfo(){
        //修改电话号码
        if (edt_code.getText() == null || tv_phone.getText() == null || TextUtils.isEmpty(edt_code.getText().toString()) || TextUtils.isEmpty(tv_phone.getText().toString())) {
            RunUIToastUtils.setToast("请输入新手机号或者验证码");
            return;
        }
        // The emptiness test above checks untrimmed text, so a phone made only of spaces gets past
        // it and reaches isMobile as an empty string.
        String phone = tv_phone.getText().toString().trim();
        if (!PhoneNumberLegalCheck.isMobile(phone)) {
            RunUIToastUtils.setToast("请输入正确手机号");
            return;
        }
        WoDaSdk.getInstance().getUserModule().modifyPhoneNum(edt_code.getText().toString().trim(),
                tv_phone.getText().toString().trim(), DataTransferHelper.getId(), new WDSDKCallback() {
                    @Override
                    public void onResponse(int code, String message, Object data) {

                        // Code 0 opens PersonalInfoFragment, and 19002 gets its own message for
                        // users who are not certified. Any other code shows the failure text
                        // followed by the code and message; for example, code 1 with message err
                        // gives the failure text then 1err.
                        if (code == 0) {
                            switchFragment(ModifyPhoneVerCodeFragment.this, new PersonalInfoFragment(), R.id.my_frament_container, "PersonalInfoFragment", false);
                            return;
                        }
                        if (code == 19002) {
                            RunUIToastUtils.setToast("非认证用户无法修改手机号");
                            return;
                        }
                        RunUIToastUtils.setToast("修改失败" + code + message);
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // The same trimmed phone is validated and then passed to getCertCode.
        String phone = tv_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            RunUIToastUtils.setToast("请输入手机号");
            return;
        }
        if (!PhoneNumberLegalCheck.isMobile(phone)) {
            RunUIToastUtils.setToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            RunUIToastUtils.setToast("手机号码不能为空");
            return;
        }
        // The countdown starts once the phone passes validation, before getCertCode answers and
        // whatever it returns. The code button therefore stays disabled while ticks arrive, even
        // if the request fails.
        RxCountDown.countDown(60)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .takeUntil(new Func1<Integer, Boolean>() {
                    @Override
                    public Boolean call(Integer integer) {
                        return integer == 0;
                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        tv_getVerifiCode.setText("重新获取");
                        tv_getVerifiCode.setEnabled(true);
                        tv_getVerifiCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.broker_help_blue_30));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // Each tick disables the button, greys its text and shows the value with the
                    // retry suffix; for example, 42 gives 42秒后重试.
                    @Override
                    public void onNext(Integer integer) {
                        tv_getVerifiCode.setText(integer + "秒后重试");
                        tv_getVerifiCode.setEnabled(false);
                        tv_getVerifiCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_gray_text_color_191));
                    }
                });
        WoDaSdk.getInstance().getCertCode(phone, new WDSDKCallback() {
            @Override
            public void onResponse(int code, String message, Object data) {
                // If the fragment has already left its activity, the reply is dropped instead of
                // building a Toast with no context.
                if (getActivity() == null) {
                    return;
                }
                if (code == 0) {
                    Toast.makeText(getActivity(), "获取成功" + data, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "获取失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View  rootView= super.onCreateView( inflater, container, savedInstanceState );
        // Binds to the view that BaseFragment's onCreateView returns, so the annotated fields stay
        // null until this line runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field and detaches btn_sure's listener. Any reply that arrives after
        // this sees null views.
        unbinder.unbind();
    }
}
