/*
 * Exercises following jobs from the job detail page and listing them under 我的关注 on the Me tab. The
 * static `detail` helper opens a job's detail page the way the home list does, and waits until it
 * has loaded. The first test follows two jobs, removes one with a long press, and then checks that
 * job's detail shows it as no longer followed. The second test checks the empty list's button,
 * which sends the user back to the job-search tab on a fresh task.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.JobDetailActivity;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConcernedWorkFragmentTest {

    /** Job detail as the home list opens it, once its detail has loaded. */
    public static JobDetailActivity detail(int recruitId) throws Exception {
        // `RecruitId` is the only extra passed. The job's data is then loaded by the activity
        // itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("RecruitId", recruitId);
        JobDetailActivity a = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        TextView scale = a.findViewById(R.id.tv_title4);
        // The headcount field ends in 人 only once the job detail has been filled in, so this
        // serves as the loaded signal.
        Backend.await(() -> scale.getText().toString().endsWith("人"));
        return a;
    }

    /** Me tab → my follows. */
    private static MyDetailActivity myFollows() throws Exception {
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.lin_concer).performClick();
        return Backend.next(main);
    }

    @Test
    public void followTwoListThemUnfollowOne() throws Exception {
        Backend.login("13700070001");
        // Each follow is awaited until the button reads 已关注 before the next job is opened.
        for (int id : new int[]{101, 102}) {
            JobDetailActivity a = detail(id);
            a.findViewById(R.id.lin_concer).performClick();
            TextView state = a.findViewById(R.id.txt_concer);
            Backend.await(() -> state.getText().toString().equals("已关注"));
        }

        MyDetailActivity me = myFollows();
        ListView list = me.findViewById(R.id.lv_concernedlist);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        // The list view is not laid out under the test runner. `populateItems` creates its child
        // views, so that `getChildAt(0)` is not null.
        shadowOf(list).populateItems();
        assertEquals("立达电子质检员", ((TextView) list.getChildAt(0).findViewById(R.id.tv_jobname)).getText().toString());

        // The long-click listener is invoked directly for row 0. This is the same call the list
        // would make on a long press.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        Backend.tap("确定");
        // The wait covers both the confirmation dialog closing and the server-side removal
        // shrinking the list.
        Backend.await(() -> !Backend.shown("确定") && list.getAdapter().getCount() == 1);

        // Job 102 is the one now shown as unfollowed, so the first row removed at 321 was job 102,
        // the later of the two follows.
        TextView state = detail(102).findViewById(R.id.txt_concer);
        assertEquals("关注", state.getText().toString());
    }

    @Test
    public void noFollowsOffersSeeWorkBackToFindJobTab() throws Exception {
        Backend.login("13700070002");
        MyDetailActivity me = myFollows();
        View empty = me.findViewById(R.id.lin_nomsg);
        Backend.await(() -> empty.getVisibility() == View.VISIBLE);
        me.findViewById(R.id.btn_go).performClick();
        // `btn_go` starts a new `MainActivity` with `SeeWork` set to 1 and
        // FLAG_ACTIVITY_CLEAR_TASK set, rather than just finishing this page.
        Intent next = shadowOf(me).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("SeeWork", 0));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
