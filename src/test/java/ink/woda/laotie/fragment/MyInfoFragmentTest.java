package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Me tab: a user without an ID check who taps "my bank cards" is asked for it first (cancel or go);
 * the user's info, if it comes after the tab has gone, is left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class MyInfoFragmentTest {

    @Test
    public void bankCardsAskForTheIdCheckFirst() throws Exception {
        Backend.login("13900050003");
        MainActivity main = Backend.main(R.id.main_tab_me);
        TextView auth = main.findViewById(R.id.txt_auth_icon);
        Backend.await(() -> "未认证".equals(auth.getText().toString()));

        main.findViewById(R.id.lin_banck_card).performClick();
        Backend.tap("取消");
        assertFalse(Backend.shown("立即认证"));
        assertNull(shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.lin_banck_card).performClick();
        Backend.tap("立即认证");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(14, next.getIntExtra("fragmentkey", -1));
    }

    @Test
    public void userInfoThatArrivesAfterTheAppIsClosedIsLeftAlone() throws Exception {
        Backend.login("13900050004");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the tab shows and asks for the user's info
        main.pause().stop().destroy();
        Backend.await(() -> Backend.start().quiet(300));
    }
}
