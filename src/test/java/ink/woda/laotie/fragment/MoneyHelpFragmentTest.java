package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.SettingSubsidyActivity;
import ink.woda.laotie.bean.LongLat;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoneyHelpFragmentTest {

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The app's start with the money-helper tab chosen. */
    static ActivityController<MainActivity> moneyTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_money_help).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** A request through the app's SDK that must succeed (to set up what a test starts from). */
    static Object sdk(java.util.function.Consumer<WDSDKCallback> request) throws Exception {
        Object[] answer = {-1, null};
        request.accept((code, desc, data) -> {
            answer[0] = code;
            answer[1] = data;
        });
        Backend.await(() -> !answer[0].equals(-1));
        assertEquals(0, answer[0]);
        return answer[1];
    }

    static void enrol(int recruitId) throws Exception {
        sdk(cb -> WoDaSdk.getInstance().getEnrollModule().freeEnroll(new LongLat(), recruitId, cb));
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The showing dialog with a text, the latest first. */
    static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && find(shown.get(i).getWindow().getDecorView(), text) != null) return shown.get(i);
        return null;
    }

    /** Waits for a dialog showing the text and taps it. */
    static void tap(String text) throws Exception {
        Backend.await(() -> dialogWith(text) != null);
        find(dialogWith(text).getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the latest action sheet (拍照 / 图片上传 ...). */
    static void sheetItem(String item) throws Exception {
        Backend.await(() -> dialogWith(item) != null);
        ListView list = (ListView) find(dialogWith(item).getWindow().getDecorView(), item).getParent();
        for (int i = 0; i < list.getCount(); i++)
            if (item.equals(list.getItemAtPosition(i))) shadowOf(list).performItemClick(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the gallery pick the activity started with a small picture file. */
    static void pickPicture(Activity activity) throws Exception {
        File picture = File.createTempFile("picture", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsBalanceEnrolmentAndBroker() throws Exception {
        Backend.login("13612120001");
        MainActivity main = moneyTab().get();
        View card = main.findViewById(R.id.card_status);
        Backend.await(() -> text(main, R.id.tv_show_broker_name).endsWith("经纪") && card.getVisibility() == View.GONE);

        if (!"****".equals(text(main, R.id.tv_money))) main.findViewById(R.id.rl_money_show).performClick();
        assertEquals("****", text(main, R.id.tv_money));
        main.findViewById(R.id.rl_money_show).performClick();
        assertEquals("0.00", text(main, R.id.tv_money));

        enrol(101);
        pullToRefresh(main.findViewById(R.id.swipe_money_help));
        Backend.await(() -> card.getVisibility() == View.VISIBLE);
        assertEquals("立达电子普工", text(main, R.id.tv_sign_up_work_category));
        assertEquals(main.getString(R.string.sign_up_tomorrow_2), text(main, R.id.tv_sign_up_status));
        assertTrue(text(main, R.id.tv_sign_up_address).contains("昆山汽车客运站"));
    }

    @Test
    public void subsidyReminderSetFromDashboardCountsDown() throws Exception {
        Backend.login("13612120002");
        ActivityController<MainActivity> main = moneyTab();
        main.get().findViewById(R.id.rl_setting_subsidy).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingSubsidyActivity.class.getName(), next.getComponent().getClassName());

        SettingSubsidyActivity setting = Robolectric.buildActivity(SettingSubsidyActivity.class, next).setup().get();
        ((EditText) setting.findViewById(R.id.ed_subsidy_input_agent)).setText("顺心劳务");
        ((EditText) setting.findViewById(R.id.ed_subsidy_input_mobile)).setText("13912345678");
        ((EditText) setting.findViewById(R.id.ed_subsidy_input_subday)).setText("30");
        setting.findViewById(R.id.rl_add_work_date).performClick();
        tap("确定"); // the picker starts at today
        View finish = setting.findViewById(R.id.btn_setting_finish);
        assertFalse(finish.isEnabled()); // no amount yet
        ((EditText) setting.findViewById(R.id.ed_subsidy_input_amount)).setText("500");
        assertTrue(finish.isEnabled());

        setting.findViewById(R.id.rl_up_load).performClick();
        sheetItem("图片上传");
        pickPicture(setting);
        tap(setting.getString(R.string.i_know));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.iv_other_work_card).getVisibility());

        finish.performClick();
        tap(setting.getString(R.string.i_know)); // 设置成功
        assertTrue(setting.isFinishing());

        main.pause().resume(); // back on the tab
        MainActivity tab = main.get();
        Backend.await(() -> tab.findViewById(R.id.ll_countdown_start).getVisibility() == View.VISIBLE);
        assertEquals("顺心劳务", text(tab, R.id.subsidy_who));
        assertEquals("500元", text(tab, R.id.tv_subsidy_shouqu));
        assertTrue(text(tab, R.id.tv_count_down_subsidy), text(tab, R.id.tv_count_down_subsidy).startsWith("30天"));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.leave_work).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_subsidy_rece).getVisibility());
    }
}
