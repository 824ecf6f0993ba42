/*
 * Runs the work-history page end to end against the test backend. One test adds an experience
 * through the form with an entry date and a badge photo, then checks the list row and the badge
 * stored in OSS, then moves the leave date. The other test seeds an experience through the SDK and
 * opens the page directly. It checks that a leave date earlier than the entry date is refused, and
 * that a badge can be uploaded from the row afterwards. Both tests drive date dialogs through
 * `pickDate`, which fills the first three number wheels found in the latest dialog and taps 确定.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.bean.CareerInfoListResBean;
import ink.woda.laotie.core.sdk.WoDaSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CareerFragmentTest {

    @Test
    public void workExperienceIsAddedWithBadgeThenItsLeaveDateChanges() throws Exception {
        // The badge is picked from the photo album, which needs read access to external storage to
        // be granted before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Backend.login("13924000001");
        MainActivity main = Backend.main(R.id.main_tab_me);
        main.findViewById(R.id.lin_career).performClick();
        MyDetailActivity detail = Backend.next(main);
        // A fresh account has no experience yet, so the page shows its empty panel. The add button
        // `btn_go` lives in that panel.
        Backend.await(() -> detail.findViewById(R.id.lin_nomsg).getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.btn_go).performClick();
        // The form is shown asynchronously, so the test waits for the company field to exist
        // before filling it in.
        Backend.await(() -> detail.findViewById(R.id.edt_companyName) != null);
        ((EditText) detail.findViewById(R.id.edt_companyName)).setText("东莞电子厂");
        ((EditText) detail.findViewById(R.id.edt_income)).setText("4500");
        // Using last year keeps the entry date, for example March 1, in the past whatever today's
        // date is.
        int year = LocalDate.now().getYear() - 1;
        detail.findViewById(R.id.lin_entrytime).performClick();
        pickDate(year, 3, 1);
        detail.findViewById(R.id.lin_upload_card).performClick();
        // 从相册选择照片 is the album option of the chooser dialog. `Backend.pick` then hands the chosen
        // photo back to the activity.
        Backend.tap("从相册选择照片");
        Backend.pick(detail, Backend.photo());
        detail.findViewById(R.id.btn_save_caree).performClick();

        // The null check is needed because the list view only exists once the page switches from
        // the form back to the list.
        Backend.await(() -> detail.findViewById(R.id.lv_careerlist) != null
                && ((ListView) detail.findViewById(R.id.lv_careerlist)).getCount() == 1);
        ListView list = detail.findViewById(R.id.lv_careerlist);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("东莞电子厂", ((TextView) row.findViewById(R.id.txt_companyname)).getText().toString());
        assertEquals("4500元", ((TextView) row.findViewById(R.id.txt_wages)).getText().toString());
        // No leave date was entered, so the row's range ends with today in yyyy/MM/dd form. For
        // example, 2023-05-02 is shown as 2023/05/02.
        String today = LocalDate.now().toString().replace("-", "/");
        assertEquals(year + "/03/01-" + today, ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        // the badge photo is in OSS under the key the server keeps with the experience
        CareerInfoListResBean.DataBean[] stored = {null};
        // The career list is read back through the SDK so the test can get the badge key the
        // server stored. The callback runs later, hence the one-element array and the await that
        // follows.
        WoDaSdk.getInstance().getCareerModule().getCareerList((code, desc, data) -> stored[0] = (CareerInfoListResBean.DataBean) data);
        Backend.await(() -> stored[0] != null);
        // The object must exist in the `woda-app-public` bucket of the test backend under exactly
        // that stored key.
        assertNotNull(Backend.start().object("woda-app-public", stored[0].getCareerList().get(0).getBdge()));

        // Tapping the row's date range opens the date dialog again, this time for the leave date.
        // The wait re-reads row 0 from the adapter because the earlier row view is not rebound.
        row.findViewById(R.id.lin_time_range).performClick();
        pickDate(year, 9, 30);
        Backend.await(() -> ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_date)).getText()
                .toString().equals(year + "/03/01-" + year + "/09/30"));
    }

    @Test
    public void leaveDateBeforeEntryIsRefusedAndABadgeCanBeAddedLater() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Backend.login("13924000002");
        int[] added = {-1};
        // The SDK dates use dashes, while the row shows them with slashes, as the assertion at 152
        // shows. Registration only counts as done when the callback code is 0.
        WoDaSdk.getInstance().getCareerModule().addWorkExperience(null, "苏州纺织厂", "2020-05-01", "2021-06-30", 380000, "",
                (code, desc, data) -> added[0] = code);
        Backend.await(() -> added[0] == 0);
        // Launching with `fragmentkey` 3 opens the career page directly, without going through the
        // Me tab.
        MyDetailActivity detail = Robolectric.buildActivity(MyDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyDetailActivity.class).putExtra("fragmentkey", 3)).setup().get();
        ListView list = detail.findViewById(R.id.lv_careerlist);
        Backend.await(() -> list.getCount() == 1);

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.lin_time_range).performClick();
        // The entry date is May 1, 2020, so April 30, 2020 is one day too early and is refused.
        pickDate(2020, 4, 30);
        Backend.await(() -> "离职时间不能早于入职时间".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal the row still shows the seeded range unchanged.
        assertEquals("2020/05/01-2021/06/30", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_date)).getText().toString());

        row.findViewById(R.id.iv_gongpai).performClick(); // no badge yet: the upload icon
        Backend.tap("从相册选择照片");
        Backend.pick(detail, Backend.photo());
        // This badge is uploaded from the row itself, so success is reported by the 上传成功 toast
        // rather than by a save button.
        Backend.await(() -> "上传成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        CareerInfoListResBean.DataBean[] stored = {null};
        WoDaSdk.getInstance().getCareerModule().getCareerList((code, desc, data) -> stored[0] = (CareerInfoListResBean.DataBean) data);
        Backend.await(() -> stored[0] != null);
        assertNotNull(Backend.start().object("woda-app-public", stored[0].getCareerList().get(0).getBdge()));
    }

    /** Sets the wheels of the date picker on top and confirms. */
    private static void pickDate(int year, int month, int day) {
        // The wheels are collected in depth-first view order. The code relies on the dialog laying
        // them out as year, month, day.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        Backend.tap("确定");
    }

    /**
     * Walks the tree depth first. A NumberPicker is collected and not searched further, so the
     * text field inside each wheel is never visited.
     */
    private static void collect(View v, List<NumberPicker> wheels) {
        if (v instanceof NumberPicker) {
            wheels.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), wheels);
            }
        }
    }
}
