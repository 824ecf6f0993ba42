package ink.woda.laotie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpinionFeedbackActivityTest {

    @Before
    public void allowMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** Me → 关于 → 意见反馈. */
    private static OpinionFeedbackActivity openFromMeTab() throws Exception {
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.lin_about).performClick();
        MyDetailActivity about = Backend.next(main);
        about.findViewById(R.id.feed_).performClick();
        return Backend.next(about);
    }

    /** Holds the record button for the given real time (the screen measures clips by the wall clock). */
    private static void record(OpinionFeedbackActivity a, long millis) throws Exception {
        View button = a.findViewById(R.id.click_view);
        int[] at = new int[2];
        // Touches 5 px inside the button's on-screen corner, so the events land on it.
        button.getLocationOnScreen(at);
        long start = System.currentTimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        // Backend.await is used here only to let real time pass between down and up.
        Backend.await(() -> System.currentTimeMillis() - start >= millis);
        button.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
    }

    @Test
    public void textAndVoiceClipThanksTheUserAndStoresTheClip() throws Exception {
        OpinionFeedbackActivity a = openFromMeTab();
        ((EditText) a.findViewById(R.id.ed_input)).setText("希望多一些苏州的岗位");
        record(a, 2100);
        // A 2.1 second hold shows as 2''.
        assertEquals("2''", ((TextView) a.findViewById(R.id.audio_length)).getText().toString());
        // Robolectric's recorder writes nothing: the test puts down what the microphone would have
        Files.write(new File(Environment.getExternalStorageDirectory(), "record/wodaAudio.mp3").toPath(), new byte[]{1, 2, 3});

        a.findViewById(R.id.btn_feed).performClick();
        assertTrue(Backend.shown("感谢您的反馈，我们会做得更好"));
        // the text is sent nowhere; the clip lands in the public bucket
        Backend.await(() -> Backend.start().object("woda-app-public", a.objectKey) != null);
        Backend.tap("我知道了");
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyFeedbackAndShortClipsAreRefused() throws Exception {
        OpinionFeedbackActivity a = openFromMeTab();
        Button send = a.findViewById(R.id.btn_feed);
        EditText input = a.findViewById(R.id.ed_input);
        // Send stays disabled while the text box is empty and enables as soon as it holds any
        // text.
        assertFalse(send.isEnabled());
        input.setText("好");
        assertTrue(send.isEnabled());
        input.setText("");
        assertFalse(send.isEnabled());

        record(a, 500);
        // Runs the posted work that shows the too-short toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) a.findViewById(R.id.audio_length)).getText().toString());
        // A refused clip leaves send disabled, since the text box is still empty.
        assertFalse(send.isEnabled());
    }
}
