/*
 * With a logged-in user, the message badge on the find-job tab turns into an animation within a
 * poll. Tapping it stops the animation and opens the centre, which lists two messages, 推荐有奖 first.
 * Afterwards the server's unread count, read back through the app's own SDK, reaches zero.
 */
package ink.woda.laotie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ListView;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.bean.MsgCountResBean;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.service.AppPollingServiceTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /** The server's unread count, asked through the app's own SDK. */
    private static int unread() throws Exception {
        // The one-element array lets the callback hand its reply out; each call of unread sends a
        // fresh request, so the wait at the end re-asks the server.
        final MsgCountResBean[] count = {null};
        WoDaSdk.getInstance().getMsgModule().getNewMsgCount((code, desc, obj) -> count[0] = (MsgCountResBean) obj);
        Backend.await(() -> count[0] != null);
        return count[0].getNum();
    }

    @Test
    public void badgeWithinAPollThenTheCentreListsAndMarksRead() throws Exception {
        Backend.login("13528280001");
        MainActivity main = Backend.main(R.id.main_tab_find_job);
        AppPollingServiceTest.pollUntil(() -> main.findViewById(R.id.iv_message).getBackground() instanceof AnimationDrawable);

        main.findViewById(R.id.lin_message).performClick();
        // The animation is checked as stopped right after the tap, before the centre screen is
        // reached.
        assertFalse(main.findViewById(R.id.iv_message).getBackground() instanceof AnimationDrawable);
        MessageCenterActivity centre = Backend.next(main);
        ListView list = centre.findViewById(R.id.message_center_list);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        TextView newest = list.getAdapter().getView(0, null, list).findViewById(R.id.message_item_title);
        assertEquals("推荐有奖", newest.getText().toString());
        Backend.await(() -> unread() == 0);
    }
}
