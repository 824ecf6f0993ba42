package ink.woda.laotie.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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

    @Test
    public void loginElsewhereLogsThisOneOutAtTheNextPollWithoutBadge() throws Exception {
        Backend.login("13528280002");
        String mine = PreferenceUtils.getString("Token", "");
        Backend.login("13528280002"); // the same account logs in on another phone...
        PreferenceUtils.setString("Token", mine); // ...while this phone keeps its own token
        boolean[] badge = {false};
        Subscription s = RxBus.getInstance().toObserverable(ShowMessageEvent.class).subscribe(e -> badge[0] = true);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<AppPollingService> polling = Robolectric.buildService(AppPollingService.class, started).create();
        try {
            Backend.await(() -> PreferenceUtils.getString("Token", "").isEmpty() && ShadowToast.getTextOfLatestToast() != null);
        } finally {
            polling.destroy();
            s.unsubscribe();
        }
        assertEquals("宝宝，登录失效了，重新登录一下吧", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PreferenceUtils.getInt("ExpireTimeStamp", -1));
        assertFalse(badge[0]); // the answer carried no unread count
    }
}
