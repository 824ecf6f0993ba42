package ink.woda.laotie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ListView;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.bean.MsgCountResBean;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.service.AppPollingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    private ServiceController<? extends Service> polling;

    /** Runs the polling service the application started (Robolectric only records the start). */
    static ServiceController<AppPollingService> startPolling() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AppPollingService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(AppPollingService.class, started).create();
    }

    /** The server's unread count, asked through the app's own SDK. */
    static int unread() throws Exception {
        final MsgCountResBean[] count = {null};
        WoDaSdk.getInstance().getMsgModule().getNewMsgCount((code, desc, obj) -> count[0] = (MsgCountResBean) obj);
        Backend.await(() -> count[0] != null);
        return count[0].getNum();
    }

    @After
    public void stopPolling() {
        if (polling != null) {
            polling.destroy();
        }
    }

    @Test
    public void badgeWithinAPollThenCentreListsAndMarksRead() throws Exception {
        Backend.login("13528280001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        polling = startPolling();
        Backend.await(() -> main.findViewById(R.id.iv_message).getBackground() instanceof AnimationDrawable);

        main.findViewById(R.id.lin_message).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!(main.findViewById(R.id.iv_message).getBackground() instanceof AnimationDrawable));
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        ListView list = centre.findViewById(R.id.message_center_list);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.message_item_title);
        assertEquals("推荐有奖", title.getText().toString());

        Backend.await(() -> unread() == 0);
    }
}
