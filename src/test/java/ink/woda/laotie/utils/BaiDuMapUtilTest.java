/*
 * Checks that the splash screen passes the device position into DataTransferHelper. The position
 * is set in two system properties, and a freshly made BaiDuMapUtil singleton is used. Both the
 * properties and the singleton are cleared after each test.
 */
package ink.woda.laotie.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import ink.woda.laotie.activity.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaiDuMapUtilTest {

    /**
     * Clears the properties and the singleton so that later tests start without this position.
     */
    @After
    public void forgetTheFix() {
        System.clearProperty("laotie.location.lat");
        System.clearProperty("laotie.location.lng");
        BaiDuMapUtil.baiDuMapUtil = null;
    }

    @Test
    public void theSplashHandsTheAppThePositionOfTheDevice() {
        System.setProperty("laotie.location.lat", "31.2990");
        System.setProperty("laotie.location.lng", "120.5853");
        // the app's start makes the map singleton (MyApplication); it outlives earlier tests' apps
        BaiDuMapUtil.baiDuMapUtil = null;
        // Makes the singleton again now that the properties are set.
        BaiDuMapUtil.getInstance();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        Robolectric.buildActivity(WelcomeActivity.class, launcher).setup();
        // Advances the main looper by 2.1 seconds of virtual time, so that splash work posted with
        // a delay of up to that long runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Compares with a tolerance of 1e-9, so the coordinates must match to about nine decimal
        // places.
        assertEquals(31.2990, DataTransferHelper.getLatitude(), 1e-9);
        assertEquals(120.5853, DataTransferHelper.getLongitude(), 1e-9);
    }
}
