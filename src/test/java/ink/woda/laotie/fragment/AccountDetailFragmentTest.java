/*
 * Checks the account history. Two payments are made on the stub server for a logged-in user, the
 * list under me, then account detail, is awaited until it holds both, and rows are built straight
 * from the adapter. Amounts go in as cents: 12345 shows as +123.45 and 500 as +5.00. The later
 * payment is row 0.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailFragmentTest {

    @Test
    public void meListsTheAccountHistoryNewestFirst() throws Exception {
        Backend.login("13919000001");
        Backend.start().pay("13919000001", 12345);
        Backend.start().pay("13919000001", 500);

        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.lin_account_detail).performClick();
        MyDetailActivity detail = Backend.next(main);
        ListView list = detail.findViewById(R.id.lv_list);
        // Both payments load asynchronously, so the wait is on the adapter count.
        Backend.await(() -> list.getCount() == 2);

        // Calling getView directly gives a row to read without laying the ListView out.
        View newest = list.getAdapter().getView(0, null, list);
        assertEquals("补贴", ((TextView) newest.findViewById(R.id.money_type)).getText().toString());
        assertEquals("+5.00", ((TextView) newest.findViewById(R.id.account)).getText().toString());
        assertEquals("余额128", ((TextView) newest.findViewById(R.id.balance)).getText().toString());
        View older = list.getAdapter().getView(1, null, list);
        assertEquals("+123.45", ((TextView) older.findViewById(R.id.account)).getText().toString());
    }
}
