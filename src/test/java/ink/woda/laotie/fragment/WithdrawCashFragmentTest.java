/*
 * Tests cash withdrawal. The money tab's withdraw entry is gated in turn by ID audit status, a
 * bound bank card and a nonzero balance. WithdrawCashActivity checks the typed amount against its
 * totalAmount extra, submits it, and reports the server's answer in a dialog or toast. Afterwards
 * the account detail list shows the withdrawal. Backend sets up each user by verifying an ID,
 * binding cards and paying in. audit() reads the status from cached user info, and view() finds a
 * fragment by its class-name tag.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.activity.WithdrawCashActivity;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.view.WdToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WithdrawCashFragmentTest {

    @Test
    public void partOfTheBalanceGoesToTheCardAndShowsInTheHistory() throws Exception {
        Backend.login("13918000001");
        // The ID is verified before a card is bound and money paid in. Each is one of the gates
        // the entry checks.
        Backend.verify("13918000001", "441900199001011111");
        Backend.bindCard("13918000001", "6222020200112233445");
        // Amounts are paid in hundredths of a yuan: 10000 shows below as "账户余额100.00元".
        Backend.start().pay("13918000001", 10000);
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        // audit() reads 1 once the cached user info reports the verified ID. The withdraw entry is
        // tapped only after that.
        Backend.await(() -> audit() == 1);

        main.findViewById(R.id.ll_money_withdraw_cash).performClick();
        // The withdraw page starts only after asynchronous checks, so Backend.next waits for a
        // recorded start.
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        WithdrawCashActivity withdraw = Backend.next(main);
        TextView prompt = withdraw.findViewById(R.id.tv_withdraw_prompted);
        TextView card = withdraw.findViewById(R.id.tv_bank_info);
        // The card text is the bank name and the last four digits. For example,
        // 6222020200112233445 gives "(3445)".
        Backend.await(() -> "账户余额100.00元".equals(prompt.getText().toString()) && "中国工商银行(3445)".equals(card.getText().toString()));
        ((EditText) withdraw.findViewById(R.id.ed_withdraw_money)).setText("30");
        withdraw.findViewById(R.id.btn_withdraw_cash).performClick();
        Backend.await(() -> Backend.shown("提现申请成功\n请耐心等待到账"));
        Backend.tap("我知道了");
        // Dismissing the success dialog finishes the page.
        assertTrue(withdraw.isFinishing());
        main.findViewById(R.id.ll_money_withdraw_cash).performClick();
        // A second try on the same day is stopped on the main screen, before the page opens.
        Backend.await(() -> Backend.shown("每天只能提现一次"));

        main.findViewById(R.id.main_tab_me).performClick();
        Backend.await(() -> main.findViewById(R.id.lin_account_detail) != null);
        main.findViewById(R.id.lin_account_detail).performClick();
        MyDetailActivity detail = Backend.next(main);
        ListView list = detail.findViewById(R.id.lv_list);
        // Two rows are expected: the money paid in and the withdrawal.
        Backend.await(() -> list.getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("提现", ((TextView) row.findViewById(R.id.money_type)).getText().toString());
        assertEquals("-30.00", ((TextView) row.findViewById(R.id.account)).getText().toString());
        // 100 paid in minus 30 withdrawn leaves the balance of 70 shown on the withdrawal row.
        assertEquals("余额70", ((TextView) row.findViewById(R.id.balance)).getText().toString());
        assertEquals("提现", ((TextView) row.findViewById(R.id.money_result)).getText().toString()); // still processing
    }

    @Test
    public void withdrawButtonAsksForTheIdThenACardThenSaysThereIsNoMoney() throws Exception {
        Backend.login("13918000002");
        // The controller is kept so the main activity can be paused and resumed after the ID is
        // verified.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.main_tab_money_help).performClick();
        Backend.await(() -> audit() == 0);
        main.findViewById(R.id.ll_money_withdraw_cash).performClick();
        Backend.tap("立即上传");
        // Only the fragmentkey of the started intent is checked, and the started activity is not
        // run. The same holds for the card dialog below.
        assertEquals(14, shadowOf(main).getNextStartedActivity().getIntExtra("fragmentkey", -1));

        Backend.verify("13918000002", "441900199001013333");
        // Pausing and resuming lets the main activity refresh the user info, which audit() waits
        // on.
        controller.pause().resume(); // back from verifying
        Backend.await(() -> audit() == 1);
        main.findViewById(R.id.ll_money_withdraw_cash).performClick();
        Backend.await(() -> Backend.shown("宝宝, 您还未绑定银行卡哦~"));
        Backend.tap("立即绑定");
        assertEquals(13, shadowOf(main).getNextStartedActivity().getIntExtra("fragmentkey", -1));

        // The card is bound through Backend. With no money paid in, the last gate, the zero
        // balance, is the one reached.
        Backend.bindCard("13918000002", "6222020200112234556");
        main.findViewById(R.id.ll_money_withdraw_cash).performClick();
        Backend.await(() -> Backend.shown("账户余额为0，暂无可提现金额"));
    }

    @Test
    public void amountAboveTheBalanceIsRefusedAndAnotherCardCanBeChosen() throws Exception {
        Backend.login("13918000003");
        Backend.verify("13918000003", "441900199001014444");
        Backend.bindCard("13918000003", "6222020200112235667");
        Backend.bindCard("13918000003", "6217000010002223338"); // now the default one
        Backend.start().pay("13918000003", 5000);
        WithdrawCashActivity withdraw = Robolectric.buildActivity(WithdrawCashActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), WithdrawCashActivity.class).putExtra("totalAmount", "50.00")).setup().get();
        TextView card = withdraw.findViewById(R.id.tv_bank_info);
        Backend.await(() -> "中国工商银行(3338)".equals(card.getText().toString()));

        ((EditText) withdraw.findViewById(R.id.ed_withdraw_money)).setText("50.01");
        assertEquals("转出金额超限", ((TextView) withdraw.findViewById(R.id.tv_withdraw_prompted)).getText().toString());
        assertFalse(withdraw.findViewById(R.id.btn_withdraw_cash).isEnabled());

        withdraw.findViewById(R.id.rl_select_card).performClick();
        // Tapping the card row shows SelectCardFragment. Its view is only found once the fragment
        // is added.
        Backend.await(() -> view(withdraw, SelectCardFragment.class) != null);
        RecyclerView cards = view(withdraw, SelectCardFragment.class).findViewById(R.id.recycler_card_list);
        Backend.await(() -> cards.getChildCount() == 2);
        // The first row holds the older card ending in 5667. Going back shows it on
        // WithdrawCashFragment.
        cards.getChildAt(0).performClick();
        ((WdToolBar) view(withdraw, SelectCardFragment.class).findViewById(R.id.tb_feedback)).getmLeftButton().performClick();
        Backend.await(() -> view(withdraw, WithdrawCashFragment.class) != null && "中国工商银行(5667)".equals(
                ((TextView) view(withdraw, WithdrawCashFragment.class).findViewById(R.id.tv_bank_info)).getText().toString()));
        // tv_withdraw_all fills in the whole balance, which is then submitted.
        withdraw.findViewById(R.id.tv_withdraw_all).performClick();
        withdraw.findViewById(R.id.btn_withdraw_cash).performClick();
        Backend.await(() -> Backend.shown("提现申请成功\n请耐心等待到账"));
    }

    @Test
    public void aLoneDecimalPointNeitherCrashesNorEnablesTheButtonAndAnAmountThenWithdraws() throws Exception {
        withFiftyYuan("13918000004", "441900199001017777", "6222020200112238990");
        WithdrawCashActivity withdraw = withdraw("50.00");
        EditText amount = withdraw.findViewById(R.id.ed_withdraw_money);

        // A lone "." is not a number. The page must leave the button disabled rather than throw,
        // and a valid amount afterwards still goes through.
        amount.setText(".");
        assertFalse(withdraw.findViewById(R.id.btn_withdraw_cash).isEnabled());
        amount.setText("10");
        withdraw.findViewById(R.id.btn_withdraw_cash).performClick();
        Backend.await(() -> Backend.shown("提现申请成功\n请耐心等待到账"));
    }

    @Test
    public void aSecondWithdrawalTheSameDayShowsTheServersReasonAndCanBeRetried() throws Exception {
        withFiftyYuan("13918000005", "441900199001018888", "6222020200112239001");
        WithdrawCashActivity first = withdraw("50.00");
        ((EditText) first.findViewById(R.id.ed_withdraw_money)).setText("10");
        first.findViewById(R.id.btn_withdraw_cash).performClick();
        Backend.await(() -> Backend.shown("提现申请成功\n请耐心等待到账"));
        Backend.tap("我知道了");

        ShadowToast.reset();
        // The second page is opened at 40.00, the balance left after the first withdrawal of 10.
        WithdrawCashActivity second = withdraw("40.00"); // opened directly, past the page's once-a-day gate
        ((EditText) second.findViewById(R.id.ed_withdraw_money)).setText("10");
        second.findViewById(R.id.btn_withdraw_cash).performClick();
        // The refusal comes back as the server's text in a toast. ShadowToast.reset above makes
        // sure that the toast is new.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("今日提现次数已达上限", ShadowToast.getTextOfLatestToast());
        // The button is enabled again after the refusal, so the withdrawal can be retried.
        assertTrue(second.findViewById(R.id.btn_withdraw_cash).isEnabled());
    }

    /** Logs this user in with a verified ID, one bank card and 50 yuan paid in. */
    private static void withFiftyYuan(String phone, String id, String card) throws Exception {
        Backend.login(phone);
        Backend.verify(phone, id);
        Backend.bindCard(phone, card);
        // 5000 hundredths of a yuan is the 50.00 the tests pass as the page's balance.
        Backend.start().pay(phone, 5000);
    }

    /** The withdraw page opened with this balance, once it shows the default card. */
    private static WithdrawCashActivity withdraw(String balance) throws Exception {
        WithdrawCashActivity withdraw = Robolectric.buildActivity(WithdrawCashActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), WithdrawCashActivity.class).putExtra("totalAmount", balance)).setup().get();
        TextView card = withdraw.findViewById(R.id.tv_bank_info);
        // The wait ends once the card text has its bank prefix. In these tests only that bank's
        // cards are shown.
        Backend.await(() -> card.getText().toString().startsWith("中国工商银行("));
        return withdraw;
    }

    /** The view of the fragment of this class shown in the activity, or null. */
    private static View view(WithdrawCashActivity activity, Class<?> fragment) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(fragment.getName());
        // This returns null until the fragment is added and has created its view.
        return f != null && f.isAdded() ? f.getView() : null;
    }

    private static int audit() {
        UserInfoResBean info = DataResourseCache.getCache().getUserInfoResBean();
        // -1 means no user info is cached yet. Otherwise the value is the ID audit status: 0
        // before verifying and 1 after, as the tests wait for it.
        return info == null ? -1 : info.getData().getAuthenInfo().getAuditStatus();
    }
}
