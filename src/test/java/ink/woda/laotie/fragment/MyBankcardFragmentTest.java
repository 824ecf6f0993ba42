/*
 * Two Robolectric tests drive the bank-card screens through the `Backend` test helpers, each with
 * its own phone number. The first binds a card from an empty list: it goes through the scan
 * screen, which recognises nothing, then the number is typed in. The result is checked through the
 * SDK's card list and the stored photo. The second opens an already bound card's detail and
 * unbinds it. The first confirmation is declined and the second accepted, after which the now
 * empty list stays on screen.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.bean.BindingBankCards;
import ink.woda.laotie.camera.ui.CameraScanAcitivy;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.view.WdToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyBankcardFragmentTest {

    @Test
    public void cardPhotoFromTheScanScreenAndTypedNumberAreBoundAndListedInReview() throws Exception {
        // The camera permission is already held when the photo area is tapped below, so the scan
        // screen opens with it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The page-origin value is set through a static method, so without this reset a value left
        // by an earlier test in the same JVM would decide where the add-card page returns.
        DataTransferHelper.setFromPageToAddBank(null); // a fresh process
        Backend.login("13920000001");
        Backend.verify("13920000001", "441900199001012222");
        MainActivity main = Backend.main(R.id.main_tab_me);
        // The bank-card entry is tapped only after the verified label appears, because an
        // unverified user is asked for the ID check instead of being taken to the cards.
        Backend.await(() -> "已认证".equals(((TextView) main.findViewById(R.id.txt_auth_icon)).getText().toString()));
        main.findViewById(R.id.lin_banck_card).performClick();
        // The intent `main` started is replayed into a controller built here, so the test holds
        // the controller that `Backend.cover` and `Backend.back` need later.
        ActivityController<MyDetailActivity> cards = Robolectric.buildActivity(MyDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        MyDetailActivity detail = cards.get();
        // no card yet: the list sends the user on to add one
        Backend.await(() -> detail.getSupportFragmentManager().findFragmentByTag("AddBankCardFragment") != null);

        detail.findViewById(R.id.lin_takePhoto).performClick(); // the text on it passes the tap on
        // The scan activity started from the detail page is returned while the detail page stays
        // underneath.
        CameraScanAcitivy scan = Backend.cover(cards);
        assertTrue(Backend.shown("智能识别系统正在初始化中,请稍候再试"));
        // Backing out of the initialisation dialog leaves the scan screen open, so the gallery
        // path can be used.
        ShadowDialog.getLatestDialog().onBackPressed();
        scan.findViewById(R.id.lin_picture).performClick();
        Backend.pick(scan, Backend.photo());
        scan.findViewById(R.id.frm_sure).performClick();
        // Returning to the detail page hands back whatever the scan produced, which here is no
        // number.
        Backend.back(cards, scan);

        EditText number = detail.findViewById(R.id.edt_bank_card_number);
        assertEquals("", number.getText().toString()); // nothing was recognised
        // The number is typed with spaces, but the stored value at the end is the 19 digits
        // without them: "6222 0202 0011 2233 445" becomes "6222020200112233445".
        number.setText("6222 0202 0011 2233 445");
        ((EditText) detail.findViewById(R.id.edt_bank_card_name)).setText("中国工商银行");
        detail.findViewById(R.id.nextStep).performClick();
        Backend.await(() -> Backend.shown("请核对银行卡信息，确保卡号与持卡人姓名正确"));

        // A one-element array holds the callback's result, because the lambda can only capture an
        // effectively final local.
        BindingBankCards[] stored = {null};
        WoDaSdk.getInstance().getAccountModule().getBankCardList((code, desc, data) -> stored[0] = (BindingBankCards) data);
        Backend.await(() -> stored[0] != null);
        assertEquals("6222020200112233445", stored[0].getData().getBankCardsChecking().get(0).getAccountNum());
        // The photo picked on the scan screen must exist in the private bucket under the path the
        // stored card reports.
        assertNotNull(Backend.start().object("woda-app-private", stored[0].getData().getBankCardsChecking().get(0).getPicPath()));
    }

    @Test
    public void boundCardOpensItsDetailAndIsUnboundOnlyAfterConfirming() throws Exception {
        Backend.login("13920000002");
        Backend.verify("13920000002", "441900199001015555");
        // The card is bound before the app opens, so the list should show it on first load.
        Backend.bindCard("13920000002", "6222020200112236778");
        MainActivity main = Backend.main(R.id.main_tab_me);
        Backend.await(() -> "已认证".equals(((TextView) main.findViewById(R.id.txt_auth_icon)).getText().toString()));
        main.findViewById(R.id.lin_banck_card).performClick();
        MyDetailActivity detail = Backend.next(main);
        ListView bound = detail.findViewById(R.id.lv_bankcard_list);
        // Exactly one entry is expected, which is the card bound above.
        Backend.await(() -> bound.getCount() == 1);
        assertEquals(View.GONE, ((WdToolBar) detail.findViewById(R.id.tb_feedback)).getmRightButton().getVisibility()); // one card only
        // The row view comes from the adapter itself, because the item click is dispatched without
        // laying out the list.
        bound.performItemClick(bound.getAdapter().getView(0, null, bound), 0, 0);
        Backend.await(() -> detail.findViewById(R.id.btn_relese) != null);
        // The detail masks all but the last four digits: "6222020200112236778" is shown as "****
        // **** **** 6778".
        assertEquals("**** **** **** 6778", ((TextView) detail.findViewById(R.id.tv_banck_number)).getText().toString());

        detail.findViewById(R.id.btn_relese).performClick();
        // Declining the first dialog must leave the card bound, so the unbind button is still
        // there to tap again.
        Backend.tap("手滑点错");
        detail.findViewById(R.id.btn_relese).performClick();
        Backend.tap("确定解绑");
        Backend.await(() -> "解绑成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The list view is looked up again on each check, because the page swaps fragments after
        // the unbind and the earlier reference may no longer be on screen.
        Backend.await(() -> detail.findViewById(R.id.lv_bankcard_list) != null
                && ((ListView) detail.findViewById(R.id.lv_bankcard_list)).getCount() == 0);
        // no card left, but coming from the detail the list stays instead of sending on to add one
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("AddBankCardFragment"));
    }
}
