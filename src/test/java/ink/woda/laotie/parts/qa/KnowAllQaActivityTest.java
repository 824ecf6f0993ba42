/*
 * Tests the Q&A screen that opens from a job's detail. Questions are listed per category tab, a
 * question can be praised once, and a comment shows on the more-comments page. While logged out,
 * praising and asking lead to login. Reply adapters show an empty time for a reply without a date.
 * The helpers find views by their text: qa() opens the screen, list() picks a tab's RecyclerView,
 * row() searches its laid-out children, and tab() clicks a tab title. The tall screen qualifier
 * lets every question of a job be laid out at once, because row() sees only laid-out children.
 */
package ink.woda.laotie.parts.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.JobDetailActivity;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.fragment.ConcernedWorkFragmentTest;
import ink.woda.laotie.parts.qa.adapter.BGARecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Q&A about a job's factory: questions by category, praise, comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a screen tall enough to show the questions of a job at once
public class KnowAllQaActivityTest {

    /** The Q&A as a job's detail opens it ("问一问"). */
    static KnowAllQaActivity qa(int recruitId) throws Exception {
        // ConcernedWorkFragmentTest.detail opens the detail of this recruit id. Its "问一问" entry
        // starts the Q&A activity.
        JobDetailActivity job = ConcernedWorkFragmentTest.detail(recruitId);
        job.findViewById(R.id.lin_ask).performClick();
        return Backend.next(job);
    }

    /** The question list of the tab of this category ("" = all). */
    static RecyclerView list(KnowAllQaActivity qa, String category) {
        for (Fragment f : qa.getSupportFragmentManager().getFragments()) {
            // Each tab fragment carries its category in the "question_class" argument. Fragments
            // whose view is not yet created are skipped.
            if (category.equals(f.getArguments().getString("question_class")) && f.getView() != null) {
                return f.getView().findViewById(R.id.hao_recycleview);
            }
        }
        // Throwing here fails the test with the missing category's name.
        throw new AssertionError("no tab " + category);
    }

    /** The row showing this question, or null; the screen is drawn half a second later first (a tap apart). */
    static View row(RecyclerView list, String question) {
        // Each call advances the main looper by 600 ms, past the half-second delay, so a redraw
        // posted after a tap is applied before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.item_enterprise_forum_tv_content);
            if (text != null && question.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tab(KnowAllQaActivity qa, String title) {
        // The tab strip's first child holds one TextView per tab. Any tab whose title matches is
        // clicked.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) qa.findViewById(R.id.activity_my_recommend_stb)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                tabs.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void browseByCategoryAndPraiseOnce() throws Exception {
        Backend.login("13700100001");
        KnowAllQaActivity qa = qa(101);
        RecyclerView all = list(qa, "");
        Backend.await(() -> row(all, "宿舍几个人一间？有空调吗？") != null && row(all, "补贴什么时候发？") != null);
        tab(qa, "问吃住");
        // The "问吃住" tab is the fragment with category "2". The subsidy question must show there
        // and the dormitory question must not.
        RecyclerView food = list(qa, "2");
        Backend.await(() -> row(food, "补贴什么时候发？") != null);
        assertEquals(null, row(food, "宿舍几个人一间？有空调吗？"));

        // The see-comment view serves as the praise button. After one tap it reads "已点赞" and is
        // disabled, so a second praise cannot be sent.
        row(all, "宿舍几个人一间？有空调吗？").findViewById(R.id.item_enterprise_forum_tv_see_comment).performClick();
        View praised = row(all, "宿舍几个人一间？有空调吗？");
        assertEquals("已点赞", text(praised, R.id.item_enterprise_forum_tv_see_comment));
        assertFalse(praised.findViewById(R.id.item_enterprise_forum_tv_see_comment).isEnabled());

        // opened again, the server's count shows the one praise
        RecyclerView again = list(qa(101), "");
        Backend.await(() -> row(again, "宿舍几个人一间？有空调吗？") != null);
        View row = row(again, "宿舍几个人一间？有空调吗？");
        assertTrue(text(row, R.id.item_enterprise_forum_tv_prise_list).endsWith("等1人觉的很赞"));
        assertEquals("已点赞", text(row, R.id.item_enterprise_forum_tv_see_comment));
    }

    @Test
    public void commentShowsUnderMoreComments() throws Exception {
        Backend.login("13700100002");
        KnowAllQaActivity qa = qa(101);
        RecyclerView all = list(qa, "");
        String question = "补贴什么时候发？";
        Backend.await(() -> row(all, question) != null);
        // The row is looked up again after each tap, because the redraw may rebind a different
        // child view to the question.
        row(all, question).findViewById(R.id.item_enterprise_forum_comment_view_tv).performClick();
        View row = row(all, question);
        ((EditText) row.findViewById(R.id.item_enterprise_forum_comment_et)).setText("入职满一个月发");
        row.findViewById(R.id.item_enterprise_forum_send_btn).performClick();
        // The wait ends when the latest dialog is no longer showing, after the send. If no dialog
        // was ever shown, getLatestDialog is null and this throws.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());

        row(all, question).findViewById(R.id.item_enterprise_forum_tv_comment_num).performClick();
        MoreCommentActivity more = Backend.next(qa);
        RecyclerView comments = more.findViewById(R.id.hao_recycleview);
        // Each poll advances 20 ms so delayed loading can run. The wait needs at least two
        // children, and the first of them must be the new comment.
        Backend.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return comments.getChildCount() > 1;
        });
        assertEquals("入职满一个月发", text(comments.getChildAt(0), R.id.item_replie_tv_content1));
    }

