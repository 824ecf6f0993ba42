/*
 * Runs MainActivity against the test Backend and checks the home job list: the names read from
 * laid-out RecyclerView rows, a cached list shown before a pull-to-refresh reloads it, the
 * no-network view on refresh, the banner's recommended job and the consultation call. Each test
 * starts with a cleared AppDataInstance and DataResourseCache. The list therefore comes from the
 * server unless a test seeds the cache first.
 */
package ink.woda.laotie.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.JobDetailActivity;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.bean.RecruitListResBean.DataBean.RecruitInfosBean;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.utils.AppDataInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindJobContainBannerViewTest {

    /** The open jobs of the server's seed, in its order. */
    static final List<String> OPEN = Arrays.asList("立达电子普工", "立达电子质检员", "华信精密操作工", "佳禾食品包装工", "顺通物流分拣员");

    @Before
    public void setUp() {
        AppDataInstance.appDataInstance = null; // a fresh process: no cached jobs, no cached broker
        DataResourseCache.getCache().recycler();
    }

    /** The job names the list shows, laid out tall enough to show them all. */
    static List<String> shown(MainActivity main) {
        // The list is measured and laid out at exactly 720 by 6000 pixels; without a layout pass
        // the RecyclerView has no child rows to read.
        RecyclerView list = main.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_jobname);
            // Rows without a tv_jobname view are skipped, so only job rows add names, in display
            // order.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /**
     * Sends four touch events at x = 100, all stamped with the same time: down at y = 50, moves to
     * 100 and 900, and up at 900. That is a downward drag of 850 pixels. The action is carried as
     * a float in the array and cast back to int.
     */
    static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
    }

    @Test
    public void homeListsTheServersJobs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The server's list arrives asynchronously, so the test waits until as many rows as OPEN
        // are shown before comparing them.
        Backend.await(() -> shown(main).size() == OPEN.size());
        assertEquals(OPEN, shown(main));
        TextView subsidy = main.findViewById(R.id.recyclerview).findViewById(R.id.tv_subsidy);
        assertEquals("600元", subsidy.getText().toString()); // the highest of 500 and 600 yuan
    }

    @Test
    public void cachedListShowsAtOnceAndPullingDownReloadsIt() throws Exception {
        // Builds a job that is not in OPEN, with empty subsidy and tag lists, so that showing it
        // can only come from the cache.
        RecruitInfosBean closed = new ObjectMapper().readValue("{\"RecruitID\":106,\"RecruitName\":\"华信精密临时工\","
                + "\"SalaryInfo\":{\"RecruitSalary\":\"3500-4000元\",\"RecruitSubsidy\":[]},\"RecruitTags\":[]}", RecruitInfosBean.class);
        // Seeds the cache before the activity is built, which is why the next assertion needs no
        // wait.
        AppDataInstance.getAppDataInstance().setRecruitInfos(Collections.singletonList(closed));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Collections.singletonList("华信精密临时工"), shown(main));

        pullDown(main.findViewById(R.id.refreshLayout));
        Backend.await(() -> shown(main).equals(OPEN));
        // After the reload, the cache holds the server's list in place of the seeded job.
        assertEquals(OPEN.size(), AppDataInstance.getAppDataInstance().getRecruitInfos().size());
    }

    @Test
    public void noNetworkViewShowsOnRefreshUntilTheListArrives() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> shown(main).size() == OPEN.size());
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection when the refresh starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        pullDown(main.findViewById(R.id.refreshLayout));
        View noNet = main.findViewById(R.id.lin_nomsg);
        // Checked straight after the pull with no wait; the test then waits until the view is
        // hidden again.
        assertEquals(View.VISIBLE, noNet.getVisibility());
        Backend.await(() -> noNet.getVisibility() == View.GONE);
    }

    @Test
    public void bannerShowsTodaysRecommendedJobAndOpensIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner fills in apart from the list, so the test waits for both rows and a non-empty
        // position text.
        Backend.await(() -> shown(main).size() > 0 && main.findViewById(R.id.txt_position) != null
                && ((TextView) main.findViewById(R.id.txt_position)).getText().length() > 0);
        assertEquals("立达电子普工", ((TextView) main.findViewById(R.id.txt_position)).getText().toString());
        assertEquals("4500-6000元", ((TextView) main.findViewById(R.id.txt_wages)).getText().toString());
        assertEquals("补贴:", ((TextView) main.findViewById(R.id.small_title)).getText().toString());
        assertEquals("600", ((TextView) main.findViewById(R.id.txt_subsidy)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_weekpay_log).getVisibility());

        // The banner's first child holds the pages, one child per recommended picture.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getChildCount()); // the firm's two recommended pictures
        pager.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A click on the first page opens the detail of job 101, passed in the RecruitId extra.
        assertEquals(101, detail.getIntExtra("RecruitId", 0));
    }

    @Test
    public void freeConsultationDialsTheHotlineLoggedOutAndMyBrokerLoggedIn() throws Exception {
        Backend.dialer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_free_consultation).performClick();
        // When logged out, the call goes to the consultation_number string resource.
        assertEquals("tel:" + main.getString(R.string.consultation_number), shadowOf(main).getNextStartedActivity().getDataString());

        Backend.login("13788880301");
        // The activity is built again after login so that the new one reads the logged-in state.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.contact_bussiness), ((TextView) main.findViewById(R.id.tv_recommend_friend)).getText().toString());
        main.findViewById(R.id.tv_recommend_friend).performClick();
        // main is reassigned above, so the lambda needs this effectively final copy.
        MainActivity m = main;
        // The broker's info loads asynchronously, so the test waits for the dial intent before
        // reading the broker's mobile from the cache.
        Backend.await(() -> shadowOf(m).peekNextStartedActivity() != null);
        assertEquals("tel:" + DataResourseCache.getCache().getBrokerInfoData().getMobile(), shadowOf(m).getNextStartedActivity().getDataString());
    }
}
