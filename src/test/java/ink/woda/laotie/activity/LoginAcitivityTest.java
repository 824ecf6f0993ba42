package ink.woda.laotie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.UserLineClickSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class LoginAcitivityTest {

    private static void type(LoginAcitivity login, int field, String text) {
        ((EditText) login.findViewById(field)).setText(text);
    }

    /** Gets a code on the login screen, types the one the server sent, and logs in. */
    private static void logIn(LoginAcitivity login, String phone) throws Exception {
        type(login, R.id.login_phone, phone);
        TextView getCode = login.findViewById(R.id.login_get_code);
        getCode.performClick();
        // The countdown label is taken as the sign that the code request has gone through before
        // lastCode is read.
        Backend.await(() -> getCode.getText().toString().endsWith("秒后重发"));
        type(login, R.id.login_code, Backend.start().lastCode(phone));
        login.findViewById(R.id.login_submit).performClick();
        // The screen finishing is taken as the sign that login succeeded.
        Backend.await(login::isFinishing);
    }

    @Test
    public void newUserIsRefusedAWrongNumberThenLogsInFromTheMeTab() throws Exception {
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.rel_logout_head).performClick();
        LoginAcitivity login = Backend.next(main);
        type(login, R.id.login_phone, "12700010001");
        login.findViewById(R.id.login_get_code).performClick();
        Backend.await(() -> "请输入正确的11位手机号".equals(ShadowToast.getTextOfLatestToast()));
        // The number is refused on the device, so the server never issues a code for it.
        assertNull(Backend.start().lastCode("12700010001"));

        logIn(login, "13700010001");
        // From the Me tab's head, login only closes and starts nothing, so the Me tab itself shows
        // the result.
        assertNull(shadowOf(login).getNextStartedActivity());
        TextView phone = main.findViewById(R.id.txt_phone);
        Backend.await(() -> "13700010001".equals(phone.getText().toString()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_login_head).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rel_logout_head).getVisibility());
    }

    @Test
    public void loginGatedActionsLandWhereTheyWereGoing() throws Exception {
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.lin_concer).performClick();
        LoginAcitivity login = Backend.next(main);
        logIn(login, "13700010002");
        MyDetailActivity detail = Backend.next(login);
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("ConcernedWorkFragment") != null);

        // Logging out between rounds makes each gated tap lead to the login screen again, with the
        // same number.
        WoDaSdk.getInstance().logout();
        main.findViewById(R.id.lin_manager).performClick();
        login = Backend.next(main);
        logIn(login, "13700010002");
        assertEquals(BrokerManagerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        WoDaSdk.getInstance().logout();
        main.findViewById(R.id.main_tab_find_job).performClick();
        // The find-job tab's views appear only after the tab switch, so the test waits until
        // lin_message exists.
        Backend.await(() -> main.findViewById(R.id.lin_message) != null);
        main.findViewById(R.id.lin_message).performClick();
        login = Backend.next(main);
        logIn(login, "13700010002");
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countdownHoldsTheButtonAndAWrongCodeIsRefused() throws Exception {
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.rel_logout_head).performClick();
        LoginAcitivity login = Backend.next(main);
        TextView getCode = login.findViewById(R.id.login_get_code);
        TestScheduler clock = new TestScheduler();
        // Put in place after the login screen exists but before the tap, so the countdown's
        // computation-scheduler work runs on the virtual clock.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        try {
            type(login, R.id.login_phone, "13700010003");
            getCode.performClick();
            Backend.await(() -> {
                // triggerActions runs the actions due at the current virtual time, which shows the
                // first label, 60秒后重发, without real time passing.
                clock.triggerActions();
                return getCode.getText().toString().equals("60秒后重发");
            });
            assertFalse(getCode.isEnabled());
            // Moves virtual time past all 60 ticks at once, so the button re-enables immediately.
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            Backend.await(() -> getCode.isEnabled() && getCode.getText().toString().equals("获取验证码"));
        } finally {
            // Reset in finally, so later tests use the real schedulers even if an assertion
            // failed.
            RxJavaHooks.reset();
        }

        String right = Backend.start().lastCode("13700010003");
        // Types a code sure to differ from the issued one: if the right code is 000000 it types
        // 111111, and for anything else, such as 123456, it types 000000.
        type(login, R.id.login_code, right.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login_submit).performClick();
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(WoDaSdk.getInstance().loginAuto());
    }

    @Test
    public void agreementLinkShowsTheAgreement() throws Exception {
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.rel_logout_head).performClick();
        LoginAcitivity login = Backend.next(main);
        TextView link = login.findViewById(R.id.login_agreement);
        Spanned text = (Spanned) link.getText();
        // Calls the first UserLineClickSpan's onClick directly in place of a touch on the link
        // text; the text must hold at least one such span.
        text.getSpans(0, text.length(), UserLineClickSpan.class)[0].onClick(link);
        UserAgreementActivity agreement = Backend.next(login);
        assertTrue(((TextView) agreement.findViewById(R.id.user_agreement_text)).getText().toString().startsWith("欢迎使用"));
    }
}
