package ink.woda.laotie.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.utils.AppDataInstance;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindJobContainBannerViewTest {

    @BeforeClass
    public static void server() {
        Backend.start(); // before the app is created: its start-up thread builds the network client
    }

    @Before
    public void setUp() {
        AppDataInstance.appDataInstance = null;
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Test
    public void homeListsServerJobs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerview);
        Backend.await(() -> list.getAdapter().getItemCount() > 1);
        System.out.println("count " + list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_jobname);
            System.out.println("item " + i + " " + (t == null ? null : t.getText()));
        }
        TextView pos = list.getChildAt(0).findViewById(R.id.txt_position);
        System.out.println("banner " + (pos == null ? null : pos.getText()));
    }
}
