package ink.woda.laotie;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.server.StubServer;

/** Starts the stand-in server once, points the app at it, and waits for replies on the main looper. */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer start() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("laotie.server.url", server.url());
        }
        // Static click guards outlive a test while the main looper and the clock start anew for the
        // next: ButterKnife's debounce flag (re-armed by a post) and the Q&A's last click time
        try {
            java.lang.reflect.Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.setBoolean(null, true);
            java.lang.reflect.Field lastClick = ink.woda.laotie.parts.qa.PhoneUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Logs the phone in through the app's own SDK with the code the server logged for it. */
    public static void login(String phone) throws Exception {
        start();
        final int[] result = {-1, -1};
        WoDaSdk.getInstance().getCertCode(phone, (code, desc, obj) -> result[0] = code);
        await(() -> result[0] == 0);
        WoDaSdk.getInstance().regLogin("", phone, server.lastCode(phone), (code, desc, obj) -> result[1] = code);
        await(() -> result[1] == 0);
    }

    /** Through the app's SDK: submits an ID card with this number (photos as if uploaded); the back office then passes it. */
    public static void verify(String phone, String idNumber) throws Exception {
        final int[] result = {-1};
        WoDaSdk.getInstance().getCertModule().submitIDCard("", "IdCard/b.png", "", "", "", "IdCard/f.png", 1, "张三", idNumber, "",
                (code, desc, obj) -> result[0] = code);
        await(() -> result[0] == 0);
        server.review(phone);
    }

    /** Through the app's SDK: binds this card as the default one; the back office then passes its review. */
    public static void bindCard(String phone, String number) throws Exception {
        final int[] result = {-1};
        WoDaSdk.getInstance().getAccountModule().bindBankCard(number, "中国工商银行", true, "06/17", "BankCard/c.png", "BankCard/c.png",
                (code, desc, obj) -> result[0] = code);
        await(() -> result[0] == 0);
        server.review(phone);
    }

    /** The app's main screen, shown, with one of its tabs (R.id.main_tab_*) tapped. */
    public static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Shows the activity that this one last asked to start, with the intent it sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Shows the activity this one asked to start over it, which stops and saves its state as Android does. */
    public static <T extends Activity> T cover(ActivityController<?> under) throws Exception {
        under.pause().stop().saveInstanceState(new Bundle());
        return next(under.get());
    }

    /** The top activity starts the covered singleTask one again: Android hands it the intent and brings it back. */
    public static void back(ActivityController<?> under, Activity top) {
        under.newIntent(shadowOf(top).getNextStartedActivity()).restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the dialog on top shows this text. */
    public static boolean shown(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    /** Taps what shows this text in the dialog on top: a button, or an item of its list. */
    public static void tap(String text) {
        assertTrue(text, shown(text));
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, position);
        } else {
            v.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A small real picture in a temp file, as the camera or the gallery gives one. */
    public static File photo() throws IOException {
        File file = File.createTempFile("photo", ".png");
        BufferedImage image = new BufferedImage(80, 50, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Answers the activity's last request for a picture (gallery or camera) with this file. */
    public static void pick(Activity from, File photo) {
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A phone app on the device, so that the app's dial intents resolve and start. */
    public static void dialer() {
        android.content.ComponentName dialer = new android.content.ComponentName("com.android.dialer", "Dialer");
        android.content.IntentFilter dial = new android.content.IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(dialer);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(dialer, dial);
    }

    public interface Condition {
        boolean met() throws Exception;
    }

    /** Runs the main looper until the condition holds (replies arrive on it), at most 20 s. */
    public static void await(Condition condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
