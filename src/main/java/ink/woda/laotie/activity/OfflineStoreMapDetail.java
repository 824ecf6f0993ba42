/*
 * Shows a single store on a Baidu TextureMapView. onCreate reads the hub bean, a distance string
 * and the user's location from intent extras, fills the bottom texts, centres the map on the store
 * at zoom 18, and adds a marker plus a bubble with the store name. Tapping routeRela opens Baidu
 * transit routing from the user's location to the store. The map view's lifecycle is forwarded in
 * onResume, onPause and onDestroy.
 */
package ink.woda.laotie.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.HubAreaResBean;
import ink.woda.laotie.common.BaseActivity;

public class OfflineStoreMapDetail extends BaseActivity {
    @BindView(R.id.mTexturemap)
    TextureMapView mTexturemap;
    @BindView(R.id.offline_store_name)
    TextView offlineStoreName;
    @BindView(R.id.offline_store_distance)
    TextView offlineStoreDistance;
    @BindView(R.id.offline_store_address)
    TextView offlineStoreAddress;

    /**
     * Comes from the Serializable extra "hubBean" and must be present, since onCreate dereferences
     * it straight away.
     */
    private HubAreaResBean.DataBean.HubAreaListBean.HubListBean hubListBean;

    //点
    private BitmapDescriptor collectionBig;
    /**
     * getMapPoint uses collectionBig for hubType 0 and storeBig for every other type.
     */
    private BitmapDescriptor storeBig;
    /**
     * Shown exactly as received in the "dis" extra; nothing here computes a distance.
     */
    private String dis;

    //百度地图
    private BaiduMap mBaiduMap = null;
    private InfoWindow mInfoWindow;
    /**
     * Read from the "bdLocation" extra and used only as the route start in startRoutePlanTransit.
     */
    private BDLocation bdLocation;
    @BindView(R.id.route_rela)
    RelativeLayout routeRela;

    //经纬度
    private double storeLat;
    /**
     * Kept in fields so the route end point matches the marker position.
     */
    private double storeLng;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_map_detail);
        ButterKnife.bind(this);
        routeRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startRoutePlanTransit();
            }
        });
        // Both descriptors must exist before getMapPoint runs below, because it picks one of them
        // by hub type.
        collectionBig = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_blue_big);
        storeBig = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_orange_big);

        mBaiduMap = mTexturemap.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        hubListBean = (HubAreaResBean.DataBean.HubAreaListBean.HubListBean) getIntent().getSerializableExtra("hubBean");
        dis = getIntent().getStringExtra("dis");
        bdLocation = getIntent().getParcelableExtra("bdLocation");
        offlineStoreDistance.setText(dis);
        offlineStoreName.setText(hubListBean.getHubName());
        offlineStoreAddress.setText(hubListBean.getAddress());

        storeLat = hubListBean.getLonglat().getLatitude();
        storeLng = hubListBean.getLonglat().getLongitude();

        LatLng ll = new LatLng(storeLat, storeLng);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 gives a street-level view centred on the store.
        builder.target(ll).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        OverlayOptions mapPoint = getMapPoint(hubListBean);
        mBaiduMap.addOverlay(mapPoint);

        // The button is never added to a layout; fromView renders it to a bitmap for the
        // InfoWindow. The offset of -135 lifts the bubble above the marker, and the null listener
        // means the bubble does not react to taps.
        Button button = new Button(this);
        button.setBackgroundResource(R.mipmap.img_bubble);
        button.setText(hubListBean.getHubName());
        //得到一个显示在地图之上的浮动窗口
        mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll, -135, null);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mTexturemap.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before super and destroyed after its location layer is turned
        // off, so the map does not keep running past the activity's own lifecycle steps.
        mTexturemap.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mBaiduMap.setMyLocationEnabled(false);
        mTexturemap.onDestroy();
        super.onDestroy();
    }

    /**
     * Builds a visible marker at the hub's coordinates and attaches id, type and title in a Bundle
     * as extra info. For example, hubType 0 gets collectionBig and hubType 2 gets storeBig.
     */
    @NonNull
    private OverlayOptions getMapPoint(HubAreaResBean.DataBean.HubAreaListBean.HubListBean model) {
        double lat = model.getLonglat().getLatitude();
        double lot = model.getLonglat().getLongitude();
        BitmapDescriptor bitmapDescriptor;
        if (model.getHubType() == 0) {
            bitmapDescriptor = collectionBig;
        } else {
            bitmapDescriptor = storeBig;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("id", model.getHubID());
        bundle.putInt("type", model.getHubType());
        bundle.putString("title", model.getHubName());
        OverlayOptions option = new MarkerOptions()
                .icon(bitmapDescriptor)
                .visible(true)
                .extraInfo(bundle)
                .position(new LatLng(lat, lot));
        return option;
    }


    /**
     * Starts a transit route using the recommended bus strategy. Any exception from opening the
     * route is caught and only printed, so a failure leaves the user on this screen with no
     * message.
     */
    public void startRoutePlanTransit() {
        LatLng ptStart = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng ptEnd = new LatLng(storeLat, storeLng);
        RouteParaOption para = new RouteParaOption()
                .startName(getString(R.string.my_position))
                .endName(hubListBean.getHubName())
                .startPoint(ptStart)
                .endPoint(ptEnd)
                .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
        try {
            BaiduMapRoutePlan.openBaiduMapTransitRoute(para, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
