/*
 * Drives `MoneyNewHelperFragment`, the account-detail screen on `MyDetailActivity`. It holds
 * separate lists for enrolments, running subsidies, old-system subsidies and complaints. Each test
 * first builds server state through the shared `sdk` helpers, and through `afterPickup` and
 * `hire`, which move the backend clock relative to tomorrow's 08:00 pick-up. It then opens the
 * screen with `helper()` and reads rows through `row`, which lays out a RecyclerView so its view
 * holders exist. Lists change after taps and refreshes, so rows are fetched again rather than
 * kept. `text` tolerates a row whose view has not been rebound yet.
 */
package ink.woda.laotie.fragment;

import static ink.woda.laotie.fragment.MoneyHelpFragmentTest.cachedUser;
import static ink.woda.laotie.fragment.MoneyHelpFragmentTest.enrol;
import static ink.woda.laotie.fragment.MoneyHelpFragmentTest.remind;
import static ink.woda.laotie.fragment.MoneyHelpFragmentTest.sdk;
import static ink.woda.laotie.fragment.MoneyHelpFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.EnrollListBean;
import ink.woda.laotie.bean.EnrollResBean;
import ink.woda.laotie.bean.MsgListBean;
import ink.woda.laotie.core.sdk.WoDaSdk;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyNewHelperFragmentTest {

    @Before
    public void setUp() {
        // Read access to storage is granted because the work-card and attendance uploads pick a
        // photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // a dialer, for the calls the screen places
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.Dial");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    /** 账户明细 on the money-helper tab opens this screen (MyDetailActivity, key 99). */
    static MyDetailActivity helper() throws Exception {
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        main.findViewById(R.id.rl_account_detail).performClick();
        MyDetailActivity helper = Backend.next(main);
        // The fragment must be present under the tag `MoneyNewHelperFragment`, the tag that other
        // tests use to look it up.
        assertTrue(helper.getSupportFragmentManager().findFragmentByTag("MoneyNewHelperFragment") instanceof MoneyNewHelperFragment);
        return helper;
    }

    /** The row at this position of a list, laid out. */
    static View row(Activity a, int list, int position) {
        RecyclerView recycler = a.findViewById(list);
        // The view is measured at an exact width of 1080 and an unspecified height, so the rows
        // are not limited by any screen height. Layout then creates the view holders that
        // `findViewHolderForAdapterPosition` returns.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    /** The text of a view of the row; "" while the row has no such view (not yet rebound). */
    static String text(View row, int id) {
        View v = row.findViewById(id);
        // During a rebind a row may briefly lack the view. Returning "" lets an await keep polling
        // instead of throwing.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    static void refresh(Activity a) {
        ((SmartRefreshLayout) a.findViewById(R.id.srl_money_helper)).autoRefresh();
    }

    /** Lets the phone's enrolments reach this many seconds after their pick-up time (tomorrow 08:00). */
    static void afterPickup(String phone, long seconds) {
        // `seconds` is measured from the pick-up. For example, at 20:00 today the pick-up is 43200
        // s away, so `seconds` = -1800 advances the clock by 41400 s, to 07:30 tomorrow.
        long pickup = LocalDate.now().plusDays(1).atTime(8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        Backend.start().elapse(phone, pickup - System.currentTimeMillis() / 1000 + seconds);
    }

    static EnrollListBean firstOrder() throws Exception {
        // Returns the first enrolment of the list. The callers use it after enrolling in only one
        // job.
        return ((EnrollResBean) sdk(cb -> WoDaSdk.getInstance().getEnrollModule().getEnrollInfo(cb))).getData().getEnrollList().get(0);
    }

    /** Hired for the job: enrolled, interview passed, work badge uploaded and approved. */
    static void hire(String phone, int recruitId) throws Exception {
        // Steps follow a fixed order: enrol, move 3 hours past the pick-up, pass the interview
        // with result 1, upload the badge, and hand its key to the server.
        enrol(recruitId);
        afterPickup(phone, 3 * 3600);
        EnrollListBean order = firstOrder();
        sdk(cb -> WoDaSdk.getInstance().getEnrollModule().setInterviewResult(1, order.getUserOrderID(), cb));
        boolean[] uploaded = {false};
        // The badge goes to the private bucket under `WodaBadge/` plus the phone number.
        // `putWorkCard` later receives the same key.
        AliyunUploadHelper.getInstance(RuntimeEnvironment.getApplication()).uploadOSSFile("woda-app-private", "WodaBadge/" + phone + ".png",
                Backend.photo().getPath(), new AliyunUploadHelper.OSSCallBack() {
                    public void success() {
                        uploaded[0] = true;
                    }

                    public void failed() {
                    }
                });
        // Only the success callback ends this wait.
        Backend.await(() -> uploaded[0]);
        sdk(cb -> WoDaSdk.getInstance().getEnrollModule().putWorkCard("WodaBadge/" + phone + ".png", order.getInterview().getInterviewID(), order.getUserOrderID(), cb));
    }

    @Test
    public void followTwoEnrolmentsToHire() throws Exception {
        String phone = "13612130001";
        Backend.login(phone);
        enrol(101);
        enrol(103);
        afterPickup(phone, -1800); // half an hour before the pick-up: drivers assigned
        MyDetailActivity helper = helper();
        // `cachedUser(0)` also waits until the logged-in user's info, with audit status 0, has
        // been cached.
        Backend.await(() -> count(helper, R.id.recycler_enroll) == 2 && cachedUser(0));
        // Row 0 is job 103, the later of the two enrolments.
        assertEquals("华信精密操作工", text(row(helper, R.id.recycler_enroll, 0), R.id.tv_sign_up_work_category));

        row(helper, R.id.recycler_enroll, 0).findViewById(R.id.ll_call_for_driver).performClick();
        tap("拨打"); // the number the call transfer handed out
        Intent dial = shadowOf(helper).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number must be one of the hundred numbers of the form 137000000 followed by two
        // digits.
        assertTrue(dial.getData().toString().matches("tel:137000000\\d\\d"));

        afterPickup(phone, 3 * 3600); // the interviews are over
        refresh(helper);
        // After the clock moves and a refresh, the rows switch to asking for the interview result.
        Backend.await(() -> row(helper, R.id.recycler_enroll, 0).findViewById(R.id.tv_interview_pass) != null);
        // Row 1, job 101, is marked as passed. Its row then turns into the work controls
        // `ll_work_operate`.
        row(helper, R.id.recycler_enroll, 1).findViewById(R.id.tv_interview_pass).performClick();
        tap("是的");
        Backend.await(() -> row(helper, R.id.recycler_enroll, 1).findViewById(R.id.ll_work_operate) != null);
        // Row 0, job 103, is marked as failed. It then shows the help panel, whose `ll_gv_work`
        // button removes the enrolment.
        row(helper, R.id.recycler_enroll, 0).findViewById(R.id.tv_interview_no_pass).performClick();
        tap("真的没通过");
        Backend.await(() -> row(helper, R.id.recycler_enroll, 0).findViewById(R.id.ll_failed_help) != null
                && row(helper, R.id.recycler_enroll, 0).findViewById(R.id.ll_failed_help).getVisibility() == View.VISIBLE);
        row(helper, R.id.recycler_enroll, 0).findViewById(R.id.ll_gv_work).performClick(); // closes that one
        Backend.await(() -> count(helper, R.id.recycler_enroll) == 1);

        View hired = row(helper, R.id.recycler_enroll, 0);
        // Only the passed job 101 remains, and uploading its work card starts a subsidy countdown.
        assertEquals("立达电子普工", text(hired, R.id.tv_sign_up_work_category));
        hired.findViewById(R.id.tv_up_load_work_card).performClick();
        tap("图片上传");
        Backend.pick(helper, Backend.photo());
        tap(helper.getString(R.string.i_know)); // 工牌以上传成功
        Backend.await(() -> count(helper, R.id.recycler_subsidy) == 1); // the subsidy countdown started
        assertEquals("600元", text(row(helper, R.id.recycler_subsidy, 0), R.id.tv_subsidy_shouqu));
    }

    @Test
    public void platformSubsidyPaidAfterAttendance() throws Exception {
        String phone = "13612130002";
        Backend.login(phone);
        hire(phone, 102); // its subsidy needs no days of work: attendance is due at once
        MyDetailActivity helper = helper();
        Backend.await(() -> count(helper, R.id.recycler_subsidy) == 1);
        View due = row(helper, R.id.recycler_subsidy, 0);
        // The hurry-up button only shows a waiting dialog, which is closed with the i_know text.
        due.findViewById(R.id.tv_hurry_up).performClick();
        assertTrue(Backend.shown(helper.getString(R.string.wait_bee_dialog_content)));
        Backend.tap(helper.getString(R.string.i_know));

        due.findViewById(R.id.tv_subsidy_upload).performClick();
        tap("图片上传");
        Backend.pick(helper, Backend.photo());
        tap(helper.getString(R.string.i_know)); // 考勤以上传成功
        // Once the attendance photo is uploaded, the subsidy row is rebound with a receive button.
        // The test polls the fresh row until that button exists.
        Backend.await(() -> row(helper, R.id.recycler_subsidy, 0).findViewById(R.id.tv_subsidy_receive) != null);
        row(helper, R.id.recycler_subsidy, 0).findViewById(R.id.tv_subsidy_receive).performClick();
        // The dialog reports that the 200 yuan subsidy has been paid into the account.
        Backend.await(() -> Backend.shown("宝宝,您本次补贴200元\n已发放至您的账户"));
        Backend.tap(helper.getString(R.string.i_know));

        TextView money = helper.findViewById(R.id.tv_money);
        // The balance may be masked, so it is unmasked once before the test waits for 200.00.
        if ("****".equals(money.getText().toString())) helper.findViewById(R.id.rl_money_show).performClick();
        Backend.await(() -> "200.00".equals(money.getText().toString()));
    }

    @Test
    public void runningCountdownTicksAndAnEndedThirdPartyOneIsNotPaidByThePlatform() throws Exception {
        String phone = "13612130003";
        Backend.login(phone);
        // Two reminders from today: one of 5 days, one of 0 days. The one-day jump ends only the
        // 0-day reminder.
        remind(LocalDate.now().toString(), 5);
        remind(LocalDate.now().toString(), 0);
        Backend.start().elapse(phone, 86400); // one day later: the second one has ended
        MyDetailActivity helper = helper();
        Backend.await(() -> count(helper, R.id.recycler_subsidy) == 2);
        // Row 1 is the 5-day reminder, with 4 days left after one day. Row 0 is the ended one.
        assertTrue(text(row(helper, R.id.recycler_subsidy, 1), R.id.tv_count_down_subsidy).startsWith("04天"));
        row(helper, R.id.recycler_subsidy, 0).findViewById(R.id.tv_subsidy_receive).performClick();
        // An ended reminder the user set up is not paid by the platform. The tap only shows this
        // toast.
        Backend.await(() -> "该补贴由第三方发放".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void oldSubsidyPaidToTheChosenCard() throws Exception {
        String phone = "13800000001"; // the seed's old-system subsidy is this number's
        Backend.login(phone);
        Backend.verify(phone, "110101199001010036");
        MyDetailActivity helper = helper();
        // `cachedUser(1)` waits for the cached user info to carry audit status 1 after
        // verification.
        Backend.await(() -> count(helper, R.id.recycler_old_subsidy) == 1 && cachedUser(1));
        row(helper, R.id.recycler_old_subsidy, 0).findViewById(R.id.tv_subsidy_receive).performClick();
        tap("立即上传"); // no card yet
        // With no bank card, 立即上传 opens the page with key 13.
        assertEquals(13, shadowOf(helper).getNextStartedActivity().getIntExtra("fragmentkey", -1));

        Backend.bindCard(phone, "6222020000000001111");
        Backend.bindCard(phone, "6222020000000002222"); // now the default one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a tap a moment later
        row(helper, R.id.recycler_old_subsidy, 0).findViewById(R.id.tv_subsidy_receive).performClick();
        Backend.await(() -> Backend.shown("中国工商银行(1111)"));
        MoneyNewHelperFragment fragment = (MoneyNewHelperFragment) helper.getSupportFragmentManager().findFragmentByTag("MoneyNewHelperFragment");
        // `selectCardDialog` is read straight from the fragment to reach the dialog's card list,
        // which is then laid out like `row` does.
        RecyclerView cards = fragment.selectCardDialog.getRecyclerBankCard();
        cards.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cards.layout(0, 0, 800, cards.getMeasuredHeight());
        // Position 0 holds the card ending 1111, the first one bound. The test picks it rather
        // than the default card.
        cards.findViewHolderForAdapterPosition(0).itemView.performClick(); // not the default card
        Backend.tap("确定");
        Backend.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> "已付款".equals(text(row(helper, R.id.recycler_old_subsidy, 0), R.id.old_status)));
        // The message list is fetched through the SDK with the arguments true, 5 and 0. Its data
        // must name the chosen card's last four digits.
        Object messages = ((MsgListBean) sdk(cb -> WoDaSdk.getInstance().getMsgModule().getMsgList(true, 5, 0, cb))).getData();
        assertTrue(String.valueOf(messages).contains("中国工商银行尾号1111"));
    }

    @Test
    public void complaintShowsUntilMarkedRead() throws Exception {
        String phone = "13612130004";
        Backend.login(phone);
        enrol(103);
        afterPickup(phone, 3 * 3600);
        int order = firstOrder().getUserOrderID();
        // Interview result 2, unlike the 1 used for a pass, leads the enrolment row to offer an
        // appeal.
        sdk(cb -> WoDaSdk.getInstance().getEnrollModule().setInterviewResult(2, order, cb));
        MyDetailActivity helper = helper();
        Backend.await(() -> count(helper, R.id.recycler_enroll) == 1);
        row(helper, R.id.recycler_enroll, 0).findViewById(R.id.ll_want_appeal).performClick();
        tap(helper.getString(R.string.i_know)); // 申诉已提交
        Backend.await(() -> helper.findViewById(R.id.ll_complain).getVisibility() == View.VISIBLE);
        // The complaint panel shows a count of 1, and the complaint's reason names job 103.
        assertEquals("1", ((TextView) helper.findViewById(R.id.tv_complain_count)).getText().toString());
        assertTrue(text(row(helper, R.id.recycler_complain, 0), R.id.tv_complain_reason).contains("华信精密操作工"));
        row(helper, R.id.recycler_complain, 0).findViewById(R.id.ll_i_know).performClick();
        // Marking the complaint read with `ll_i_know` hides the whole panel.
        Backend.await(() -> helper.findViewById(R.id.ll_complain).getVisibility() == View.GONE);
    }

    @Test
    public void brokerHelpThenGivingUpThePassedInterview() throws Exception {
        String phone = "13612130005";
        Backend.login(phone);
        enrol(104);
        afterPickup(phone, 3 * 3600);
        int order = firstOrder().getUserOrderID();
        sdk(cb -> WoDaSdk.getInstance().getEnrollModule().setInterviewResult(1, order, cb));
        MyDetailActivity helper = helper();
        Backend.await(() -> count(helper, R.id.recycler_enroll) == 1);
        row(helper, R.id.recycler_enroll, 0).findViewById(R.id.tv_work_help_broker).performClick();
        tap("等姐联系");
        // The toast starts with 宝宝, 已通知, with a space after the comma.
        Backend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("宝宝, 已通知"));

        row(helper, R.id.recycler_enroll, 0).findViewById(R.id.tv_give_up_work).performClick();
        tap("确定放弃");
        // Giving up removes the last enrolment, so the list becomes empty and shows its empty
        // label.
        Backend.await(() -> count(helper, R.id.recycler_enroll) == 0);
        assertEquals(View.VISIBLE, helper.findViewById(R.id.tv_enroll_empty).getVisibility());
    }

    @Test
    public void recycledEnrolmentCardShowsTheSubsidyOfTheJobItNowShows() throws Exception {
        String phone = "13612130006";
        Backend.login(phone);
        sdk(cb -> WoDaSdk.getInstance().getUserModule().modifyGender(1, cb)); // 104 pays a subsidy to women only
        enrol(104);
        MyDetailActivity helper = helper();
        Backend.await(() -> count(helper, R.id.recycler_enroll) == 1);
        // The row for job 104 hides its subsidy for this user.
        assertEquals(View.GONE, row(helper, R.id.recycler_enroll, 0).findViewById(R.id.tv_subsidy).getVisibility());

        enrol(101); // 500 yuan for men
        refresh(helper);
        Backend.await(() -> count(helper, R.id.recycler_enroll) == 2);
        View first = row(helper, R.id.recycler_enroll, 0); // the card that showed 104, now showing the newer 101
        assertEquals("立达电子普工", text(first, R.id.tv_sign_up_work_category));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_sub_dec).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_subsidy).getVisibility());
        assertEquals("500元", text(first, R.id.tv_subsidy));
    }
}
