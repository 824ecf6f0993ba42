/*
 * Shows offline stores in two tabs, a list and a map, that swap fragments inside the fl_store_root
 * container. onCreate builds both fragments once, adds the tabs with the list showing, then checks
 * coarse location permission. Whether it is granted or denied, iniData runs, reads the stored
 * location from BaiDuMapUtil and requests the hub list. The callback rebuilds offlineStoreModels
 * from the response and passes that same list, with the location, to both fragments, so each holds
 * data whether or not it is on screen.
 */
package ink.woda.laotie.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.HubAreaResBean;
import ink.woda.laotie.bean.OfflineStoreModel;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.fragment.OfflineStoreListFragment;
import ink.woda.laotie.fragment.OfflineStoreMapFragment;
import ink.woda.laotie.utils.BaiDuMapUtil;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OfflineStoreActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.st_select)
    TabLayout stSelect;

    /**
     * Both fragments are created once in initFragment and reused on every tab switch, so
     * getOffLineStoreData can reach both even while one of them is not attached.
     */
    private FragmentManager supportFragmentManager;
    private OfflineStoreListFragment offlineStoreListFragment;
    private OfflineStoreMapFragment mapFragment;

    /**
     * One list instance is handed to both fragments; anyaliczeData clears and refills it in place
     * instead of replacing it.
     */
    private ArrayList<OfflineStoreModel> offlineStoreModels = new ArrayList<>();
    private ProgressDialog progressDialog;

    /**
     * Request code passed to EasyPermissions and handed back through onRequestPermissionsResult;
     * the callbacks below ignore its value.
     */
    private static final int RERMISSION_REQUESTCODE = 1;
    // 申请的权限数组
    protected String[] needPermission = {Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store);
        ButterKnife.bind(this);
        // Order matters: initUI uses the fragment manager and list fragment set by initFragment,
        // and the permission check may start loading data that is delivered to both fragments.
        initFragment();
        initUI();
        requestCodePermission();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * If the permission is already held, loading starts at once; otherwise it waits for
     * onPermissionsGranted or onPermissionsDenied, which both call iniData.
     */
    private void requestCodePermission() {
        //检测是否有定位权限
        if (!EasyPermissions.hasPermissions(this, needPermission)) {
            // 没有权限，申请权限。
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_this_permission), RERMISSION_REQUESTCODE, needPermission);
        } else {
            // have permission
            iniData();
        }
    }

    /**
     * The progress dialog is dismissed here when no location is stored, and otherwise by the
     * hub-list callback; without a location no request is made and the fragments receive no data.
     */
    private void iniData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        BDLocation bdLocation = BaiDuMapUtil.getInstance().getBdLocation();
        if (bdLocation != null) {
            getOffLineStoreData(bdLocation);
        } else {
            progressDialog.dismiss();
            RunUIToastUtils.setToast("定位获取失败");
        }
    }

    private void initFragment() {
        supportFragmentManager = getSupportFragmentManager();
        offlineStoreListFragment = new OfflineStoreListFragment();
        mapFragment = new OfflineStoreMapFragment();
    }

    private void initUI() {
        stSelect.addTab(stSelect.newTab().setText(R.string.store_list));
        stSelect.addTab(stSelect.newTab().setText(R.string.store_map_pos));
        // The listener is only added below, so this selection fires nothing, and the list fragment
        // is attached explicitly on the next line.
        stSelect.getTabAt(0).select();
        supportFragmentManager.beginTransaction().replace(R.id.fl_store_root, offlineStoreListFragment,
                OfflineStoreListFragment.class.getName()).commit();
        stSelect.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows the list and any other position shows the map, each replacing
                // whatever fragment occupies the container.
                if (tab.getPosition() == 0) {
                    supportFragmentManager.beginTransaction().replace(R.id.fl_store_root, offlineStoreListFragment,
                            OfflineStoreListFragment.class.getName()).commit();
                } else {
                    supportFragmentManager.beginTransaction().replace(R.id.fl_store_root, mapFragment,
                            OfflineStoreMapFragment.class.getName()).commit();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The dialog is dismissed for every response, but the fragments are updated only when
     * statusCode is 0; any other status leaves them with their previous data.
     */
    private void getOffLineStoreData(final BDLocation bdLocation) {
        WoDaSdk.getInstance().getHubModule().getHubList(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (statusCode == 0 && offlineStoreListFragment != null && mapFragment != null) {
                    anyaliczeData(responseData);
                    offlineStoreListFragment.receiveSuccessMessage(offlineStoreModels, bdLocation);
                    // When the map fragment has no map view yet, the data goes through setData
                    // instead of receiveSuccessMessage.
                    if (mapFragment.getMapView() != null) {
                        mapFragment.receiveSuccessMessage(offlineStoreModels, bdLocation);
                    } else {
                        mapFragment.setData(offlineStoreModels, bdLocation);
                    }
                }
            }
        });

    }

    /**
     * A null response or null data returns without touching the list, so earlier results stay.
     * Otherwise each entry of the area list becomes one OfflineStoreModel, e.g. three areas give
     * three models.
     */
    private void anyaliczeData(Object responseData) {
        HubAreaResBean storeListBean = (HubAreaResBean) responseData;
        if (storeListBean != null && storeListBean.getData() != null) {
            HubAreaResBean.DataBean dataBean = storeListBean.getData();
            offlineStoreModels.clear();
            List<HubAreaResBean.DataBean.HubAreaListBean> hubAreaList = dataBean.getHubAreaList();
            for (HubAreaResBean.DataBean.HubAreaListBean hubAreaListBean : hubAreaList) {
                offlineStoreModels.add(new OfflineStoreModel(hubAreaListBean));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the answer to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        iniData();
    }

    /**
     * A denial still loads data after the toast, because iniData does not check the permission
     * itself and only reads the stored location.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, R.string.no_gps_distance_will_wrong, Toast.LENGTH_SHORT).show();
        iniData();
    }
}
