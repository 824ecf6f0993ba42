/*
 * Covers the two-step phone change on `MyDetailActivity`. Step one asks for the last four
 * characters of the verified ID number. Step two asks for a new number and its SMS code. The first
 * test reaches the page from the Me tab, is refused a wrong ID tail, and then completes the
 * change. The second test opens the page directly with key 15 and checks the server's refusals: a
 * malformed number, and a number already held by another account. Both tests depend on
 * `Backend.verify` having stored an ID number whose last four characters the first step compares
 * against.
 */
package ink.woda.laotie.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneFragmentTest {

    @Test
    public void wrongIdTailIsRefusedThenTheRightOneAndTheSmsCodeChangeThePhone() throws Exception {
        Backend.login("13923000001");
        // The verified ID ends in 231X, which is the tail that step one must match.
        Backend.verify("13923000001", "44190019900101231X");
        MainActivity main = Backend.main(R.id.main_tab_me);
        // The Me tab shows 已认证 only after the verified status has loaded. The test waits for it
        // before opening the change page.
        Backend.await(() -> "已认证".equals(((TextView) main.findViewById(R.id.txt_auth_icon)).getText().toString()));
        main.findViewById(R.id.txt_modify_phone).performClick();
        MyDetailActivity detail = Backend.next(main);

        ((EditText) detail.findViewById(R.id.edt_id)).setText("1234");
        detail.findViewById(R.id.btn_sure).performClick();
        Backend.await(() -> "请输入正确身份证后四位".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ((EditText) detail.findViewById(R.id.edt_id)).setText("231x");
        detail.findViewById(R.id.btn_sure).performClick();
        Backend.await(() -> detail.findViewById(R.id.edt_code) != null);
        ((EditText) detail.findViewById(R.id.tv_phone)).setText("13923000002");
        detail.findViewById(R.id.tv_getVerifiCode).performClick();
        // The test backend records the SMS code it sends, and the test reads it back. It waits
        // until the code for the new number exists.
        Backend.await(() -> Backend.start().lastCode("13923000002") != null);
        ((EditText) detail.findViewById(R.id.edt_code)).setText(Backend.start().lastCode("13923000002"));
        detail.findViewById(R.id.btn_sure).performClick();

        // A successful change returns to the profile view (`rel_name`), where `txt_phone` shows
        // the new number.
        Backend.await(() -> detail.findViewById(R.id.rel_name) != null
                && "13923000002".equals(((TextView) detail.findViewById(R.id.txt_phone)).getText().toString()));
    }

    @Test
    public void newPhoneMustBeAMobileNumberNotTakenByAnotherAccount() throws Exception {
        // Logging in once creates the account that owns 13923000003, which the second account then
        // tries to take.
        Backend.login("13923000003"); // another account
        Backend.login("13923000004");
        Backend.verify("13923000004", "44190019900101777X");
        MyDetailActivity detail = Robolectric.buildActivity(MyDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyDetailActivity.class).putExtra("fragmentkey", 15)).setup().get();
        ((EditText) detail.findViewById(R.id.edt_id)).setText("777X");
        detail.findViewById(R.id.btn_sure).performClick();
        Backend.await(() -> detail.findViewById(R.id.edt_code) != null);

        EditText phone = detail.findViewById(R.id.tv_phone);
        // Only ten digits are entered, so the number is rejected on the device before any code is
        // requested.
        phone.setText("2392300000");
        detail.findViewById(R.id.tv_getVerifiCode).performClick();
        Backend.await(() -> "请输入正确手机号".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        phone.setText("13923000003");
        // Advances the main looper's clock by one second before the code button is tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.findViewById(R.id.tv_getVerifiCode).performClick();
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取成功"));
        ((EditText) detail.findViewById(R.id.edt_code)).setText(Backend.start().lastCode("13923000003"));
        detail.findViewById(R.id.btn_sure).performClick();
        // The failure toast carries the server's code 19003 and its message directly after 修改失败.
        Backend.await(() -> "修改失败19003该手机号已被其他账号使用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