    @Test
    public void loggedOutPraiseAndAskGoToLogin() throws Exception {
        JobDetailActivity job = ConcernedWorkFragmentTest.detail(101);
        // Logout comes after the job detail opens and before the Q&A opens.
        WoDaSdk.getInstance().logout(); // a late token check of an earlier test may have logged in
        job.findViewById(R.id.lin_ask).performClick();
        KnowAllQaActivity qa = Backend.next(job);
        RecyclerView all = list(qa, "");
        Backend.await(() -> row(all, "补贴什么时候发？") != null);
        row(all, "补贴什么时候发？").findViewById(R.id.item_enterprise_forum_tv_see_comment).performClick();
        // getNextStartedActivity removes what it returns, so the next check sees only the start
        // caused by the ask tap.
        assertEquals(LoginAcitivity.class.getName(), shadowOf(qa).getNextStartedActivity().getComponent().getClassName());
        qa.findViewById(R.id.askQuestionTextView).performClick();
        assertEquals(LoginAcitivity.class.getName(), shadowOf(qa).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReplyWithoutADateShowsNoTime() {
        // No date is set on this reply.
        QuestionReplieInfo reply = new QuestionReplieInfo();
        reply.setTrueName("张三");
        reply.setReplie("入职满一个月发");
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView comments = new RecyclerView(activity);
        comments.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is bound directly with createViewHolder and bindViewHolder, without any
        // layout pass.
        MoreCommentAdapter more = new MoreCommentAdapter(comments);
        more.setDatas(new ArrayList<>(Collections.singletonList(reply)));
        BGARecyclerViewAdapter.Holder row = more.createViewHolder(comments, more.getItemViewType(0));
        more.bindViewHolder(row, 0);
        assertEquals("", text(row.itemView, R.id.item_replie_tv_time));

        MyQuestionAdapter replies = new MyQuestionAdapter(activity, true);
        replies.setDatas(new ArrayList<>(Collections.singletonList(reply)));
        // MyQuestionAdapter is a list adapter. getView with a null convertView creates a new row,
        // whose time must also be empty.
        assertEquals("", text(replies.getView(0, null, comments), R.id.item_replie_tv_time));
    }
}
