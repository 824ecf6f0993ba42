/*
 * Checks the two Me-tab entries that open `MyDetailActivity`, the activities page and the
 * card-and-coupon page, and shows that both the hardware back key and the toolbar back button
 * finish them. It also checks that a logged-out tap on the coupon entry goes to the login screen
 * instead. The login screen receives the coupon page's key, so that page can still be reached once
 * the user has logged in.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Me → 活动 (key 18) and 卡券 (key 19). */
@RunWith(RobolectricTestRunner.class)
public class CardCouponsFragmentTest {

    /**
     * Reads the toolbar title, which is how the test tells which page `MyDetailActivity` is
     * showing, since both entries open the same activity class.
     */
    private static String title(MyDetailActivity a) {
        return ((TextView) a.findViewById(R.id.wd_tool_bar_title)).getText().toString();
    }

    @Test
    public void activitiesAndCouponsOpenFromMeTabAndBackCloses() throws Exception {
        Backend.login("13528280003");
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.lin_activity).performClick();
        MyDetailActivity activities = Backend.next(main);
        assertEquals("活动", title(activities));
        // Only an ACTION_DOWN event for KEYCODE_BACK is sent, with no matching key-up, so the
        // activity must already finish on the key-down.
        activities.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activities.isFinishing());

        // The same `main` instance is reused, so `Backend.next` here must pick up the second
        // started activity rather than the activities page again.
        main.findViewById(R.id.lin_card_coupons).performClick();
        MyDetailActivity coupons = Backend.next(main);
        assertEquals("卡券", title(coupons));
        coupons.findViewById(R.id.wd_tool_bar_back).performClick();
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void couponsWhenLoggedOutGoToLoginCarryingTheirKey() {
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.lin_card_coupons).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginAcitivity.class.getName(), login.getComponent().getClassName());
        // The extra is `fragmentKey` with a capital K. The direct launches in other tests use
        // `fragmentkey`, so the two spellings must not be swapped. The value -1 is only the
        // default for a missing extra.
        assertEquals(19, login.getIntExtra("fragmentKey", -1));
    }
}
