/*
 * Drives the share popup of JobDetailActivity. share opens it from the action bar's share icon,
 * checks that a SharePopWindow is showing and that the window is dimmed to half alpha, and then
 * taps a target. Without the apps installed, a toast tells the user to install them and the popup
 * closes. With a WeChat package carrying the signature the SDK expects, the job is sent to WeChat
 * Moments as a SendMessageToWX request. With only QQ installed, the QQ Zone target sends an
 * ACTION_SEND to QQ.
 */
package ink.woda.laotie.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.PopupWindow;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.reflect.Field;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.JobDetailActivity;
import ink.woda.laotie.fragment.ConcernedWorkFragmentTest;
import ink.woda.laotie.utils.DataTransferHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing a job from its detail through the share popup to WeChat or QQ. */
@RunWith(RobolectricTestRunner.class)
public class SharePopWindowTest {

    private static PopupWindow share(JobDetailActivity a, int target) {
        a.getActionBar().getCustomView().findViewById(R.id.iv_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup instanceof SharePopWindow && popup.isShowing());
        // A tolerance of 0 means the alpha must be exactly 0.5 while the popup shows.
        assertEquals(0.5f, a.getWindow().getAttributes().alpha, 0f);
        popup.getContentView().findViewById(target).performClick();
        return popup;
    }

    /**
     * Registers a package with the given name and one signature in Robolectric's package manager,
     * so the app sees it as installed.
     */
    private static void install(String packageName, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{signature};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void withoutWeChatOrQqTheUserIsToldToInstallIt() throws Exception {
        JobDetailActivity a = ConcernedWorkFragmentTest.detail(101);
        PopupWindow popup = share(a, R.id.weixinghaoyou);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(!popup.isShowing());
        // When the popup closes, the window alpha goes back to exactly 1.
        assertEquals(1f, a.getWindow().getAttributes().alpha, 0f);
        // Opens the popup a second time, now for the QQ Zone target.
        share(a, R.id.qqkongjian);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withWeChatInstalledTheJobGoesToItsMoments() throws Exception {
        // the signature the WeChat SDK accepts for the WeChat app
        Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // WX_APP_SIGNATURE is a non-public static field, so it is made accessible and read with
        // get(null).
        sign.setAccessible(true);
        install("com.tencent.mm", new Signature((String) sign.get(null)));
        // The share title is read from DataTransferHelper's company name, so it is set before
        // sharing.
        DataTransferHelper.setCommpanyName("立达电子普工");
        share(ConcernedWorkFragmentTest.detail(101), R.id.pengyouquan);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // Rebuilds the SDK request from the intent's extras, so that its scene, title and web page
        // can be checked.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("立达电子普工", req.message.title);
        assertEquals("http://share.example/share/job-detail?RecruitID=101", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    @Test
    public void qqZoneWithoutTheZoneAppGoesToQq() throws Exception {
        // Only the QQ package is installed and no separate zone app, so the zone target falls back
        // to QQ.
        install("com.tencent.mobileqq", new Signature("00"));
        JobDetailActivity a = ConcernedWorkFragmentTest.detail(101);
        share(a, R.id.qqkongjian);
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        // The shared text must end with the detail link of job 101.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://share.example/share/job-detail?RecruitID=101"));
    }
}
