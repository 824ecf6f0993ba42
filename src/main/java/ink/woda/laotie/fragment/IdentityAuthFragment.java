package ink.woda.laotie.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseFragment;

/**
 * Identity step before changing the phone number: "next" goes on to the SMS code page, back
 * returns to the personal info page.
 */
public class IdentityAuthFragment extends BaseFragment {
    @BindView(R.id.btn_sure)
    Button btn_sure;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_identity_auth;
    }

    @Override
    protected void initData() {
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(IdentityAuthFragment.this, new PersonalInfoFragment(), R.id.my_frament_container, "PersonalInfoFragment", false);
            }
        });
    }

    @OnClick(R.id.btn_sure)
    public void goVerCodeFragment() {
        switchFragment(IdentityAuthFragment.this, new ModifyPhoneVerCodeFragment(), R.id.my_frament_container, "ModifyPhoneVerCodeFragment", true);
    }
}
