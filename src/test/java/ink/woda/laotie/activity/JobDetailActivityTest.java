package ink.woda.laotie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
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
import ink.woda.laotie.bean.RecruitListResBean.DataBean.RecruitInfosBean;
import ink.woda.laotie.core.network.NetWorkUtils;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.server.StubServer;
import ink.woda.laotie.utils.AppDataInstance;
import ink.woda.laotie.view.MyScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    @Before
    public void setUp() {
        AppDataInstance.appDataInstance = null; // a fresh process: no cached jobs, no cached broker
        DataResourseCache.getCache().recycler();
    }

    /** Every text shown under v, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only the TextView's own visibility is checked. The loop below still descends into hidden
        // groups, so a visible TextView under a GONE parent is still listed. Empty texts are kept,
        // and the order is depth first, parent before children.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Taps the home list's item that shows this job name. */
    static void tapJob(MainActivity main, String name) throws Exception {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        Backend.await(() -> {
            // A RecyclerView only binds rows that fit its height, so it is measured 6000 px tall
            // to fit every row. This is redone on each poll so rows added after the reply arrives
            // get bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 6000);
            return texts(list).contains(name);
        });
        // Every row showing the name is clicked, so two matching rows would both be tapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
            }
        }
    }

    static JobDetailActivity detail(int recruitId) {
        // Opens the page directly with the RecruitId extra, without the home list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("RecruitId", recruitId);
        return Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
    }

    @Test
    public void openingAJobFromTheHomeListShowsWhatTheServerHolds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapJob(main, "立达电子普工");
        JobDetailActivity a = Backend.next(main);
        TextView scale = a.findViewById(R.id.tv_title4);
        // An empty scale text means the detail reply has not arrived yet, so the assertions wait
        // for it.
        Backend.await(() -> scale.getText().length() > 0);
        assertEquals("3千人", scale.getText().toString());
        assertEquals("立达电子普工", ((TextView) a.getActionBar().getCustomView().findViewById(R.id.tv_position_name)).getText().toString());
        assertEquals(Arrays.asList("包吃住", "周结"), texts(a.findViewById(R.id.lin_tag)));
        assertEquals(Arrays.asList("工价", "22元/小时", "补贴", "500元", "食宿", "包吃包住"), texts(a.findViewById(R.id.tab_base_lable)));
        assertEquals(Arrays.asList("补贴详情", "男500元/女600元", "入职满30天"), texts(a.findViewById(R.id.tab_wealfare)));
        assertEquals(Arrays.asList("福利待遇", "包吃包住，五险一金，满勤奖200元"), texts(a.findViewById(R.id.tab_layout_welfare)));
        // The lists follow the order texts collects them in, so a change in the layout's order
        // breaks these assertions even when the texts are the same.
        assertEquals(Arrays.asList("岗位说明", "岗位职责", "1", "工作内容", "流水线组装与检测", "2", "工作方式", "坐班"),
                texts(a.findViewById(R.id.tab_layout_job_require)));
        assertTrue(texts(a.findViewById(R.id.tab_layout_enterInfo)).contains("江苏省昆山市开发区前进东路88号"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_week_pay).getVisibility());

        // the photo tabs: factory first, then the one tapped
        View photos = a.findViewById(R.id.pnlMain);
        assertTrue(texts(photos).contains("厂区大门"));
        // Each photo tab replaces what the photo panel shows, checked by the caption that appears.
        a.findViewById(R.id.txt_accommodation).performClick();
        assertTrue(texts(photos).contains("员工宿舍"));
        a.findViewById(R.id.txt_eat).performClick();
        assertTrue(texts(photos).contains("员工食堂"));
    }

    /** Where v starts in the scroll view's content. */
    static int top(View v) {
        // Adds each ancestor's top until it reaches the MyScrollView's direct child, whose own
        // offset counts as 0. For example, a section at 40 inside a block at 300 gives 340. A view
        // outside a MyScrollView makes the recursion fail with a cast or null error.
        return v.getParent() instanceof MyScrollView ? 0 : v.getTop() + top((View) v.getParent());
    }

    @Test
    public void sectionTabsAndTheirFloatingTwinsScrollToTheirSections() throws Exception {
        // Job 101 has photos and 103 has none, so the section offsets differ and both layouts are
        // checked.
        for (int id : new int[]{101, 103}) { // with photos, without
            JobDetailActivity a = detail(id);
            Backend.await(() -> ((TextView) a.findViewById(R.id.tv_title4)).getText().length() > 0);
            // Runs the layout passes posted after the data is bound, so the getTop values are
            // final.
            shadowOf(Looper.getMainLooper()).idle();
            int[][] tabs = {{R.id.tv_wealFare, R.id.tv_wealFare_float, R.id.tab_layout_welfare},
                    {R.id.tv_jobRequire, R.id.tv_jobRequire_float, R.id.tab_layout_job_require},
                    {R.id.tv_enterprise, R.id.tv_enterprise_float, R.id.tab_layout_enterInfo}};
            for (int[] tab : tabs) {
                for (int i = 0; i < 2; i++) {
                    // The scroll is reset before each tap, so the position checked afterwards can
                    // only come from that tap; i 0 is the inline tab and i 1 its floating twin.
                    a.findViewById(R.id.scrollView).scrollTo(0, 0);
                    a.findViewById(tab[i]).performClick();
                    assertEquals(top(a.findViewById(tab[2])), a.findViewById(R.id.scrollView).getScrollY());
                }
            }
            assertEquals(View.VISIBLE, a.findViewById(R.id.rel_title2).getVisibility()); // past the inline tabs the floating ones show
        }
    }

    @Test
    public void aClosedJobClosesItsPageAndTheHomeListReloads() throws Exception {
        // Job 106 goes into the cached home list only, so the home list shows it while the
        // server's detail request for it fails.
        RecruitInfosBean closed = new ObjectMapper().readValue("{\"RecruitID\":106,\"RecruitName\":\"华信精密临时工\","
                + "\"SalaryInfo\":{\"RecruitSalary\":\"3500-4000元\",\"RecruitSubsidy\":[]},\"RecruitTags\":[]}", RecruitInfosBean.class);
        AppDataInstance.getAppDataInstance().setRecruitInfos(Collections.singletonList(closed));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        tapJob(home.get(), "华信精密临时工");
        // Pausing the home here and resuming it after the page closes is what makes the home list
        // reload.
        home.pause();
        JobDetailActivity a = Backend.next(home.get());
        Backend.await(a::isFinishing);
        assertEquals("数据获取错误,请刷新后重试", ShadowToast.getTextOfLatestToast());

        home.resume();
        RecyclerView list = home.get().findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() == 6); // the banner and the five open jobs
        assertTrue(!texts(list).contains("华信精密临时工"));
    }

    @Test
    public void freeConsultationDialsTheHotlineLoggedOutAndMyBrokerLoggedIn() throws Exception {
        Backend.dialer();
        JobDetailActivity a = detail(101);
        assertEquals("咨询", ((TextView) a.findViewById(R.id.txt_broker)).getText().toString());
        a.findViewById(R.id.lin_consultation).performClick();
        // When logged out, the tap starts a dial intent for the hotline number from the app's
        // string resource.
        assertEquals("tel:" + a.getString(R.string.consultation_number), shadowOf(a).getNextStartedActivity().getDataString());

        Backend.login("13788880302");
        JobDetailActivity b = detail(101);
        assertEquals("联系经纪人", ((TextView) b.findViewById(R.id.txt_broker)).getText().toString());
        b.findViewById(R.id.lin_consultation).performClick();
        // When logged in, the broker's number comes from the server, so the dial intent starts
        // only after that reply.
        Backend.await(() -> shadowOf(b).peekNextStartedActivity() != null);
        assertEquals("tel:" + DataResourseCache.getCache().getBrokerInfoData().getMobile(), shadowOf(b).getNextStartedActivity().getDataString());
    }

    @Test
    public void followingWhileTheServerIsUnreachableIsNotShownAsFollowed() throws Exception {
        StubServer server = Backend.start();
        Backend.login("13788880303");
        JobDetailActivity a = detail(101);
        Backend.await(() -> ((TextView) a.findViewById(R.id.tv_title4)).getText().length() > 0);
        // Clears earlier toasts, so the wait below can only be met by the follow attempt's own
        // toast.
        ShadowToast.reset();
        NetWorkUtils.changeApiBaseUrl("http://127.0.0.1:1/"); // nothing listens there
        try {
            a.findViewById(R.id.lin_concer).performClick();
            Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("关注失败，请检查网络！", ShadowToast.getTextOfLatestToast());
            assertEquals("关注", ((TextView) a.findViewById(R.id.txt_concer)).getText().toString());
        } finally {
            NetWorkUtils.changeApiBaseUrl(server.url());
        }
    }
}
