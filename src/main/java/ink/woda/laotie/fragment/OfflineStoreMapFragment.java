/*
 * Shows store and hub locations from server-supplied models as markers on a Baidu map, with a
 * detail panel and transit routing for the chosen marker. setData or receiveSuccessMessage stores
 * the models and the user's location, and initData later walks those models to build markers and
 * frame the map around them. A marker click enlarges its icon, shrinks the previous one, shows a
 * bubble, slides the bottom panel up and fills it from the matching hub. The marker's extra-info
 * bundle ("id", "type", "title") links the map back to hubList and to the route request.
 */
package ink.woda.laotie.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fasterxml.jackson.core.type.TypeReference;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.HubAreaResBean;
import ink.woda.laotie.bean.OfflineStoreModel;
import ink.woda.laotie.bean.OfflineStoreWorkTime;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.utils.JacksonUtil;

import java.util.ArrayList;
import java.util.List;

public class OfflineStoreMapFragment extends BaseFragment {

    /**
     * Map controller taken from mTexturemap in initData; the lifecycle overrides and marker
     * handling all go through it.
     */
    private BaiduMap mBaiduMap;
    // UI相关
    private TextureMapView mTexturemap;
    private RelativeLayout bottomView;
    //百度定位信息
    private BDLocation bdLocation;
    //所有线下门店的信息
    private List<HubAreaResBean.DataBean.HubAreaListBean.HubListBean> hubList;
    /**
     * Clickable area in the bottom panel; its click listener is replaced on each new marker click
     * and opens transit routing.
     */
    private RelativeLayout routeRela;
    /**
     * Icons for hub type 0: the small one is drawn by default and the big one marks the selected
     * marker; resetLastMakerIconIfNeed restores the small one.
     */
    private BitmapDescriptor collectionBig;
    private BitmapDescriptor collectionSmall;

