package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.activity.WithdrawCashActivity;
import ink.woda.laotie.core.sdk.account.DataResourseCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawCashFragmentTest {

    @Test
    public void partOfTheBalanceGoesToTheCardAndShowsInTheHistory() throws Exception {
        Backend.login("13918000001");
        Backend.verify("13918000001", "441900199001011111");
        Backend.bindCard("13918000001", "6222020200112233445");
        Backend.start().pay("13918000001", 10000);
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        Backend.await(() -> DataResourseCache.getCache().getUserInfoResBean() != null);

        main.findViewById(R.id.ll_money_withdraw_cash).performClick();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        WithdrawCashActivity withdraw = Backend.next(main);
        TextView prompt = withdraw.findViewById(R.id.tv_withdraw_prompted);
        TextView card = withdraw.findViewById(R.id.tv_bank_info);
        Backend.await(() -> "账户余额100.00元".equals(prompt.getText().toString()) && "中国工商银行(3445)".equals(card.getText().toString()));
        ((EditText) withdraw.findViewById(R.id.ed_withdraw_money)).setText("30");
        withdraw.findViewById(R.id.btn_withdraw_cash).performClick();
        Backend.await(() -> Backend.shown("提现申请成功\n请耐心等待到账"));
        Backend.tap("我知道了");
        assertTrue(withdraw.isFinishing());

        main.findViewById(R.id.main_tab_me).performClick();
        main.findViewById(R.id.lin_account_detail).performClick();
        MyDetailActivity detail = Backend.next(main);
        ListView list = detail.findViewById(R.id.lv_list);
        Backend.await(() -> list.getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("提现", ((TextView) row.findViewById(R.id.money_type)).getText().toString());
        assertEquals("-30.00", ((TextView) row.findViewById(R.id.account)).getText().toString());
        assertEquals("余额70", ((TextView) row.findViewById(R.id.balance)).getText().toString());
    }
}
