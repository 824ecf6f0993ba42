/*
 * Checks the add-friend form of the referral page. A 10-digit phone is refused with a toast, and a
 * phone another user already referred gets an "already exists" dialog. Importing contacts asks for
 * READ_CONTACTS, shows a settings hint when the request is denied, and shows the empty view when
 * it is granted. answer() plays the system permission screen: it takes the request intent
 * Robolectric recorded and feeds back a result for it.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.RecommendActivity;
import ink.woda.laotie.core.sdk.account.DataResourseCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecommendFriendFragmentTest {

    private static void add(RecommendActivity a, String name, String phone) {
        ((EditText) a.findViewById(R.id.ed_input_friend_name)).setText(name);
        ((EditText) a.findViewById(R.id.ed_input_friend_phone)).setText(phone);
        // Idling runs posted work before the click reads the two fields.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.btn_add_friend).performClick();
    }

    /** The system's permission screen answers the one permission the screen asked for. */
    static void answer(Activity a, String permission, int result) {
        // This extra name carries the permission names in the platform's permission request
        // intent. The next statement uses the results extra beside it.
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        // getNextStartedActivityForResult removes the recorded request, so each call answers one
        // request. It returns null when nothing was started, and then this line throws.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        // Exactly one permission must have been requested.
        assertArrayEquals(new String[]{permission}, asked.getStringArrayExtra(names));
        // receiveResult hands the answer back to the activity as the system's result for that
        // request. Idling then runs what the activity posts in reply.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(names, new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFriendNeedsAGoodNewPhoneAndContactsNeedThePermission() throws Exception {
        RecommendFragmentTest.refers("13533330005", "13633330015");
        DataResourseCache.getCache().recycler();
        Backend.login("13533330006");
        RecommendActivity a = RecommendFragmentTest.recommend();
        a.findViewById(R.id.btn_go_my_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Ten digits, one short of the eleven the toast requires.
        add(a, "赵六", "1363333001");
        Backend.await(() -> "请输入正确的11位手机号".equals(ShadowToast.getTextOfLatestToast()));
        // This phone was referred by 13533330005 at the start of the test.
        add(a, "赵六", "13633330015"); // another user referred this friend first
        Backend.await(() -> Backend.shown("赵六 等1位好友已存在，无需重复添加"));
        Backend.tap("我知道了");
        a.findViewById(R.id.btn_go_my_recommend).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        a.findViewById(R.id.rl_add_book_list).performClick();
        answer(a, Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_DENIED);
        assertTrue(Backend.shown("当前应用缺少必要权限，请点击\"设置\"-\"权限\"-打开所需权限"));
        Backend.tap("取消");
        // A second tap asks again. Granting in the shadow application first makes later permission
        // checks pass as well as the answered request.
        a.findViewById(R.id.rl_add_book_list).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        answer(a, Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
        // This test sets no contacts cursor, and the empty view shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.friend_list_empty).getVisibility());
    }
}
