package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.BrokerManagerActivity;
import ink.woda.laotie.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrokerInfoFragmentTest {

    @Test
    public void myBrokerFromMeTab() throws Exception {
        Backend.login("13522220001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.lin_manager).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BrokerManagerActivity.class.getName(), next.getComponent().getClassName());
        BrokerManagerActivity a = Robolectric.buildActivity(BrokerManagerActivity.class, next).setup().get();
        TextView name = a.findViewById(R.id.tv_broker_info_name);
        RecyclerView line = a.findViewById(R.id.recycler_change_list);
        Backend.await(() -> name.getText().length() > 0 && line.getAdapter().getItemCount() > 0);
        System.out.println("NAME " + name.getText());
    }
}
