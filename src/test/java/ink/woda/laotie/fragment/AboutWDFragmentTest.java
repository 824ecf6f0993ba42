/*
 * Tests the about page that MyDetailActivity shows in its fragment container when opened from the
 * me tab. shown() idles the main looper before reading the container, so pending fragment
 * transactions have run, and text() reads a label from whichever fragment is on top. back() sends
 * a full key down and up pair, so the activity pops one page or finishes once only the about page
 * is left. The update check changes the stub server's release and restores it in a finally block.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import java.time.Duration;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutWDFragmentTest {

    /** Me → 关于 (fragmentkey 0). */
    private static MyDetailActivity openAbout() throws Exception {
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.lin_about).performClick();
        return Backend.next(main);
    }

    private static Fragment shown(MyDetailActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.my_frament_container);
    }

    private static String text(MyDetailActivity a, int id) {
        return ((TextView) shown(a).getView().findViewById(id)).getText().toString();
    }

    private static void back(MyDetailActivity a) {
        // Both halves of the key event are sent, as a real back press would deliver them.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static String checkUpdate(MyDetailActivity a) throws Exception {
        // Clearing old toasts keeps an earlier check's toast from ending the wait below.
        ShadowToast.reset();
        a.findViewById(R.id.lin_check_update).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aboutShowsVersionOpensItsPagesAndChecksForUpdate() throws Exception {
        MyDetailActivity a = openAbout();
        assertEquals("1.0", text(a, R.id.version_name));
        a.findViewById(R.id.lin_about_wd).performClick();
        assertTrue(text(a, R.id.txt_wd_desc).startsWith("让更多在外打工的人"));
        back(a);
        assertTrue(shown(a) instanceof AboutWDFragment);
        a.findViewById(R.id.lin_privacy).performClick();
        assertEquals("隐私政策", text(a, R.id.wd_tool_bar_title));
        shown(a).getView().findViewById(R.id.wd_tool_bar_back).performClick();
        assertTrue(shown(a) instanceof AboutWDFragment);
        a.findViewById(R.id.lin_version).performClick();
        assertEquals("当前版本：v1.0", text(a, R.id.version_current));
        back(a);
        assertTrue(shown(a) instanceof AboutWDFragment);

        assertEquals("发现新版本", checkUpdate(a)); // the server holds 1.2.0 for Android
        try {
            Backend.start().release(1, "1.0"); // the installed edition
            // A release equal to the installed 1.0 and, below, no release at all both give the
            // up-to-date toast.
            assertEquals("当前已是最新版本", checkUpdate(a));
            Backend.start().release(1, null);
            assertEquals("当前已是最新版本", checkUpdate(a));
        } finally {
            // Runs even when an assertion above fails, so the server holds 1.2.0 again afterwards.
            Backend.start().release(1, "1.2.0");
        }
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void fiveQuickTapsAfterASlowOneOfferTheEnvironmentsAndCancelKeepsAll() throws Exception {
        MyDetailActivity a = openAbout();
        PreferenceUtils.setString("Token", "kept");
        // Two idle seconds make the first tap a slow one, after a pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (int tap = 0; tap < 5; tap++) {
            a.findViewById(R.id.test_click).performClick(); // the first one only starts the count
        }
        // Five taps, the slow one included, are not enough; the sixth one below opens the dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        a.findViewById(R.id.test_click).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("切换环境", shadowOf(dialog).getTitle().toString());
        // The dialog lists four environments.
        assertEquals(4, dialog.getListView().getCount());
        assertEquals("dev 192.168.199.134", dialog.getListView().getAdapter().getItem(1));
        // 确定 clears the settings, keeps the choice and ends the process (System.exit): not run here
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("kept", PreferenceUtils.getString("Token", null));
        // Cancel writes no chosen_url_index, so the environment choice stays as it was.
        assertFalse(PreferenceUtils.contains("chosen_url_index"));
    }
}
