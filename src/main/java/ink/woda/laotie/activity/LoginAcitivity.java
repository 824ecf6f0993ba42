/*
 * Validates the phone number before both requesting a code and logging in. Requesting a code
 * disables the get-code text until either the request fails or a 60 second countdown, held in
 * countDownSubscription, ends. Login shows a progress dialog, calls regLogin and on success hands
 * off to goOnAfterLogin, which picks the next screen from fragmentKey and then finishes this one.
 */
package ink.woda.laotie.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.LoginEvent;
import ink.woda.laotie.utils.PhoneNumberLegalCheck;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.utils.RxCountDown;
import ink.woda.laotie.utils.UserLineClickSpan;
import ink.woda.laotie.view.ProgressDialog;

import rx.Subscriber;
import rx.Subscription;

/**
 * Login with phone and SMS code (the first login registers). After login it posts LoginEvent and
 * goes where the int extra "fragmentKey" says: -1 or none just closes, 16 opens the broker
 * page, 17 the message center, any other key that MyDetailActivity page.
 */
public class LoginAcitivity extends BaseActivity {

    /**
     * Length of the countdown after a code is sent; the get-code text shows the remaining seconds
     * until it ends.
     */
    private static final int COUNT_DOWN_SECONDS = 60;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private ProgressDialog progressDialog;
    private Subscription countDownSubscription;
    private int fragmentKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etPhone = (EditText) findViewById(R.id.login_phone);
        etCode = (EditText) findViewById(R.id.login_code);
        tvGetCode = (TextView) findViewById(R.id.login_get_code);
        progressDialog = new ProgressDialog(this);
        // Without the extra, fragmentKey is NoIntentFragment, so after login the screen just
        // closes.
        fragmentKey = getIntent().getIntExtra("fragmentKey", FragmentKey.NoIntentFragment);

        String prefix = getString(R.string.login_agreement_prefix);
        SpannableString agreement = new SpannableString(prefix + getString(R.string.login_agreement_link));
        // Both spans cover only the link text, from the end of the prefix to the end of the
        // string, so only that part is colored and clickable.
        agreement.setSpan(new UserLineClickSpan(this), prefix.length(), agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setSpan(new ForegroundColorSpan(Color.parseColor("#2F7BF6")), prefix.length(), agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvAgreement = (TextView) findViewById(R.id.login_agreement);
        tvAgreement.setText(agreement);
        // LinkMovementMethod is what lets the clickable span react to taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        tvGetCode.setOnClickListener(v -> getCode());
        findViewById(R.id.login_submit).setOnClickListener(v -> login());
    }

    private void getCode() {
        String phone = etPhone.getText().toString().trim();
        if (!PhoneNumberLegalCheck.isMobile(phone)) {
            RunUIToastUtils.setToast(R.string.login_phone_illegal);
            return;
        }
        // Disabled before the request so that repeated taps cannot send several codes; a failure
        // re-enables it, and a success leaves it off until the countdown ends.
        tvGetCode.setEnabled(false);
        WoDaSdk.getInstance().getCertCode(phone, (code, desc, result) -> {
            if (code == 0) {
                RunUIToastUtils.setToast(R.string.login_code_sent);
                startCountDown();
            } else {
                tvGetCode.setEnabled(true);
                RunUIToastUtils.setToast(TextUtils.isEmpty(desc) ? getString(R.string.login_code_failed) : desc);
            }
        });
    }

    private void startCountDown() {
        countDownSubscription = RxCountDown.countDown(COUNT_DOWN_SECONDS).subscribe(new Subscriber<Integer>() {
            @Override
            public void onNext(Integer seconds) {
                // Shows the remaining seconds that RxCountDown emits, formatted into the
                // login_count_down string.
                tvGetCode.setText(getString(R.string.login_count_down, seconds));
            }

            @Override
            public void onCompleted() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText(R.string.login_get_code);
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the countdown the same way completion does, so the button is not
                // left disabled.
                onCompleted();
            }
        });
    }

    private void login() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checked in order: first the phone, then a non-empty code; the first failure shows its
        // toast and stops.
        if (!PhoneNumberLegalCheck.isMobile(phone)) {
            RunUIToastUtils.setToast(R.string.login_phone_illegal);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            RunUIToastUtils.setToast(R.string.login_code_empty);
            return;
        }
        progressDialog.show();
        // The phone number doubles as the nickname of a newly registered account.
        WoDaSdk.getInstance().regLogin(phone, phone, code, (resCode, desc, result) -> {
            progressDialog.dismiss();
            if (resCode == 0) {
                RunUIToastUtils.setToast(R.string.login_success);
                // Posted for other screens before this one moves on.
                RxBus.getInstance().post(new LoginEvent());
                goOnAfterLogin();
            } else {
                RunUIToastUtils.setToast(TextUtils.isEmpty(desc) ? getString(R.string.login_failed) : desc);
            }
        });
    }

    private void goOnAfterLogin() {
        Intent intent = null;
        if (fragmentKey == FragmentKey.BrokerManagerActivity) {
            intent = new Intent(this, BrokerManagerActivity.class);
        } else if (fragmentKey == FragmentKey.MessageCenterActivity) {
            intent = new Intent(this, MessageCenterActivity.class);
        } else if (fragmentKey >= 0) {
            intent = new Intent(this, MyDetailActivity.class);
            intent.putExtra("fragmentkey", fragmentKey);
        }
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
        }
        // Reached on every path, so this screen does not stay on the back stack after a successful
        // login.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that its subscriber no longer updates views of a destroyed
        // activity.
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            // Keeps the dialog's window from leaking if the activity goes away while a login is
            // pending.
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
