/*
 * Checks the launch path. Each launch starts the splash screen with a launcher intent and lets the
 * main looper run 2.1 seconds of scheduled work, so the splash finishes. It then reads which
 * activity the splash started. setUp starts the test backend and grants the runtime permissions
 * the launch screens request. A first run goes through the guide to the main screen, where tab
 * clicks show fragments by tag. A later launch in the same test goes straight to main, so what the
 * first run leaves behind persists between launches.
 */
package ink.woda.laotie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.fragment.FindJobContFragment;
import ink.woda.laotie.fragment.MoneyHelpFragment;
import ink.woda.laotie.fragment.MyInfoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Backend.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Intent launchFromSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Advances the paused main looper's clock by 2100 ms so the splash's delayed work runs.
        // The finishing assertion below fails if that work is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(welcome.isFinishing());
        // Returns the intent rather than an activity, so each test decides what to build from it.
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsGuideThenMainWithTabs() {
        Intent next = launchFromSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        guide.findViewById(R.id.guide_skip).performClick();
        Intent main = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The controller is kept so a new intent can later be delivered to this same activity
        // instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FindJobContFragment"));
        activity.findViewById(R.id.main_tab_money_help).performClick();
        // Fragment transactions commit asynchronously, so the main looper is idled before looking
        // a fragment up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MoneyHelpFragment") instanceof MoneyHelpFragment);
        activity.findViewById(R.id.main_tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("MyInfoFragment") instanceof MyInfoFragment);
        // Switching tabs hides the find-job fragment rather than removing it.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FindJobContFragment").isHidden());

        // "see work" brings the find-job tab back
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("SeeWork", 1));
        // Lets the fragment transaction caused by the SeeWork extra run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("FindJobContFragment") instanceof FindJobContFragment);
        assertTrue(!activity.getSupportFragmentManager().findFragmentByTag("FindJobContFragment").isHidden());
    }

    @Test
    public void laterRunGoesStraightToMain() {
        // The first launch only gets past the first run. The second launch shows what a later
        // start does.
        launchFromSplash();
        Intent next = launchFromSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
