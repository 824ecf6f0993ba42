/*
 * One map-tab test, with the device fixed at the same point as the list tests and the four stores
 * loaded. It sweeps taps over the map to find each store's marker by the name the info panel then
 * shows. It then taps one marker and checks the panel's details and the route link built from the
 * fix and the store. The list tests' static helpers supply the fix and the store page, and the fix
 * is cleared after the test.
 */
package ink.woda.laotie.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.OfflineStoreActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class OfflineStoreMapFragmentTest {

    @After
    public void forgetTheFix() {
        OfflineStoreListFragmentTest.noFix();
    }

    /**
     * Only an UP event is sent, at time zero and with no meta state. It is recycled after dispatch
     * because `obtain` takes it from a shared pool.
     */
    private static void tap(View v, int x, int y) {
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0);
        v.dispatchTouchEvent(up);
        up.recycle();
    }

    @Test
    @Config(qualifiers = "w600dp-h900dp") // the four stores' area fits on the screen at the zoom the page picks
    public void oneMarkerPerStoreATappedOneShowsItsInfoAndItsRoute() throws Exception {
        OfflineStoreListFragmentTest.deviceAt("31.012", "121.226");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        OfflineStoreActivity a = OfflineStoreListFragmentTest.stores();
        ((TabLayout) a.findViewById(R.id.st_select)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        TextureMapView map = a.findViewById(R.id.mTexturemap);
        TextView name = a.findViewById(R.id.offline_store_name);
        Map<String, int[]> found = new TreeMap<>(); // each store shown, and where its marker was tapped
        // An 8-pixel grid covers the whole map view. `putIfAbsent` keeps the first point at which
        // each name appeared, and that point is one where a marker was hit.
        for (int x = 0; x < map.getWidth(); x += 8) {
            for (int y = 0; y < map.getHeight(); y += 8) {
                tap(map, x, y);
                found.putIfAbsent(name.getText().toString(), new int[]{x, y});
            }
        }
        // Taps before any marker is hit leave the panel name empty, so that key is dropped before
        // comparing against the four stores.
        found.remove("");
        assertEquals(new HashSet<>(Arrays.asList("松江门店", "昆山服务中心", "嘉兴服务中心", "苏州南站门店")), found.keySet());

        // Tapping a different store first makes the following check prove the panel switches to
        // the newly tapped store, rather than keeping one it already showed.
        tap(map, found.get("嘉兴服务中心")[0], found.get("嘉兴服务中心")[1]);
        tap(map, found.get("松江门店")[0], found.get("松江门店")[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the panel slides in
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom_view).getVisibility());
        assertEquals("松江门店", name.getText().toString());
        assertEquals("上海市松江区新松江路100号", ((TextView) a.findViewById(R.id.offline_store_address)).getText().toString());
        assertEquals("周一到周六 09:00-19:00\n", ((TextView) a.findViewById(R.id.offline_store_work_time)).getText().toString());
        String distance = ((TextView) a.findViewById(R.id.offline_store_distance)).getText().toString();
        // This panel shows the 241-metre distance in kilometres, starting "0.24" and ending "km",
        // where the list shows metres.
        assertTrue(distance, distance.startsWith("0.24") && distance.endsWith("km")); // 241 m away

        a.findViewById(R.id.route_rela).performClick();
        Uri route = shadowOf(a).getNextStartedActivity().getData();
        assertEquals("baidumap", route.getScheme());
        // The route starts from the fix set by `deviceAt` (31.012, 121.226) and ends at the
        // store's own coordinates (31.01, 121.227).
        assertEquals("name:我的位置|latlng:31.012,121.226", route.getQueryParameter("origin"));
        assertEquals("name:松江门店|latlng:31.01,121.227", route.getQueryParameter("destination"));
    }
}