    /**
     * Icons for hub types other than 0, used the same way as the type-0 pair.
     */
    private BitmapDescriptor storeBig;
    private BitmapDescriptor storeSmall;
    /**
     * Previously selected marker, compared by id so that clicking the already-selected marker does
     * nothing.
     */
    private Marker lastMarker;
    private InfoWindow mInfoWindow;
    private TextView storeName;
    private TextView storeDistancd;
    private TextView storeAddress;
    private TextView storeWorkTime;
    private ImageView storeIcon;
    private ImageView storePicture;
    /**
     * Holds a copy of the models passed to setData or receiveSuccessMessage; initData reads it
     * once, so data set after initData adds no markers.
     */
    private ArrayList<OfflineStoreModel> offlineStoreModels = new ArrayList<>();
    private List<OfflineStoreWorkTime> offlineStoreWorkTimes = new ArrayList<>();
    /**
     * Work-time text rebuilt on each panel fill; it is reset to empty before new lines are
     * appended.
     */
    private String offlineStoreWorkTime = "";
    /**
     * Marker picked by the latest effective click; startRoutePlanTransit reads its position and
     * title.
     */
    private Marker thisTimeMarker;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initData() {
        hubList = new ArrayList<>();
        // Views are looked up and markers added only while the bottom panel is missing or not
        // shown.
        bottomView = (RelativeLayout) inflate.findViewById(R.id.bottom_view);
        if (bottomView == null || View.VISIBLE != bottomView.getVisibility()) {
            mTexturemap = (TextureMapView) inflate.findViewById(R.id.mTexturemap);
            routeRela = (RelativeLayout) inflate.findViewById(R.id.route_rela);
            storeName = (TextView) inflate.findViewById(R.id.offline_store_name);
            storeDistancd = (TextView) inflate.findViewById(R.id.offline_store_distance);
            storeAddress = (TextView) inflate.findViewById(R.id.offline_store_address);
            storeWorkTime = (TextView) inflate.findViewById(R.id.offline_store_work_time);
            storeIcon = (ImageView) inflate.findViewById(R.id.offline_store_icon);
            storePicture = (ImageView) inflate.findViewById(R.id.offline_store_picture);
            mBaiduMap = mTexturemap.getMap();
            mBaiduMap.setMyLocationEnabled(true);
            //线下门店小图标
            collectionSmall = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_blue);
            //线下门店大图标
            collectionBig = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_blue_big);
            //线上门店小图标
            storeSmall = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_orange);
            //线上门店大图标
            storeBig = BitmapDescriptorFactory.fromResource(R.mipmap.icon_circle_orange_big);
            //所有点的信息的集合
            List<OverlayOptions> options = new ArrayList<>();
            // Parallel lists: index i in both holds one hub's coordinates, as getCenterPosition
            // and getMaxDistance expect.
            List<Double> latPosList = new ArrayList<>();
            List<Double> longPosList = new ArrayList<>();
            if (offlineStoreModels.size() > 0) {//offlineStoreModels：服务器返回的门店和HUP的全部信息
                for (int i = 0; i < offlineStoreModels.size(); i++) {
                    // Models with no area or an empty hub list are skipped; hubs in the others all
                    // go into hubList for panel lookups, but only hubs with coordinates get
                    // markers.
                    if (judgeDataIsFine(i)) {
                        hubList.addAll(offlineStoreModels.get(i).getHubAreaListBean().getHubList());
                        for (HubAreaResBean.DataBean.HubAreaListBean.HubListBean bean : offlineStoreModels.get(i).getHubAreaListBean().getHubList()) {
                            if (bean.getLonglat() == null) continue;
                            OverlayOptions point = getMapPoint(bean);
                            options.add(point);
                            getAllPositionList(bean, latPosList, longPosList);//收集所有点的经纬度
                        }
                    }
                }
            }
            // With no coordinates the camera stays where it is, since getCenterPosition needs at
            // least one point.
            if (!latPosList.isEmpty()) {
                Double[] centerAndZoomLevel = getCenterPosition(latPosList, longPosList);//得到中心坐标和缩放级别
                LatLng ll = new LatLng(centerAndZoomLevel[0], centerAndZoomLevel[1]);
                MapStatus.Builder builder = new MapStatus.Builder();
                // The zoom comes back as a Double inside the array and goes through a string to
                // become a float.
                builder.target(ll).zoom(Float.parseFloat(centerAndZoomLevel[2] + ""));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            mBaiduMap.addOverlays(options);
            mBaiduMap.setOnMarkerClickListener(marker -> {
                // Handles only a marker that differs from lastMarker; clicking the selected one
                // again still returns true, so the click is consumed with no change.
                if (lastMarker == null || !lastMarker.getId().equals(marker.getId())) {
                    thisTimeMarker = marker;
                    final LatLng latLng;
                    final Button button = new Button(getActivity());
                    button.setBackgroundResource(R.mipmap.img_bubble);
                    Bundle bundle = marker.getExtraInfo();
                    int type = bundle.getInt("type");
                    String title = bundle.getString("title");
                    int storeID = bundle.getInt("id");
                    button.setText(title);
                    if (type == 0) {
                        marker.setIcon(collectionBig);//修改当前marker图标
                        // For type 0 the bubble is hidden here, then showInfoWindow below puts the
                        // new one up for both types.
                        mBaiduMap.hideInfoWindow();//隐藏气泡
                    } else {
                        marker.setIcon(storeBig);//线上门店：修改当前marker图标
                    }
                    latLng = marker.getPosition();
                    InfoWindow.OnInfoWindowClickListener listener = null;
                    // The bubble image is drawn from a Button holding the title and placed 135
                    // pixels above the marker point, with no click listener.
                    mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -135, listener);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                    // Runs after the new icon is set, so lastMarker still points to the previous
                    // marker when its small icon is restored.
                    resetLastMakerIconIfNeed(marker);//将前一个Marker复原
                    bottomViewUp();//底部弹出
                    setBottomViewData(storeID);//给底部赋值
                    //查看路线
                    routeRela.setOnClickListener(v -> {
                        startRoutePlanTransit();
                    });
                }
                return true;
            });
        }
    }


    /**
     * Fills the bottom panel from the first hub in hubList whose id equals storeID; nothing
     * changes if none matches.
     */
    private void setBottomViewData(int storeID) {
        for (HubAreaResBean.DataBean.HubAreaListBean.HubListBean bean : hubList) {
            if (bean.getHubID() == storeID) {
                storeAddress.setText(bean.getAddress());
                storeName.setText(bean.getHubName());
                offlineStoreWorkTime = "";
                // Work time is parsed from the hub's string as a JSON list and skipped if parsing
                // gives null; each entry adds a line, e.g. 周一, 周五, 09:00, 18:00 gives "周一到周五
                // 09:00-18:00".
                if (JacksonUtil.readValue(bean.getWorkTime(), new TypeReference<List<OfflineStoreWorkTime>>() {
                }) != null) {
                    offlineStoreWorkTimes = JacksonUtil.readValue(bean.getWorkTime(), new TypeReference<List<OfflineStoreWorkTime>>() {
                    });
                    for (int i = 0; i < offlineStoreWorkTimes.size(); i++) {
                        offlineStoreWorkTime += offlineStoreWorkTimes.get(i).getStartWeek() + "到" + offlineStoreWorkTimes.get(i).getStopWeek() + " " + offlineStoreWorkTimes.get(i).getStartTime() + "-" + offlineStoreWorkTimes.get(i).getStopTime() + "\n";
                    }
                }
                storeWorkTime.setText(offlineStoreWorkTime);
                if (bean.getHubType() == 0) {//线下
                    storeIcon.setImageResource(R.mipmap.icon_circle_blue);
                } else {//线上
                    storeIcon.setImageResource(R.mipmap.icon_circle_orange);
                }
                // Needs the location passed in with the data. The distance comes in metres and is
                // shown in km.
                double dis = OfflineStoreListFragment.getDistance(bdLocation.getLatitude(), bdLocation.getLongitude(), bean.getLonglat().getLatitude(), bean.getLonglat().getLongitude());
                // Metres divided by 1000 with no rounding, so 2500 shows as "2.5km".
                storeDistancd.setText(dis / 1000 + "km");//距离用你现在点的位置距离门店的距离
                // The picture is loaded with the memory cache skipped and the source image cached
                // on disk.
                Glide.with(getActivity()).load(bean.getPicPath()).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(storePicture);
                break;
            }
        }

    }

    /**
     * On the first selection only records the marker; afterwards puts the small icon for its type
     * back on the previous marker, then records the new one.
     */
    private void resetLastMakerIconIfNeed(Marker newMarker) {
        if (lastMarker == null) {
            lastMarker = newMarker;
        } else {
            int type = lastMarker.getExtraInfo().getInt("type");
            if (type == 0) {
                lastMarker.setIcon(collectionSmall);
            } else {
                lastMarker.setIcon(storeSmall);
            }
            lastMarker = newMarker;
        }
    }

    @NonNull
    private OverlayOptions getMapPoint(HubAreaResBean.DataBean.HubAreaListBean.HubListBean bean) {
        // 定义Maker坐标点
        OverlayOptions option;
        Bundle bundle;
        double latitude = bean.getLonglat().getLatitude();
        double longitude = bean.getLonglat().getLongitude();
        Log.i("arthur", latitude + ", " + longitude);
        BitmapDescriptor bitmap;
        if (bean.getHubType() == 0) {
            bitmap = collectionSmall;
        } else {
            bitmap = storeSmall;
        }
        bundle = new Bundle();
        bundle.putInt("id", bean.getHubID());
        bundle.putInt("type", bean.getHubType());
        bundle.putString("title", bean.getHubName());

        option = new MarkerOptions()
                .icon(bitmap)
                .visible(true)
                .extraInfo(bundle)
                .position(new LatLng(latitude, longitude));

        return option;
    }

    /**
     * Skips models whose area is null or whose hub list is missing or empty.
     */
    private boolean judgeDataIsFine(int index) {
        // True only if the area exists and its hub list is non-null with at least one element.
        return offlineStoreModels.get(index).getHubAreaListBean() != null && offlineStoreModels.get(index).getHubAreaListBean().getHubList() != null && offlineStoreModels.get(index).getHubAreaListBean().getHubList().size() > 0;
    }

    /**
     * Stores the location and replaces the model list with a copy of the given one, exactly as
     * setData does.
     */
    public void receiveSuccessMessage(ArrayList<OfflineStoreModel> offlineStoreModels, BDLocation bdLocation) {
        this.bdLocation = bdLocation;
        this.offlineStoreModels.clear();
        this.offlineStoreModels.addAll(offlineStoreModels);
    }

    /**
     * Returns the inflated root view of this fragment.
     */
    public View getMapView() {
        return inflate;
    }

    public void setData(ArrayList<OfflineStoreModel> offlineStoreModels, BDLocation bdLocation) {
        this.bdLocation = bdLocation;
        this.offlineStoreModels.clear();
        this.offlineStoreModels.addAll(offlineStoreModels);
    }

    private void bottomViewUp() {
        // Runs the slide-in only when the panel is hidden; fill-after keeps it at its end
        // position, and the panel is made visible when the animation starts.
        if (bottomView.getVisibility() != View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
            animation.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    bottomView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            bottomView.startAnimation(animation);
        }
    }

    /**
     * Asks the Baidu map library to open a recommended transit route from the user's location to
     * the selected marker; any exception is printed and ignored. Needs bdLocation and
     * thisTimeMarker to be set.
     */
    public void startRoutePlanTransit() {

        //    公交路线规划

        final LatLng ptStart = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        final LatLng ptEnd = thisTimeMarker.getPosition();
        String title = thisTimeMarker.getExtraInfo().getString("title");
        // 构建 导航参数
        RouteParaOption para = new RouteParaOption()
                .startName(getString(R.string.my_position))
                .endName(title)
                .startPoint(ptStart)
                .endPoint(ptEnd)
                .busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);

        try {
            BaiduMapRoutePlan.openBaiduMapTransitRoute(para, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the hub's latitude and longitude at the same index of the two lists.
     */
    private void getAllPositionList(HubAreaResBean.DataBean.HubAreaListBean.HubListBean bean, List<Double> latPosList, List<Double> longPosList) {
        double latitude = bean.getLonglat().getLatitude();
        double longitude = bean.getLonglat().getLongitude();
        latPosList.add(latitude);
        longPosList.add(longitude);
    }

    /**
     * The center is the midpoint of the extreme coordinates: latitudes 30.0 and 30.2 give 30.1.
     * The zoom comes from the largest spread between extreme points.
     */
    private Double[] getCenterPosition(List<Double> latPosList, List<Double> longPosList) {
        Integer[] doublesLat = getMaxAndMinLatPos(latPosList);
        Integer[] doublesLong = getMaxAndMinLongPos(longPosList);
        double centerLat = (latPosList.get(doublesLat[0]) + latPosList.get(doublesLat[1])) / 2;
        double centerLong = (longPosList.get(doublesLong[0]) + longPosList.get(doublesLong[1])) / 2;
        //根据极值点之间的最大间距确定缩放级别
        double maxDistance = getMaxDistance(latPosList, longPosList, doublesLat, doublesLong);
        // The first step larger than the spread picks the zoom 21 - i: a spread of 3000 first
        // falls under 5000 at index 6, giving zoom 15. A spread of 2000000 or more leaves zoom 5.
        Integer[] temp = new Integer[]{50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};
        double zoomResult = 5;
        for (int i = 0; i < temp.length; i++) {
            if (temp[i] - maxDistance > 0) {
                zoomResult = 18 - i + 3;
                break;
            }
        }
        return new Double[]{centerLat, centerLong, zoomResult};
    }

    /**
     * 两两点之间计算最大距离
     *
     * @param latPosList
     * @param longPosList
     * @param doublesLat
     * @param doublesLong
     * @return
     */
    private double getMaxDistance(List<Double> latPosList, List<Double> longPosList, Integer[] doublesLat, Integer[] doublesLong) {
        // Builds the four extreme points, each from the full coordinate pair at the index found
        // for the max or min latitude or longitude.
        LatLng latMaxPos = new LatLng(latPosList.get(doublesLat[0]), longPosList.get(doublesLat[0]));
        LatLng latMinPos = new LatLng(latPosList.get(doublesLat[1]), longPosList.get(doublesLat[1]));
        LatLng longMaxPos = new LatLng(latPosList.get(doublesLong[0]), longPosList.get(doublesLong[0]));
        LatLng longMinPos = new LatLng(latPosList.get(doublesLong[1]), longPosList.get(doublesLong[1]));
        // Covers all six pairs of the four points; a single hub gives six zeros, max 0, and so
        // zoom 21.
        double dis1 = DistanceUtil.getDistance(latMaxPos, latMinPos);
        double dis2 = DistanceUtil.getDistance(latMaxPos, longMaxPos);
        double dis3 = DistanceUtil.getDistance(latMaxPos, longMinPos);
        double dis4 = DistanceUtil.getDistance(latMinPos, longMaxPos);
        double dis5 = DistanceUtil.getDistance(latMinPos, longMinPos);
        double dis6 = DistanceUtil.getDistance(longMaxPos, longMinPos);
        List<Double> temp1 = new ArrayList<>();
        temp1.add(dis1);
        temp1.add(dis2);
        temp1.add(dis3);
        temp1.add(dis4);
        temp1.add(dis5);
        temp1.add(dis6);
        double max = 0;
        for (int i = 0; i < 6; i++) {
            if (temp1.get(i) > max) {
                max = temp1.get(i);
            }
        }
        return max;
    }

    /**
     * 得到纬度最大和最小的对应索引
     *
     * @param latPosList
     * @return
     */
    private Integer[] getMaxAndMinLatPos(List<Double> latPosList) {
        // Starts at 0 for the maximum and 1000 for the minimum; strict comparisons keep the first
        // index when values tie, and one element gives index 0 for both.
        double latMax = 0;
        double latMin = 1000;
        int latMinIndex = 0;
        int latMaxIndex = 0;
        for (int i = 0; i < latPosList.size(); i++) {
            if (latPosList.get(i) > latMax) {
                latMax = latPosList.get(i);
                latMaxIndex = i;
            }
            if (latPosList.get(i) < latMin) {
                latMin = latPosList.get(i);
                latMinIndex = i;
            }
        }
        return new Integer[]{latMaxIndex, latMinIndex};
    }

    /**
     * 得到经度最大和最小的对应索引
     *
     * @param longPosList
     * @return
     */
    private Integer[] getMaxAndMinLongPos(List<Double> longPosList) {
        // Same scan as for latitude, with the same starting values and tie handling.
        double longMax = 0;
        double longMin = 1000;
        int longMaxIndex = 0;
        int longMinIndex = 0;
        for (int i = 0; i < longPosList.size(); i++) {
            if (longPosList.get(i) > longMax) {
                longMax = longPosList.get(i);
                longMaxIndex = i;
            }
            if (longPosList.get(i) < longMin) {
                longMin = longPosList.get(i);
                longMinIndex = i;
            }
        }
        return new Integer[]{longMaxIndex, longMinIndex};
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view is forwarded lifecycle calls only once initData has created it.
        if (mTexturemap != null) mTexturemap.onResume();
    }

    @Override
    public void onPause() {
        // The map view is paused before the fragment's own pause.
        if (mTexturemap != null) mTexturemap.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mTexturemap != null) {
            // The location layer is turned off before the map view is destroyed.
            mBaiduMap.setMyLocationEnabled(false);
            mTexturemap.onDestroy();
        }
        super.onDestroyView();
    }
}
