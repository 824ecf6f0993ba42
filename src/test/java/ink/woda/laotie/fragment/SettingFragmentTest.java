/*
 * Tests two settings actions on MyDetailActivity, which opens from the Me tab's settings row. The
 * first logs out and sends MainActivity back to its logged-out Me tab. The second turns push off,
 * and on reopening the off state is kept and the voice and move options stay hidden. Push is a
 * static flag on DataTransferHelper, so the @After method sets it back to on.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Switch;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.DataTransferHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void logOutFromSettingsReturnsToTheLoggedOutMeTab() throws Exception {
        Backend.login("13700020001");
        // The controller is kept so the logout intent can later be delivered to this same
        // MainActivity and the activity driven through its lifecycle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.main_tab_me).performClick();
        Backend.await(() -> main.findViewById(R.id.lin_setting) != null);
        main.findViewById(R.id.lin_setting).performClick();
        MyDetailActivity detail = Backend.next(main);
        Backend.await(() -> detail.findViewById(R.id.lin_exit) != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lin_exit).getVisibility());
        // Waiting here lets the token check from startup finish before logging out, so its answer
        // cannot arrive after the logout below.
        Backend.await(() -> Backend.start().quiet(100)); // the start's token check has its answer

        detail.findViewById(R.id.lin_exit).performClick();
        Backend.tap("确定");
        // Confirming the logout starts MainActivity. The intent is taken from the detail
        // activity's shadow, not run.
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // The intent reaches the existing main activity through onNewIntent during a
        // stop-and-restart, as for an activity already in the back stack.
        controller.pause().stop().newIntent(back).restart().resume();
        // loginAuto returning false shows that no stored session is left to log in with.
        assertFalse(WoDaSdk.getInstance().loginAuto());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rel_logout_head).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rel_login_head).getVisibility());
    }

    @After
    public void pushOnAgain() {
        DataTransferHelper.setIsPush(true); // static, outlives the test
    }

    @Test
    public void turningPushOffIsKeptAndHidesVoiceAndMoveAlsoWhenSettingsOpenAgain() throws Exception {
        // The test starts from push on, whatever an earlier test left behind.
        DataTransferHelper.setIsPush(true);
        Backend.login("13700020002");
        MainActivity main = Backend.main(R.id.main_tab_me);
        Backend.await(() -> main.findViewById(R.id.lin_setting) != null);
        main.findViewById(R.id.lin_setting).performClick();
        MyDetailActivity detail = Backend.next(main);
        Backend.await(() -> detail.findViewById(R.id.switch_push) != null);
        // performClick on a Switch toggles it, which turns push off here.
        detail.findViewById(R.id.switch_push).performClick();
        assertFalse(DataTransferHelper.isPush());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_voice).getVisibility());

        // Reopening settings builds a new MyDetailActivity. The switch and the hidden rows
        // therefore come from the stored flag, not from the first page's views.
        main.findViewById(R.id.lin_setting).performClick();
        MyDetailActivity again = Backend.next(main);
        Backend.await(() -> again.findViewById(R.id.switch_push) != null);
        assertFalse(((Switch) again.findViewById(R.id.switch_push)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.ll_voice).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_move).getVisibility());
    }
}
