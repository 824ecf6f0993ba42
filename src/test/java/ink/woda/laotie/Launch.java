package ink.woda.laotie;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import ink.woda.laotie.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): plays the host's part. Starts the stand-in server, starts the app
 * from the launcher intent, lets the splash pass, then prints each screen that shows with its
 * visible texts and writes a picture of it to target/launch-N.png. On a first run the guide shows;
 * its "skip" leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        System.out.println("stand-in server: " + Backend.start().url());
        // the user allows what the splash asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        // setup() takes the splash through create, start and resume, so its startup work is queued
        // before the looper is advanced.
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        // Runs main-looper tasks that are due within the next 2100 ms of looper time, so the
        // splash's delayed hand-off fires without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The splash must have started an activity by now; a null intent here fails inside open.
        Activity screen = open(shadowOf(splash).getNextStartedActivity());
        show(screen, 1);
        // findViewById returns null on any screen without a guide_skip view, and then the run
        // stops after one picture.
        View skip = screen.findViewById(R.id.guide_skip);
        if (skip != null) {
            skip.performClick();
            show(open(shadowOf(screen).getNextStartedActivity()), 2);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The intent must name its target class explicitly, because the class is loaded by the
        // name in its component.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The condition already holds, so any waiting here comes from Backend.await itself, not
        // from the condition.
        Backend.await(() -> true);
        // Gives posted or delayed UI work up to 500 ms of looper time to settle before the screen
        // is printed or drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity;
    }

    private static void show(Activity activity, int n) throws Exception {
        System.out.println("showing: " + activity.getClass().getName());
        // The decor view covers the whole window, action bar included, so the picture shows what a
        // user would see.
        View root = activity.getWindow().getDecorView();
        texts(root);
        // Sized from the laid-out window: at w360dp-h640dp-xhdpi the scale is 2, so 360 by 640 dp
        // gives 720 by 1280 pixels; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        String file = "target/launch-" + n + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file);
    }

    private static void texts(View view) {
        // isShown is false when this view or any ancestor is hidden or detached, so a whole hidden
        // subtree is skipped at its root.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
