/*
 * Tests for the referral page that opens from the money-helper tab. refers() first seeds referrals
 * for other users through the SDK. A new user then opens RecommendActivity, often after
 * DataResourseCache.getCache().recycler() has cleared cached data. rows() and items() read a list
 * by creating and binding a holder for every adapter position, not just the laid-out children. The
 * tests add a friend by hand and from a faked contacts cursor, check the order of "my" list and
 * the last-month ranking, and filter by worked status and search by phone digits or name.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.RecommendActivity;
import ink.woda.laotie.bean.RecommendUser;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.view.WdToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    /** Money helper tab → 推荐赚钱. */
    static RecommendActivity recommend() throws Exception {
        // Backend.main opens the main activity on the given tab. Tapping the list entry starts
        // RecommendActivity, which Backend.next returns.
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        main.findViewById(R.id.rl_recommend_list).performClick();
        return Backend.next(main);
    }

    /** The rows of a list as scrolling through it shows them, each bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    static List<View> items(RecyclerView list) {
        // getAdapter returns a wildcard type. The unchecked cast to a raw-holder adapter is what
        // allows createViewHolder and bindViewHolder to be called with a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position lets rows that are off screen be read too. An empty
            // adapter gives an empty list, and a list with no adapter throws a
            // NullPointerException.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    /** The texts of one view id in the rows of the list on screen. */
    static List<String> rows(Activity a, int listId, int id) {
        // Idling first applies any posted adapter updates before the rows are bound.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (View row : items(a.findViewById(listId))) {
            out.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The names in my referral list. */
    private static List<String> mine(Activity a) {
        return rows(a, R.id.recycler_my_recommend, R.id.my_friend_name);
    }

    /** Logs the phone in and has it refer these phones, as the app's add-friend screen sends them. */
    static void refers(String phone, String... friends) throws Exception {
        Backend.login(phone);
        ArrayList<RecommendUser> users = new ArrayList<>();
        for (String f : friends) {
            // The friend's name is "好友" followed by the phone from index 7. For example,
            // 13633330014 gives 好友0014, which the search test below types. A phone shorter than 8
            // characters would throw.
            users.add(new RecommendUser("好友" + f.substring(7), f));
        }
        int[] r = {-1};
        // A result code of 0 is what the wait below accepts as success.
        WoDaSdk.getInstance().getRecommendModule().addRecommendsSync(users, (c, d, o) -> r[0] = c);
        Backend.await(() -> r[0] == 0);
    }

    @Test
    public void referFriendsByHandAndFromContacts() throws Exception {
        // Two other users first refer four friends each, before the tested user logs in.
        refers("13533330001", "13633330001", "13633330002", "13633330003", "13633330004");
        refers("13533330002", "13633330005", "13633330006", "13633330007", "13633330008");
        DataResourseCache.getCache().recycler(); // an earlier user's list
        Backend.login("13533330003");
        RecommendActivity a = recommend();
        // The new user has no referrals yet. The no-data view must show, and it carries the button
        // that opens the add-friend form.
        Backend.await(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        assertTrue(a.findViewById(R.id.btn_go_my_recommend).isShown());
        a.findViewById(R.id.btn_go_my_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.findViewById(R.id.ed_input_friend_name)).setText("张三");
        ((EditText) a.findViewById(R.id.ed_input_friend_phone)).setText("13633330009");
        a.findViewById(R.id.btn_add_friend).performClick();
        // The dialog reports 1 imported friend for the single hand-entered one.
        Backend.await(() -> Backend.shown("本次成功导入1位好友"));
        Backend.tap("我知道了");
        Backend.await(() -> mine(a).equals(Arrays.asList("张三")));

        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER));
        // Four contacts are given: three mobile numbers, one with a +86 prefix and separators, and
        // one landline. The book asserted below lists three names without 座机, in an order
        // different from the cursor's.
        contacts.setResults(new Object[][]{{"王五", "+86 136-3333-0010"}, {"Alice", "13633330011"}, {"李四", "13633330012"}, {"座机", "0512-6666666"}});
        // Robolectric's content resolver returns this cursor for queries on the phone-number URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        a.findViewById(R.id.rl_go_on_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.rl_add_book_list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView book = a.findViewById(R.id.friend_list_recycler);
        assertEquals(Arrays.asList("Alice", "李四", "王五"), rows(a, R.id.friend_list_recycler, R.id.friend_item_name));
        // getChildAt uses the laid-out children. Picking indexes 1 and 2, which are 李四 and 王五 in
        // the asserted order, leads to the two-friend toast.
        book.getChildAt(1).findViewById(R.id.friend_item_row).performClick();
        book.getChildAt(2).findViewById(R.id.friend_item_row).performClick();
        ((WdToolBar) a.findViewById(R.id.tb_feedback)).getmRightButton().performClick();
        Backend.await(() -> "本次成功导入2位好友".equals(ShadowToast.getTextOfLatestToast()));
        ((WdToolBar) a.findViewById(R.id.tb_feedback)).getmLeftButton().performClick();
        // The ranking is a second request beside my list, and may answer after it.
        Backend.await(() -> mine(a).size() == 3 && !rows(a, R.id.recycler_recommend_last_month, R.id.name).isEmpty());
        // 张三, who was added first, comes last.
        assertEquals(Arrays.asList("王五", "李四", "张三"), mine(a));

        a.findViewById(R.id.last_rank).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.recycler_recommend_last_month).getVisibility());
        assertTrue(rows(a, R.id.recycler_recommend_last_month, R.id.name).contains("老铁0003"));
    }

    @Test
    public void filterAndSearchMyReferrals() throws Exception {
        refers("13533330004", "13633330013", "13633330014");
        Backend.login("13633330014"); // this friend has joined the app since
        DataResourseCache.getCache().recycler();
        Backend.login("13533330004");
        RecommendActivity a = recommend();
        Backend.await(() -> mine(a).size() == 2);

        // rb_show_selected reveals the worked filters. "Worked" gives no rows and shows
        // rl_no_worked, while "not worked" still lists both friends, including the one who has
        // logged in.
        a.findViewById(R.id.rb_show_selected).performClick();
        a.findViewById(R.id.rl_recommend_select_worked).performClick();
        assertTrue(mine(a).isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_no_worked).getVisibility());
        a.findViewById(R.id.rl_recommend_select_nowork).performClick();
        assertEquals(2, mine(a).size());

        a.findViewById(R.id.rb_show_search).performClick();
        EditText search = a.findViewById(R.id.ed_recommend_search);
        search.setText("0013");
        // onEditorAction with IME_ACTION_SEARCH starts the search the way the keyboard key would.
        // "0013" matches phone digits, and "好友0014" matches the name given by refers().
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("13633330013"), rows(a, R.id.recycler_my_recommend, R.id.my_f_phone));
        search.setText("好友0014");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("13633330014"), rows(a, R.id.recycler_my_recommend, R.id.my_f_phone));
    }
}
