/*
 * Tests the money-help tab of `MainActivity`: the balance toggle, the current enrolment card with
 * its pick-up stages, and the subsidy-reminder countdown. The countdown can be set from the
 * settings screen, closed once paid, or voided by leaving the job. Shared static helpers are used
 * by `MoneyNewHelperFragmentTest` too. `sdk` turns an asynchronous SDK call into a blocking one
 * that must return code 0, and `enrol`, `remind` and `countdown` build on it to set up server
 * state. `tap` waits for a dialog text before tapping it. The last test drives `SCountDownTimer`
 * alone on the main looper's clock.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.SettingSubsidyActivity;
import ink.woda.laotie.bean.LongLat;
import ink.woda.laotie.bean.SubsidyList;
import ink.woda.laotie.bean.SubsidyRemindBean;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.view.SCountDownTimer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyHelpFragmentTest {

    @Before
    public void setUp() {
        // Several of these flows pick a photo from storage, so read access is granted before each
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A request through the app's SDK that must succeed (to set up what a test starts from). */
    static Object sdk(java.util.function.Consumer<WDSDKCallback> request) throws Exception {
        // Slot 0 holds the callback's code and slot 1 its data. -1 marks "no answer yet", and the
        // wait ends once any other code has arrived.
        Object[] answer = {-1, null};
        request.accept((code, desc, data) -> {
            answer[0] = code;
            answer[1] = data;
        });
        Backend.await(() -> !answer[0].equals(-1));
        // Any non-zero code fails the test here, so callers only receive data from successful
        // requests.
        assertEquals(0, answer[0]);
        return answer[1];
    }

    static void enrol(int recruitId) throws Exception {
        // An empty `LongLat` is sent as the location with the free enrolment.
        sdk(cb -> WoDaSdk.getInstance().getEnrollModule().freeEnroll(new LongLat(), recruitId, cb));
    }

    /** Waits for the dialog on top to show the text, then taps it. */
    static void tap(String text) throws Exception {
        // Dialogs may appear after a network round trip, so the test waits for the text before
        // tapping it.
        Backend.await(() -> Backend.shown(text));
        Backend.tap(text);
    }

    /** Whether the app has cached the logged-in user's info with this ID audit status. */
    static boolean cachedUser(int auditStatus) {
        UserInfoResBean user = DataResourseCache.getCache().getUserInfoResBean();
        // The cache only counts if it belongs to the user whose `Uid` is stored in preferences. A
        // cache left by another login, or none at all, returns false.
        return user != null && user.getData() != null && user.getData().getUserId() == PreferenceUtils.getLong("Uid", 0)
                && user.getData().getAuthenInfo().getAuditStatus() == auditStatus;
    }

    static void remind(String entryDate, int days) throws Exception {
        // The agent, phone and amount arguments are fixed. Only the entry date and the number of
        // days vary, and the days set how long the countdown runs.
        sdk(cb -> WoDaSdk.getInstance().getSubsidyModule().addSubsidyReminder("顺心劳务", 30000, "", entryDate, "13912345678", days, cb));
    }

    static SubsidyList countdown() throws Exception {
        // Returns the first entry of the user's subsidy list, which the callers use to read its
        // `getCountStatus`.
        return ((SubsidyRemindBean) sdk(cb -> WoDaSdk.getInstance().getSubsidyModule().getSubsidyReminderInfo(cb))).getData().getSubsidyList().get(0);
    }

    static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // The refresh listener is a private field of `SwipeRefreshLayout`, so it is read by
        // reflection and called directly. This skips the pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsBalanceEnrolmentAndBroker() throws Exception {
        assertEquals(View.GONE, Backend.main(R.id.main_tab_money_help).findViewById(R.id.card_status).getVisibility()); // logged out
        String phone = "13612120001";
        Backend.login(phone);
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        View card = main.findViewById(R.id.card_status);
        // After login the test waits until the broker name has loaded. With no enrolment yet, the
        // status card stays hidden.
        Backend.await(() -> text(main, R.id.tv_show_broker_name).endsWith("经纪") && card.getVisibility() == View.GONE);

        // The starting state of the money display is not known, so the test first brings it to the
        // masked **** state. Each later tap flips it.
        if (!"****".equals(text(main, R.id.tv_money))) main.findViewById(R.id.rl_money_show).performClick();
        assertEquals("****", text(main, R.id.tv_money));
        main.findViewById(R.id.rl_money_show).performClick();
        // A new account's balance shows as 0.00 once it is unmasked.
        assertEquals("0.00", text(main, R.id.tv_money));

        enrol(101);
        pullToRefresh(main.findViewById(R.id.swipe_money_help));
        // The enrolment only appears after a refresh, because the tab does not reload on its own.
        Backend.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("立达电子普工", text(main, R.id.tv_sign_up_work_category));
        assertEquals(main.getString(R.string.sign_up_tomorrow_2), text(main, R.id.tv_sign_up_status));
        // The pick-up is tomorrow at 08:00, the same time `afterPickup` counts from.
        assertEquals(LocalDate.now().plusDays(1) + " 08:00:00", text(main, R.id.tv_sign_up_time));
        assertTrue(text(main, R.id.tv_sign_up_address).contains("昆山汽车客运站"));
        View carLeft = main.findViewById(R.id.ll_wait_driver);
        assertFalse(carLeft.isShown());

        // -5400 seconds puts the enrolment 90 minutes before the pick-up. At that point the car
        // has been sent but no driver is assigned yet.
        MoneyNewHelperFragmentTest.afterPickup(phone, -5400); // the car is sent
        pullToRefresh(main.findViewById(R.id.swipe_money_help));
        Backend.await(carLeft::isShown);
        // Another 3600 seconds moves from 90 to 30 minutes before the pick-up. Each stage is only
        // seen after a pull-to-refresh.
        Backend.start().elapse(phone, 3600); // half an hour before the pick-up: the driver is assigned
        pullToRefresh(main.findViewById(R.id.swipe_money_help));
        Backend.await(() -> main.findViewById(R.id.help_to_broker).isShown());
        assertFalse(carLeft.isShown());
    }

    @Test
    public void subsidyReminderSetFromDashboardCountsDown() throws Exception {
        Backend.login("13612120002");
        // The controller is kept rather than just the activity, so that the test can pause and
        // resume the tab later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_money_help).performClick();
        // The tab switch is handled through the main looper, so the looper is idled before the
        // next view is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.rl_setting_subsidy).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingSubsidyActivity.class.getName(), next.getComponent().getClassName());

        SettingSubsidyActivity setting = Robolectric.buildActivity(SettingSubsidyActivity.class, next).setup().get();
        ((EditText) setting.findViewById(R.id.ed_subsidy_input_agent)).setText("顺心劳务");
        ((EditText) setting.findViewById(R.id.ed_subsidy_input_mobile)).setText("13912345678");
        ((EditText) setting.findViewById(R.id.ed_subsidy_input_subday)).setText("30");
        setting.findViewById(R.id.rl_add_work_date).performClick();
        tap("确定"); // the picker starts at today
        View finish = setting.findViewById(R.id.btn_setting_finish);
        // The three text fields and the date are filled in, but the finish button stays disabled
        // until an amount is entered.
        assertFalse(finish.isEnabled()); // no amount yet
        ((EditText) setting.findViewById(R.id.ed_subsidy_input_amount)).setText("500");
        assertTrue(finish.isEnabled());

        setting.findViewById(R.id.rl_up_load).performClick();
        tap("图片上传");
        Backend.pick(setting, Backend.photo());
        // Dismisses the upload confirmation, after which the work-card thumbnail is shown.
        tap(setting.getString(R.string.i_know));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.iv_other_work_card).getVisibility());

        finish.performClick();
        tap(setting.getString(R.string.i_know)); // 设置成功
        assertTrue(setting.isFinishing());

        // Pausing and resuming the tab makes it reload the reminder that was just saved.
        main.pause().resume(); // back on the tab
        MainActivity tab = main.get();
        Backend.await(() -> tab.findViewById(R.id.ll_countdown_start).getVisibility() == View.VISIBLE);
        assertEquals("顺心劳务", text(tab, R.id.subsidy_who));
        assertEquals("500元", text(tab, R.id.tv_subsidy_shouqu));
        // The failure message is the actual countdown text. A 30-day reminder set for today must
        // start at 30天.
        assertTrue(text(tab, R.id.tv_count_down_subsidy), text(tab, R.id.tv_count_down_subsidy).startsWith("30天"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.leave_work).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_subsidy_rece).getVisibility());
    }

    @Test
    public void endedReminderAsksWhatThePayerPaid() throws Exception {
        String phone = "13612120003";
        Backend.login(phone);
        // A reminder of 0 days set for today, followed by a one-day jump of the backend clock,
        // gives a countdown that has already ended.
        remind(LocalDate.now().toString(), 0);
        Backend.start().elapse(phone, 86400); // its day has come
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        Backend.await(() -> main.findViewById(R.id.tv_subsidy_rece).isShown());
        assertEquals("领到钱?", text(main, R.id.tv_subsidy_rece));

        main.findViewById(R.id.tv_subsidy_rece).performClick();
        // With nothing entered, the toast asks for an amount and the dialog stays open, as the
        // next two lines check.
        tap("确认领取"); // nothing entered
        assertEquals("请输入金额领取补贴", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.shown("确认领取"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_input_subsidy_money)).setText("280");
        tap("确认领取");
        Backend.await(() -> main.findViewById(R.id.ll_countdown_start).getVisibility() == View.GONE);
        assertEquals(4, countdown().getCountStatus()); // closed as received
    }

    @Test
    public void leavingTheJobDuringTheCountdownVoidsTheReminder() throws Exception {
        Backend.login("13612120004");
        // A 30-day reminder is still running, so the tab offers the leave-work action.
        remind(LocalDate.now().toString(), 30);
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        Backend.await(() -> main.findViewById(R.id.leave_work).isShown());
        main.findViewById(R.id.leave_work).performClick();
        tap("离职");
        tap("我离职了");
        Backend.await(() -> main.findViewById(R.id.ll_countdown_start).getVisibility() == View.GONE);
        // Status 5 is what leaving the job during a countdown stores on the server.
        assertEquals(5, countdown().getCountStatus());
    }

    @Test
    public void leavingDuringAPlatformCountdownVoidsItOnTheServer() throws Exception {
        String phone = "13612120006";
        Backend.login(phone);
        // `hire` makes the platform itself start a subsidy countdown for this user, unlike the
        // third-party reminders above.
        MoneyNewHelperFragmentTest.hire(phone, 101); // the platform's own subsidy starts counting down
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        Backend.await(() -> main.findViewById(R.id.leave_work).isShown());
        main.findViewById(R.id.leave_work).performClick();
        tap("离职");
        tap("我离职了");
        Backend.await(() -> Backend.shown("宝宝,您本次补贴金额为0元\n请确认")); // nothing is due before its day
        Backend.tap("确认");
        // The test waits on the server's status rather than on the view, because the void is
        // applied remotely.
        Backend.await(() -> countdown().getCountStatus() == 5);
        assertEquals(View.GONE, main.findViewById(R.id.ll_countdown_start).getVisibility());
    }

    @Test
    public void aSubsidyCountdownThatRunsOutCallsItsOwnFinishListener() {
        // Two timers are used: one of 1000 ms and one of 60000 ms, both ticking every 10 ms. Their
        // finish listeners are set separately.
        TextView shown = new TextView(RuntimeEnvironment.getApplication());
        boolean[] finished = {false, false};
        SCountDownTimer ending = new SCountDownTimer(1000, 10, shown).setOnFinishListener(() -> finished[0] = true);
        SCountDownTimer running = new SCountDownTimer(60000, 10, new TextView(RuntimeEnvironment.getApplication()))
                .setOnFinishListener(() -> finished[1] = true); // set last, as another row's timer would
        ending.start();
        running.start();
        // 1100 ms of looper time passes. That is past 1000, so the first timer finishes, but far
        // short of 60000, so the second does not. Setting the second listener last must not
        // replace the first timer's listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        running.cancel();
        assertTrue(finished[0]);
        assertFalse(finished[1]);
        // A finished timer leaves zeros in days, hours, minutes, seconds and hundredths on its own
        // text view.
        assertEquals("00天00时00分00秒00", shown.getText().toString());
    }
}
