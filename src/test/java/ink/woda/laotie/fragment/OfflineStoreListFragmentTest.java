/*
 * Tests for the offline-store list, with the device's position fixed through system properties and
 * a rebuilt map singleton. They check that areas are ordered nearest first with formatted
 * distances. They also check that a store opens its detail page and a map link, and that stores
 * still load when the location permission is denied. Further tests check that each laid-out area
 * row lists only its own stores, and that a store opened from the money-helper page lands in that
 * page's activity. `deviceAt`, `noFix` and `stores` are static so the map-tab tests can reuse
 * them. The `@After` hook clears the fix after every test.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.activity.OfflineStoreActivity;
import ink.woda.laotie.utils.BaiDuMapUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineStoreListFragmentTest {

    /** The device is at this point when the app starts (the map singleton outlives earlier tests' apps). */
    static void deviceAt(String lat, String lng) {
        // The fix is passed through system properties. The map singleton is then discarded and
        // rebuilt so the new instance starts from these values, not from a fix held by an earlier
        // test's instance.
        System.setProperty("laotie.location.lat", lat);
        System.setProperty("laotie.location.lng", lng);
        BaiDuMapUtil.baiDuMapUtil = null;
        BaiDuMapUtil.getInstance();
        // Idling the main looper runs anything the new instance posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void forgetTheFix() {
        noFix();
    }

    /**
     * Unlike `deviceAt`, the singleton is only cleared, not rebuilt, so the next test starts with
     * neither the properties nor an instance.
     */
    static void noFix() {
        System.clearProperty("laotie.location.lat");
        System.clearProperty("laotie.location.lng");
        BaiDuMapUtil.baiDuMapUtil = null;
    }

    /** Money helper tab → 线下门店, once the stores have loaded. */
    static OfflineStoreActivity stores() throws Exception {
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        main.findViewById(R.id.ll_offline_store).performClick();
        OfflineStoreActivity a = Backend.next(main);
        // The adapter counts areas, not stores, and the tests here expect four areas. Waiting for
        // all of them means callers can read every row straight away.
        Backend.await(() -> ((RecyclerView) a.findViewById(R.id.recycler_store_list)).getAdapter().getItemCount() == 4);
        return a;
    }

    /**
     * Each area's stores as the list lays them out: "area: name distance". An area's stores are read
     * as soon as it is bound, as layout does.
     */
    @SuppressWarnings("unchecked")
    private static List<String> shown(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_store_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh view holder that is bound without any layout pass. Each
            // area's sub-list is therefore read right after its own bind, before a later bind
            // could change it.
            RecyclerView.ViewHolder area = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(area, i);
            for (View store : RecommendFragmentTest.items(area.itemView.findViewById(R.id.recycler_sublist))) {
                out.add(((TextView) area.itemView.findViewById(R.id.hub_city)).getText() + ": " + ((TextView) store.findViewById(R.id.tv_store_name)).getText()
                        + " " + ((TextView) store.findViewById(R.id.tv_store_distance)).getText());
            }
        }
        return out;
    }

    @Test
    public void storesNearestFirstThenOneStoresDetailAndMap() throws Exception {
        deviceAt("31.012", "121.226");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Backend.login("13533330011");
        OfflineStoreActivity a = stores();
        // Order is by distance from the fix set above. Under a kilometre the distance is in metres
        // ("241 米"), and beyond that it is in kilometres with two decimals ("48.93 公里").
        assertEquals(Arrays.asList("上海: 松江门店 距离 241 米", "昆山: 昆山服务中心 距离 48.93 公里", "嘉兴: 嘉兴服务中心 距离 52.60 公里",
                "苏州: 苏州南站门店 距离 63.37 公里"), shown(a));

        RecyclerView list = a.findViewById(R.id.recycler_store_list);
        // Idling lets the list lay out its rows, so `getChildAt(0)` below finds the nearest area's
        // row.
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler_sublist)).getChildAt(0).performClick();
        // Peeking leaves the intent in place for `Backend.next` to start the detail activity from
        // it.
        Intent open = shadowOf(a).peekNextStartedActivity();
        assertEquals(8, open.getIntExtra("fragmentkey", -1));
        MyDetailActivity d = Backend.next(a);
        assertEquals("松江门店", ((TextView) d.findViewById(R.id.tv_store_detail_name)).getText().toString());
        assertEquals("周一到周六 09:00-19:00\n", ((TextView) d.findViewById(R.id.tv_store_detail_working_day)).getText().toString());
        // The detail page writes the same 241-metre distance as "241m", without the list's
        // spacing.
        assertEquals("距离: 241m", ((TextView) d.findViewById(R.id.tv_store_detail_dis)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_store_broker_info).getVisibility());

        d.findViewById(R.id.jump_to_map).performClick();
        Intent map = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map link carries the store's coordinates (31.01, 121.227), not the device's fix. The
        // full URL is passed as the failure message.
        assertTrue(map.getDataString(), map.getDataString().startsWith("http://api.map.baidu.com/geocoder?location=31.01,121.227&coord_type=bd09ll"));
    }

    @Test
    public void withoutTheLocationPermissionTheStoresStillLoad() throws Exception {
        // No permission is granted here and no login is made before the store page opens.
        deviceAt("31.012", "121.226");
        MainActivity main = Backend.main(R.id.main_tab_money_help);
        main.findViewById(R.id.ll_offline_store).performClick();
        OfflineStoreActivity a = Backend.next(main);
        // The activity's permission request is answered with a denial, as the user refusing would
        // answer it.
        RecommendFriendFragmentTest.answer(a, Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_DENIED);
        Backend.await(() -> ((RecyclerView) a.findViewById(R.id.recycler_store_list)).getAdapter().getItemCount() == 4);
        // After the denial the list still reaches all four areas, with a toast saying distances
        // may be inaccurate.
        assertEquals("未开启定位，距离可能不准确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachAreaRowListsItsOwnStoresOnceAllAreLaidOut() throws Exception {
        deviceAt("31.012", "121.226");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Backend.login("13533330012");
        RecyclerView list = stores().findViewById(R.id.recycler_store_list);
        // The exact 720 by 6000 size is tall enough that a real layout pass binds all four area
        // rows one after another. Later binds could then overwrite a row's store list, which the
        // per-holder reading in `shown` cannot reveal.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000); // all four areas bound, one after the other
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View area = list.getChildAt(i);
            // Each row's nested list is read as it stands after all rows were bound, so a row
            // showing another area's store would fail the comparison.
            for (View store : RecommendFragmentTest.items(area.findViewById(R.id.recycler_sublist))) { // what the row's store list binds
                rows.add(((TextView) area.findViewById(R.id.hub_city)).getText() + ": " + ((TextView) store.findViewById(R.id.tv_store_name)).getText());
            }
        }
        assertEquals(Arrays.asList("上海: 松江门店", "昆山: 昆山服务中心", "嘉兴: 嘉兴服务中心", "苏州: 苏州南站门店"), rows);
    }

    @Test
    public void aStoreOpenedFromTheMoneyHelperPageShowsThatStore() throws Exception {
        deviceAt("31.012", "121.226");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Backend.login("13533330013");
        // Key 99 opens the money-helper page directly inside the detail activity, without going
        // through the main tabs.
        ActivityController<MyDetailActivity> helper = Robolectric.buildActivity(MyDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDetailActivity.class).putExtra("fragmentkey", 99)).setup();
        helper.get().findViewById(R.id.ll_offline_store).performClick();
        OfflineStoreActivity a = Backend.cover(helper);
        RecyclerView list = a.findViewById(R.id.recycler_store_list);
        // Waiting also for a laid-out child makes sure `getChildAt(0)` below has a row to click.
        Backend.await(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler_sublist)).getChildAt(0).performClick();
        Backend.back(helper, a); // the detail page is singleTask: the helper page's activity gets the store
        assertEquals("松江门店", ((TextView) helper.get().findViewById(R.id.tv_store_detail_name)).getText().toString());
    }
}
