package ink.woda.laotie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobDetailActivityTest {

    @BeforeClass
    public static void server() {
        Backend.start();
    }

    static void dump(View v, String ind) {
        if (v instanceof TextView) System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId()) : "") + " [" + ((TextView) v).getText() + "] vis=" + v.getVisibility());
        else System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? RuntimeEnvironment.getApplication().getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void detail() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class).putExtra("RecruitId", 101);
        JobDetailActivity a = Robolectric.buildActivity(JobDetailActivity.class, i).setup().get();
        TextView broker = a.findViewById(R.id.tv_title4);
        Backend.await(() -> broker.getText().length() > 0);
        System.out.println("ACTIONBAR " + a.getActionBar());
        dump(a.getWindow().getDecorView(), "");
    }
}
