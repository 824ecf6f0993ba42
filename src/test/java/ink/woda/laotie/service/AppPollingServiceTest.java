package ink.woda.laotie.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import ink.woda.laotie.Backend;
import ink.woda.laotie.event.ShowMessageEvent;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class AppPollingServiceTest {

    /**
     * Runs the polling service the application started (Robolectric only records the start) until
     * the condition holds, then stops it and its thread, which would otherwise poll once more.
     */
    public static void pollUntil(Backend.Condition done) throws Exception {
        ServiceController<AppPollingService> polling = Robolectric.buildService(AppPollingService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        try {
            Backend.await(done);
        } finally {
            polling.destroy();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getClass().getName().equals(AppPollingService.class.getName() + "$AppPollingThread")) {
                    t.interrupt();
                    Backend.await(() -> !t.isAlive());
                }
            }
        }
    }

    @Test
    public void loginElsewhereLogsThisOneOutAtTheNextPollWithoutBadge() throws Exception {
        Backend.login("13528280002");
        String mine = PreferenceUtils.getString("Token", "");
        Backend.login("13528280002"); // the same account logs in on another phone...
        PreferenceUtils.setString("Token", mine); // ...while this phone keeps its own token
        boolean[] badge = {false};
        Subscription s = RxBus.getInstance().toObserverable(ShowMessageEvent.class).subscribe(e -> badge[0] = true);
        try {
            pollUntil(() -> PreferenceUtils.getString("Token", "").isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        } finally {
            s.unsubscribe();
        }
        assertEquals("宝宝，登录失效了，重新登录一下吧", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceUtils.getInt("ExpireTimeStamp", -1));
        assertFalse(badge[0]); // the answer carried no unread count
    }
}
