/*
 * Covers the ID-card step of bank-card verification. bothSidesTaken logs in and waits for the me
 * tab to show the unverified state, then walks to the ID form. For the front photo and then the
 * back, it opens the scan screen, dismisses its notice, picks a gallery photo, confirms and
 * returns to the form. Since the scan screen recognises nothing, the tests type the name and
 * number before submitting. The second test destroys the activity right after submitting and
 * checks that no confirmation dialog appears afterwards.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.camera.ui.CameraScanAcitivy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddIdIdentifyFragmentTest {

    /** Me tab → 我的银行卡 → 立即认证, then each side of the card photographed on the scan screen. */
    private static ActivityController<MyDetailActivity> bothSidesTaken(String phone) throws Exception {
        // Camera permission is granted up front, so the scan screen opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Backend.login(phone);
        MainActivity main = Backend.main(R.id.main_tab_me);
        // The me tab must show the unverified state before the bank-card tap offers verification.
        Backend.await(() -> "未认证".equals(((TextView) main.findViewById(R.id.txt_auth_icon)).getText().toString()));
        main.findViewById(R.id.lin_banck_card).performClick();
        Backend.tap("立即认证");
        // The form is kept as a controller, which Backend.cover and Backend.back take, rather than
        // as the bare activity.
        ActivityController<MyDetailActivity> ids = Robolectric.buildActivity(MyDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        MyDetailActivity detail = ids.get();

        for (int side : new int[]{R.id.iv_font, R.id.iv_back}) {
            detail.findViewById(side).performClick();
            CameraScanAcitivy scan = Backend.cover(ids);
            // the recognition library is not there: the screen says so and recognises nothing
            assertTrue(Backend.shown("智能识别系统正在初始化中,请稍候再试"));
            // Back on the notice dialog closes it, so the picture button can be used.
            ShadowDialog.getLatestDialog().onBackPressed();
            scan.findViewById(R.id.lin_picture).performClick();
            Backend.pick(scan, Backend.photo());
            scan.findViewById(R.id.frm_sure).performClick();
            Backend.back(ids, scan);
        }
        return ids;
    }

    @Test
    public void scanScreenRecognisesNothingSoTypedNameAndNumberGoWithBothPhotosAndAwaitReview() throws Exception {
        MyDetailActivity detail = bothSidesTaken("13921000001").get();
        EditText name = detail.findViewById(R.id.edt_name);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rel_name).getVisibility());
        // Nothing was recognised, so the name field is visible but empty.
        assertEquals("", name.getText().toString());
        assertTrue(detail.findViewById(R.id.nextStep).isEnabled());

        name.setText("李四");
        ((EditText) detail.findViewById(R.id.edt_id)).setText("440106199203034567");
        detail.findViewById(R.id.nextStep).performClick();
        Backend.await(() -> Backend.shown("请核对身份证信息，确保与证件一致"));
        Backend.tap("稍后上传");
        // tv_authentication is null-checked because it only exists once the page after submitting
        // is showing.
        Backend.await(() -> detail.findViewById(R.id.tv_authentication) != null
                && "认证中".equals(((TextView) detail.findViewById(R.id.tv_authentication)).getText().toString()));
    }

    @Test
    public void leavingBeforeTheServerTakesTheCardShowsNothingAfterwards() throws Exception {
        ActivityController<MyDetailActivity> ids = bothSidesTaken("13921000002");
        ((EditText) ids.get().findViewById(R.id.edt_name)).setText("王五");
        ((EditText) ids.get().findViewById(R.id.edt_id)).setText("440106199203035678");
        ids.get().findViewById(R.id.nextStep).performClick();
        // Leaves right after submitting, before the server answers, then tears the activity down
        // fully.
        ids.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ids.pause().stop().destroy();
        // Waits until Backend.start().quiet(300) holds, so the reply to the submit has had its
        // chance to arrive before the check.
        Backend.await(() -> Backend.start().quiet(300));
        assertFalse(Backend.shown("请核对身份证信息，确保与证件一致"));
    }
}
