/*
 * Tests the question form of SendQuestionActivity, which is opened from a KnowAllQaActivity and
 * run against the test Backend. One test attaches a photo, picks a category and sends; it then
 * finds the question, its category label and its stored picture in the Q&A list. The other test
 * sends only spaces and checks that the form stays open with no dialog showing.
 */
package ink.woda.laotie.parts.qa;

import static ink.woda.laotie.parts.qa.KnowAllQaActivityTest.list;
import static ink.woda.laotie.parts.qa.KnowAllQaActivityTest.qa;
import static ink.woda.laotie.parts.qa.KnowAllQaActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.utils.AppDataInstance;
import ink.woda.laotie.view.WdToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Asking a factory a question, with a photo, from its Q&A. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SendQuestionActivityTest {

    /**
     * Waits until AppDataInstance holds the logged-in user's info before clicking ask, so the ask
     * path runs with a logged-in user. Backend.next then hands back the SendQuestionActivity that
     * the click started.
     */
    private static SendQuestionActivity ask(KnowAllQaActivity qa) throws Exception {
        Backend.await(() -> AppDataInstance.getAppDataInstance().getUserInfoResBean() != null);
        qa.findViewById(R.id.askQuestionTextView).performClick();
        return Backend.next(qa);
    }

    /**
     * Types the question into the content field, then presses the toolbar's right button, which
     * sends the form. The form's category and photos must already be set before this is called.
     */
    private static void send(SendQuestionActivity a, String question) {
        ((EditText) a.findViewById(R.id.send_activity_et_content)).setText(question);
        ((WdToolBar) a.findViewById(R.id.tb_feedback)).getmRightButton().performClick();
    }

    @Test
    public void questionWithPhotoShowsWithItsStoredPicture() throws Exception {
        Backend.login("13700110001");
        KnowAllQaActivity qa = qa(105);
        SendQuestionActivity a = ask(qa);
        // Grants the camera and storage permissions before the photo button is clicked, so that
        // taking a picture is not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.send_activity_btn).performClick();
        Backend.pick(a, Backend.photo());
        GridView photos = a.findViewById(R.id.send_activity_rv);
        // The picked photo is added to the grid asynchronously, so the test waits for exactly one
        // adapter item before it goes on.
        Backend.await(() -> photos.getAdapter().getCount() == 1);
        // Chooses the eat category; the row checked further down must show that category's label.
        a.findViewById(R.id.send_activity_tv_type_eat).performClick();
        send(a, "夜班有宵夜吗？");
        // The activity finishing is the sign that the server accepted the question, and it is
        // followed by the success toast.
        Backend.await(a::isFinishing);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());

        RecyclerView all = list(qa, "");
        Backend.await(() -> row(all, "夜班有宵夜吗？") != null);
        View row = row(all, "夜班有宵夜吗？");
        assertEquals("问吃住", KnowAllQaActivityTest.text(row, R.id.item_enterprise_forum_tv_type));
        // Item 0 of the row's picture grid is the storage key of the uploaded photo; the object
        // must exist under that key in the public bucket.
        String key = (String) ((GridView) row.findViewById(R.id.item_enterprise_forum_rv)).getAdapter().getItem(0);
        assertNotNull(Backend.start().object("woda-app-public", key));
    }

    @Test
    public void blankQuestionIsRefused() throws Exception {
        Backend.login("13700110002");
        SendQuestionActivity a = ask(qa(105));
        send(a, "   ");
        // The condition already holds, so this is a single pass of Backend.await that lets pending
        // work run before the toast is read.
        Backend.await(() -> true);
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Neither finishing nor a showing dialog may follow a blank question.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
