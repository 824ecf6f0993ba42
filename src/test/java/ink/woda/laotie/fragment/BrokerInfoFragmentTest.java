/*
 * Tests the my-broker screen opened from the me tab. myBroker clears DataResourseCache, logs in,
 * opens the screen and waits until the broker name and one timeline entry show. Assertions compare
 * the screen with the cached BrokerInfoResBean it loaded, so no broker values are written into the
 * test. change() passes both confirmations and enters a reason. A blank reason brings a
 * server-error toast and keeps the broker. A real reason replaces the broker and adds a timeline
 * entry, and a further change is refused with a thirty-day notice.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.BrokerManagerActivity;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.core.sdk.account.DataResourseCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrokerInfoFragmentTest {

    /** Me tab → 我的经纪人, once the broker and the timeline have loaded. */
    private static BrokerManagerActivity myBroker(String phone) throws Exception {
        DataResourseCache.getCache().recycler(); // another user's data from an earlier test
        Backend.login(phone);
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.lin_manager).performClick();
        BrokerManagerActivity a = Backend.next(main);
        RecyclerView line = a.findViewById(R.id.recycler_change_list);
        // Both the name and the single timeline entry load asynchronously, so the wait is on both.
        Backend.await(() -> ((TextView) a.findViewById(R.id.tv_broker_info_name)).getText().length() > 0
                && line.getAdapter().getItemCount() == 1);
        return a;
    }

    /** A tap: ButterKnife takes one click per frame, so the frame passes first. */
    private static void tap(BrokerManagerActivity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static BrokerInfoResBean cached() {
        // Read afresh on each call, so after a change it returns the new broker's data.
        return DataResourseCache.getCache().getBrokerInfoData();
    }

    /** 更换经纪人 through both confirmations, giving this reason. */
    private static void change(BrokerManagerActivity a, String reason) throws Exception {
        tap(a, R.id.btn_manage_broker);
        Backend.await(() -> Backend.shown("每月只能更换一次经纪人，确定要更换吗？"));
        Backend.tap("确定更换");
        // Passing the second warning leaves the reason dialog as the latest dialog.
        Backend.tap("坚持更换");
        Dialog desc = ShadowDialog.getLatestDialog();
        ((EditText) desc.findViewById(R.id.ed_input_broker_apply_reason)).setText(reason);
        // The reason dialog's button has the same text as the first confirmation's.
        Backend.tap("确定更换");
    }

    @Test
    public void myBrokerFromMeTab() throws Exception {
        BrokerManagerActivity a = myBroker("13522220001");
        String first = cached().getNickName();
        assertEquals(first, ((TextView) a.findViewById(R.id.tv_broker_info_name)).getText().toString());

        // The praise count is held as a string and parsed here.
        int praises = Integer.parseInt(cached().getParasNum());
        tap(a, R.id.iv_add_praise);
        // The wait is on isPraise, so the count is only read after the praise has landed in the
        // cache.
        Backend.await(() -> cached().isPraise());
        assertEquals(praises + 1, Integer.parseInt(cached().getParasNum()));

        Context app = RuntimeEnvironment.getApplication();
        ComponentName dialer = new ComponentName("com.android.dialer", "Dialer");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(dialer);
        // Registering an activity that handles ACTION_DIAL for tel URIs gives the screen something
        // to start. The started intent then carries the cached mobile number.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        tap(a, R.id.rl_free_phone);
        assertEquals("tel:" + cached().getMobile(), shadowOf(a).getNextStartedActivity().getDataString());

        tap(a, R.id.rl_copy_wechat);
        // Dismisses the notice shown after the WeChat id is copied.
        Backend.tap("我知道了");
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(cached().getWeChat(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // With this package installed, the screen starts the chat URI built from getQq.
        shadowOf(app.getPackageManager()).installPackage(qq);
        tap(a, R.id.rl_qq);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + cached().getQq(), shadowOf(a).getNextStartedActivity().getDataString());

        change(a, "回复太慢");
        Backend.await(() -> Backend.shown("更换经纪人成功"));
        RecyclerView line = a.findViewById(R.id.recycler_change_list);
        // The timeline grows to two entries, and the cached nickname differs from the first
        // broker's.
        Backend.await(() -> line.getAdapter().getItemCount() == 2 && !first.equals(cached().getNickName()));
        assertEquals(cached().getNickName(), ((TextView) a.findViewById(R.id.tv_broker_info_name)).getText().toString());

        // onKeyDown returns true for back, meaning it handled the key, and the activity finishes.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aChangeNeedsAReasonAndThenWaitsThirtyDays() throws Exception {
        BrokerManagerActivity a = myBroker("13522220002");
        String first = cached().getNickName();
        // A reason of only spaces counts as blank.
        change(a, "  ");
        Backend.await(() -> "服务器开小差了，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(first, cached().getNickName());

        change(a, "想换个人");
        Backend.await(() -> Backend.shown("更换经纪人成功"));
        // Dismisses the success dialog so the button can be tapped again.
        Backend.tap("我知道了");
        tap(a, R.id.btn_manage_broker);
        // A second change right after a successful one is refused.
        Backend.await(() -> Backend.shown("宝宝，还没满30天哦～"));
    }
}
