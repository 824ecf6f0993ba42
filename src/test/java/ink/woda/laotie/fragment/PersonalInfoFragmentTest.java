/*
 * Robolectric tests that drive the profile screen, MyDetailActivity, through its real views
 * against the Backend test helper. Each test logs in its own phone number and opens the profile
 * either from the Me tab or directly through profile(). It then clicks rows and waits with
 * Backend.await for the asynchronous answers, which show up as texts, toasts, dialogs or attached
 * fragments. The tests cover the phone shown as a QR code, changing the name and gender, uploading
 * an avatar from the gallery, the ID-check states that gate name and phone changes, and a name the
 * server refuses.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.view.WdToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoFragmentTest {

    @Test
    public void profileShowsThePhoneAsQrCodeAndTakesNewNameAndGender() throws Exception {
        // Logging in before the main activity is built makes the Me tab show the logged-in head
        // row, rel_login_head, which opens the detail page.
        Backend.login("13922000001");
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.rel_login_head).performClick();
        MyDetailActivity detail = Backend.next(main);
        TextView phone = detail.findViewById(R.id.txt_phone);
        // The phone text comes from user info that loads asynchronously. The QR code is read only
        // after it shows.
        Backend.await(() -> "13922000001".equals(phone.getText().toString()));

        // The cast chain needs iv_qrcode to hold a BitmapDrawable; any other drawable fails the
        // test with a ClassCastException.
        Bitmap qr = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, with a stride of the width. For
        // example, a 200 by 200 code gives 40000 ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing binarizes the luminance of those pixels and decodes it. decode throws when no code
        // is found, which also fails the test.
        assertEquals("13922000001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        detail.findViewById(R.id.rel_name).performClick();
        // The name editor is a fragment tagged "ChangeNameFragment". Its edt_name field can only
        // be found once the fragment is added.
        Backend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("ChangeNameFragment") != null);
        ((EditText) detail.findViewById(R.id.edt_name)).setText("王小明");
        ((WdToolBar) detail.findViewById(R.id.tb_feedback)).getmRightButton().performClick();
        // The null check comes before the cast. While the editor is still shown, rel_name may be
        // absent, so the wait must not throw.
        Backend.await(() -> detail.findViewById(R.id.rel_name) != null
                && "王小明".equals(((TextView) detail.findViewById(R.id.txt_name)).getText().toString()));

        detail.findViewById(R.id.rel_sex).performClick();
        // Backend.tap picks the chooser option with this text. tv_sex is read only after the
        // success toast, so it already holds the saved value.
        Backend.tap("女");
        Backend.await(() -> "修改成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("女", ((TextView) detail.findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void avatarPickedFromTheGalleryGoesToOssAndTheProfile() throws Exception {
        // Granting storage access up front keeps the gallery pick from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Backend.login("13922000002");
        MyDetailActivity detail = profile();
        detail.findViewById(R.id.rel_select_head).performClick();
        Backend.tap("从相册选择照片");
        Backend.pick(detail, Backend.photo());
        Backend.await(() -> "上传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // A one-element array lets the callback lambda hand its result out, because captured
        // locals must be effectively final.
        UserInfoResBean[] stored = {null};
        WoDaSdk.getInstance().getUserModule().getUserInfo((code, desc, data) -> stored[0] = (UserInfoResBean) data);
        Backend.await(() -> stored[0] != null);
        // The avatar path stored in freshly fetched user info must name an object in the
        // "woda-app-public" bucket. This ties the upload to the profile record.
        assertNotNull(Backend.start().object("woda-app-public", stored[0].getData().getAvataPath()));
    }

    @Test
    public void profileOffersTheIdCheckThenExplainsTheReviewThenLocksTheNameAndOpensPhoneChange() throws Exception {
        Backend.login("13922000003");
        MyDetailActivity detail = profile();
        // "去认证" shows that this user has no ID on file. Only then does the phone row offer "立即认证",
        // which opens AddIdIdentifyFragment.
        Backend.await(() -> "去认证".equals(((TextView) detail.findViewById(R.id.tv_authentication)).getText().toString()));
        detail.findViewById(R.id.rel_modify_phone).performClick();
        Backend.tap("立即认证");
        Backend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("AddIdIdentifyFragment") != null);

        int[] submitted = {-1};
        // The ID is submitted straight through the SDK rather than the form. A callback code of 0
        // is what the wait treats as success.
        WoDaSdk.getInstance().getCertModule().submitIDCard("", "IdCard/b.png", "", "", "", "IdCard/f.png", 1, "赵六",
                "441900199001016666", "", (code, desc, data) -> submitted[0] = code);
        Backend.await(() -> submitted[0] == 0);
        // A new profile activity reloads the status. While it reads "认证中", the phone row only
        // shows a dialog, and the ID fragment stays absent after it closes.
        MyDetailActivity reviewing = profile();
        Backend.await(() -> "认证中".equals(((TextView) reviewing.findViewById(R.id.tv_authentication)).getText().toString()));
        reviewing.findViewById(R.id.rel_modify_phone).performClick();
        assertTrue(Backend.shown("实名认证审核中"));
        Backend.tap("我知道了");
        assertNull(reviewing.getSupportFragmentManager().findFragmentByTag("AddIdIdentifyFragment"));

        // After this backend call for the phone, a new profile reads "已认证".
        Backend.start().review("13922000003");
        MyDetailActivity verified = profile();
        Backend.await(() -> "已认证".equals(((TextView) verified.findViewById(R.id.tv_authentication)).getText().toString()));
        verified.findViewById(R.id.rel_name).performClick();
        // Idling runs whatever the name tap posted before the phone tap. The final assert then
        // shows that no name editor opened once the user is verified.
        shadowOf(Looper.getMainLooper()).idle();
        verified.findViewById(R.id.rel_modify_phone).performClick();
        Backend.await(() -> verified.getSupportFragmentManager().findFragmentByTag("ChangePhoneFragment") != null);
        assertNull(verified.getSupportFragmentManager().findFragmentByTag("ChangeNameFragment"));
    }

    @Test
    public void nameTheServerRefusesStaysWithTheReason() throws Exception {
        Backend.login("13922000004");
        MyDetailActivity detail = profile();
        // the page first shows the info cached from the last user; the name opens once this user's has come
        Backend.await(() -> "去认证".equals(((TextView) detail.findViewById(R.id.tv_authentication)).getText().toString()));
        detail.findViewById(R.id.rel_name).performClick();
        Backend.await(() -> detail.findViewById(R.id.edt_name) != null);
        ((EditText) detail.findViewById(R.id.edt_name)).setText("一二三四五六七八九十一二三四五六七");
        ((WdToolBar) detail.findViewById(R.id.tb_feedback)).getmRightButton().performClick();
        // The name has 17 characters, one over the 1-16 range the expected toast names.
        Backend.await(() -> "修改失败1昵称需为1-16个字".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The editor stays attached after the refusal, so the typed name can still be corrected.
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("ChangeNameFragment"));
    }

    /** The profile as the Me tab opens it. */
    private static MyDetailActivity profile() {
        // setup() runs create, start, resume and makes the activity visible, so its views exist
        // and its loading has begun. The extra fragmentkey 5 chooses the page.
        return Robolectric.buildActivity(MyDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyDetailActivity.class).putExtra("fragmentkey", 5)).setup().get();
    }
}
