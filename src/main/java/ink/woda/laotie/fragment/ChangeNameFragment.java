/*
 * Lets the user edit their name. The field is prefilled from DataTransferHelper, and the toolbar's
 * right action sends the text through WoDaSdk's user module. Success, the toolbar back button or
 * onbackForward all return to PersonalInfoFragment in my_frament_container. The keyboard is hidden
 * with the static hideInput on the back-button and success paths.
 */
package ink.woda.laotie.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.EditUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.StringUtils;
import ink.woda.laotie.view.WdToolBar;

/**
 * 修改姓名
 **/
public class ChangeNameFragment extends BaseFragment {
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.tb_feedback)
    WdToolBar tbFeedback;

    @Override
    protected int initLayoutId() {
        return R.layout.change_name_fragment;
    }

    /**
     * 隐藏键盘
     */
    public static void hideInput(Context context, View view) {
        // getSystemService can return null here, and then the call is skipped and no keyboard is
        // hidden.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token comes from view, so view must be attached to a window for the hide
            // request to reach the right window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    protected void initData() {
        // A null or empty stored name leaves the field as the layout defined it, rather than
        // writing an empty string into it.
        if(!TextUtils.isEmpty(DataTransferHelper.getName())){
            edt_name.setText(DataTransferHelper.getName());
        }
        StringUtils.CheckEmojiChar(edt_name);
        EditUtils.checkAccountMark(getContext(), edt_name);
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before switching because the name field may still hold
                // focus.
                hideInput(getContext(), edt_name);
                switchFragment(ChangeNameFragment.this,new PersonalInfoFragment(),R.id.my_frament_container,"PersonalInfoFragment",false);
            }
        });
        edt_name.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the right-hand drawable clears the input
                Drawable drawable = edt_name.getCompoundDrawables()[2];
                // getCompoundDrawables orders left, top, right, bottom, so index 2 is the right
                // drawable. When there is none, it is null and clearing is disabled. Only the
                // finger-up event is tested.
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // The hit area is the drawable's width measured in from the right padding. For
                    // example, with width 600, paddingRight 20 and a drawable 48 wide, a touch
                    // ending at x greater than 532 clears the text.
                    if (event.getX() > edt_name.getWidth() - edt_name.getPaddingRight() - drawable.getIntrinsicWidth()) {
                        edt_name.setText("");
                    }
                }
                // Returning false lets the EditText handle the touch too, so focus and cursor
                // placement still work.
                return false;
            }
        });
        tbFeedback.getTvTitleRight().setTextColor(getResources().getColor(R.color.white));
        setRightIconListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field sends nothing and shows no message.
                if(edt_name.getText()!=null&&!TextUtils.isEmpty(edt_name.getText().toString())){
                    WoDaSdk.getInstance().getUserModule().modifyName(edt_name.getText().toString(), new WDSDKCallback() {
                        @Override
                        public void onResponse(int i, String s, Object o) {
                            if (i == 0) {
                                // The SDK callback may arrive after the fragment has left its
                                // activity, and in that case nothing is done.
                                if (getActivity() == null) {
                                    return;
                                }
                                hideInput(getActivity(), edt_name);
                                switchFragment(ChangeNameFragment.this, new PersonalInfoFragment(), R.id.my_frament_container, "PersonalInfoFragment", false);
                            } else {
                                // The toast joins the fixed prefix, the result code and the SDK
                                // message. For example, code 3 with message x shows 修改失败3x.
                                RunUIToastUtils.setToast("修改失败" + i + s);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onbackForward() {
        // This goes to the same destination as the toolbar back button, but does not hide the
        // keyboard.
        switchFragment(this,new PersonalInfoFragment(),R.id.my_frament_container,"PersonalInfoFragment",false);
    }
}
