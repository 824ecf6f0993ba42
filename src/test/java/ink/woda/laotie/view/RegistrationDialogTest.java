/*
 * Checks enrolment from JobDetailActivity. When logged in, enrolling turns the button to the
 * enrolled label and shows a RegistrationDialog; a reopened detail shows the enrolment again and
 * refuses a second one. When logged out, both the enrol button and the follow button start
 * LoginAcitivity.
 */
package ink.woda.laotie.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.JobDetailActivity;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.fragment.ConcernedWorkFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Free enrolment from a job's detail: the registration dialog, the enrolment kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationDialogTest {

    @Test
    public void enrollShowsDialogAndServerKeepsIt() throws Exception {
        Backend.login("13700080001");
        JobDetailActivity a = ConcernedWorkFragmentTest.detail(103);
        TextView button = a.findViewById(R.id.txt_free_registration);
        a.findViewById(R.id.lin_free_registration).performClick();
        // The button changes only after the server answers, so the test waits for it before it
        // looks for the dialog.
        Backend.await(() -> button.getText().toString().equals("已报名"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RegistrationDialog && dialog.isShowing());
        // tv_exit closes the dialog.
        dialog.findViewById(R.id.tv_exit).performClick();
        assertTrue(!dialog.isShowing());

        // the job opened again shows the enrolment the server holds, and a second one is refused
        JobDetailActivity again = ConcernedWorkFragmentTest.detail(103);
        TextView state = again.findViewById(R.id.txt_free_registration);
        // The reopened detail loads its enrolment state from the server, so the label is awaited
        // rather than read at once.
        Backend.await(() -> state.getText().toString().equals("已报名"));
        again.findViewById(R.id.lin_free_registration).performClick();
        // The refusal toast is read straight after the click.
        assertEquals("不能重复报名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutFollowAndEnrollGoToLogin() throws Exception {
        JobDetailActivity a = ConcernedWorkFragmentTest.detail(101);
        WoDaSdk.getInstance().logout(); // a late token check of an earlier test may have logged in
        for (int id : new int[]{R.id.lin_free_registration, R.id.lin_concer}) {
            a.findViewById(id).performClick();
            // The condition already holds, so this is one pass of Backend.await that lets the
            // click's work run.
            Backend.await(() -> true);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop
            // checks only the intent its own click started.
            assertEquals(LoginAcitivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
