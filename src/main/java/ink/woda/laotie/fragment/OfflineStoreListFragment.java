/*
 * Shows store areas as a list in which each row holds the area's city name and a nested list of
 * that area's hubs, each hub with its name, address, type icon and distance from the user.
 * receiveSuccessMessage is where data comes in. It keeps the location in bdLocation, sorts the
 * hubs within each area and then the areas themselves by distance, refills the list behind
 * StoreListAdapter and refreshes it. Binding an area row builds a SubStoreListAdapter from
 * bubbleSort, and binding a hub row formats its distance through showLocation and sets a click
 * that opens MyDetailActivity. storeListAdapter is created in initData, so initData has to have
 * run before receiveSuccessMessage.
 */
package ink.woda.laotie.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.bean.HubAreaResBean;
import ink.woda.laotie.bean.OfflineStoreModel;
import ink.woda.laotie.bean.SubStoreModel;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.view.AlMostRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OfflineStoreListFragment extends BaseFragment {
    private StoreListAdapter storeListAdapter;

    /**
     * Backing list shared with storeListAdapter; receiveSuccessMessage refills it in place, so the
     * adapter sees new data without being rebuilt.
     */
    private ArrayList<OfflineStoreModel> offlineStoreModels = new ArrayList<>();


    @BindView(R.id.recycler_store_list)
    RecyclerView recyclerStoreList;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_offline_store_list;
    }

    @Override
    protected void initData() {

        recyclerStoreList.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeListAdapter = new StoreListAdapter(getActivity(), offlineStoreModels);
        recyclerStoreList.setAdapter(storeListAdapter);

    }


    /**
     * Wraps each hub in a SubStoreModel, sets its distance in metres from bdLocation when the hub
     * has coordinates, appends it and sorts the whole list by that distance truncated to whole
     * metres. With a null bdLocation nothing is added, so the list comes back as passed in, which
     * is empty from the call in convert. Hubs without coordinates keep whatever distance
     * SubStoreModel starts with.
     */
    public static ArrayList<SubStoreModel> bubbleSort(ArrayList<SubStoreModel> subStoreModels, List<HubAreaResBean.DataBean.HubAreaListBean.HubListBean> list, BDLocation bdLocation) {
        for (HubAreaResBean.DataBean.HubAreaListBean.HubListBean j : list) {
            SubStoreModel subStoreModel = new SubStoreModel(j);
            if (bdLocation != null) {
                if (j.getLonglat() != null) {
                    double dis = getDistance(bdLocation.getLatitude(), bdLocation.getLongitude(), j.getLonglat().getLatitude(), j.getLonglat().getLongitude());
                    subStoreModel.setDis(dis);
                }
                subStoreModels.add(subStoreModel);
            }
        }
        // Truncation makes 12.9 and 12.2 compare equal; Collections.sort is stable, so such ties
        // keep the hub list's order.
        Collections.sort(subStoreModels, (o1, o2) -> {
            Integer i1 = (int) o1.getDis();
            Integer i2 = (int) o2.getDis();
            return i1.compareTo(i2);
        });
        return subStoreModels;

    }

    /**
     * Last location handed to receiveSuccessMessage, possibly null; read by the comparators, the
     * bubbleSort call, showLocation and the click extras.
     */
    private BDLocation bdLocation;

    /**
     * Adapter for area rows, with one delegate that accepts any non-null model and nests a list of
     * that area's hubs.
     */
    class StoreListAdapter extends MultiItemTypeAdapter<OfflineStoreModel> {

        /**
         * Cleared at each bind; every area row gets its own list from bubbleSort.
         */
        private ArrayList<SubStoreModel> subStoreModels = new ArrayList<>();

        private StoreClickCallBack storeClickCallBack;

        void setStoreClickCallBack(StoreClickCallBack storeClickCallBack) {
            this.storeClickCallBack = storeClickCallBack;
        }


        StoreListAdapter(Context context, List<OfflineStoreModel> datas) {
            super(context, datas);
            addItemViewDelegate(new ItemViewDelegate<OfflineStoreModel>() {
                @Override
                public int getItemViewLayoutId() {
                    return R.layout.store_list;

                }

                @Override
                public boolean isForViewType(OfflineStoreModel item, int position) {
                    return item != null;
                }

                @Override
                public void convert(ViewHolder holder, OfflineStoreModel offlineStoreModel, int position) {

                    subStoreModels.clear();
                    HubAreaResBean.DataBean.HubAreaListBean hubAreaListBean = offlineStoreModel.getHubAreaListBean();

                    // Rows are filled only when fine or coarse location permission is granted;
                    // otherwise convert leaves the row's views as they are.
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                            ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (hubAreaListBean != null && hubAreaListBean.getHubList() != null && hubAreaListBean.getHubList().size() > 0) {
                            // A fresh list per bind gives every area row its own sublist adapter,
                            // holding hubs sorted by distance, or none when bdLocation is null.
                            ArrayList<SubStoreModel> subAdapterStoreModels = bubbleSort(new ArrayList<>(), hubAreaListBean.getHubList(), bdLocation);
                            //子列表
                            AlMostRecyclerView recyclerView = holder.getView(R.id.recycler_sublist);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            SubStoreListAdapter adapter = new SubStoreListAdapter(context, subAdapterStoreModels);
                            recyclerView.setAdapter(adapter);
                        }
                        //市 城市名称
                        holder.setText(R.id.hub_city, hubAreaListBean != null ? hubAreaListBean.getAreaName() : "");
                    }
                }


            });


        }
    }

    /**
     * Adapter for the hub rows inside one area; its delegate writes name, address, type icon,
     * distance and divider visibility, and sets the click action.
     */
    class SubStoreListAdapter extends MultiItemTypeAdapter<SubStoreModel> {

        public SubStoreListAdapter(Context context, List<SubStoreModel> datas) {
            super(context, datas);
            addItemViewDelegate(new ItemViewDelegate<SubStoreModel>() {
                private TextView distance;
                double lat;
                double lot;

                @Override
                public int getItemViewLayoutId() {
                    return R.layout.sub_store_item;
                }

                @Override
                public boolean isForViewType(SubStoreModel item, int position) {
                    return item != null;
                }

                @Override
                public void convert(ViewHolder holder, SubStoreModel subStoreModel, int position) {
                    HubAreaResBean.DataBean.HubAreaListBean.HubListBean hubListBean = subStoreModel.getHubListBean();


                    holder.setText(R.id.tv_store_name, hubListBean.getHubName());

                    holder.setText(R.id.tv_store_address, hubListBean.getAddress());

                    distance = holder.getView(R.id.tv_store_distance);
                    // Type 1 gets the blue centre icon; 2, 3 and any other value get the orange
                    // store icon.
                    switch (hubListBean.getHubType()) {
                        //中心仓
                        case 1:
                            holder.setImageResource(R.id.iv_type, R.mipmap.icon_centre_blue);
                            break;
                        case 2:
                            holder.setImageResource(R.id.iv_type, R.mipmap.icon_store_orange);
                            break;
                        case 3:
                            holder.setImageResource(R.id.iv_type, R.mipmap.icon_store_orange);
                            break;
                        default:
                            holder.setImageResource(R.id.iv_type, R.mipmap.icon_store_orange);
                            break;
                    }

                    // Distance text is written only for hubs that have coordinates.
                    if (hubListBean.getLonglat() != null) {
                        //纬度
                        double lat = hubListBean.getLonglat().getLatitude();
                        //经度
                        double lot = hubListBean.getLonglat().getLongitude();
                        showLocation(bdLocation, lat, lot, distance);

                    }


                    // Hides the divider under the last hub; with three hubs only position 2 hides
                    // store_line.
                    if (position == datas.size() - 1) {
                        holder.setVisible(R.id.store_line, false);
                    } else {
                        holder.setVisible(R.id.store_line, true);
                    }


                    // Opens MyDetailActivity on the offline detail fragment for this hub, passing
                    // the hub bean and the current location as extras.
                    holder.getConvertView().setOnClickListener(new NoDoubleClickListener() {

                        @Override
                        public void onNoDoubleClick(View v) {
                            Intent intent = new Intent(getActivity(), MyDetailActivity.class);
                            intent.putExtra("fragmentkey", FragmentKey.OfflinDetailFragment);
                            intent.putExtra("hubBean", hubListBean);
                            intent.putExtra("bdLocation", bdLocation);
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);

                        }
                    });
                }
            });
        }
    }


    private void showLocation(BDLocation location, double lat, double lot, TextView tv_dis) {


        double lat1 = location.getLatitude();
        double lot1 = location.getLongitude();
        double distance = getDistance(lat1, lot1, lat, lot);
        Log.i("OfflineStoreFragment", "Tyranny.showLocation: " + distance);
        // Distance is in metres: 2345.6 becomes 2.3456, which "#.00" formats as "2.35" kilometres,
        // while 640.9 is truncated to "640" metres.
        if (distance >= 1000) {
            DecimalFormat df = new DecimalFormat("#.00");

            String mill = String.valueOf(df.format(distance / 1000));
            tv_dis.setText(String.format("距离 %s 公里", mill));
        } else {
            String mill = String.valueOf((int) (distance % 1000));
            tv_dis.setText(String.format("距离 %s 米", mill));
        }
    }


    private static double EARTH_RADIUS = 6371;

    /**
     * 计算两个经纬度之间的距离
     *
     * @param lat1 纬度1
     * @param lng1 经度1
     * @param lat2 纬度2
     * @param lng2 经度2
     * @return 距离
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // DistanceUtil returns the distance between the two points in metres, which showLocation
        // and the sorting rely on.
        LatLng from = new LatLng(lat1, lng1);
        LatLng to = new LatLng(lat2, lng2);
        return DistanceUtil.getDistance(from, to);
    }


    /**
     * Same measure as the double overload, truncated to whole metres, in the form the comparators
     * subtract and compare.
     */
    public static int getDistance(HubAreaResBean.DataBean.HubAreaListBean.HubListBean.LonglatBean longlatBean, BDLocation bdLocation) {
        LatLng storePoint = new LatLng(longlatBean.getLatitude(), longlatBean.getLongitude());
        LatLng userPoint = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        return (int) DistanceUtil.getDistance(storePoint, userPoint);

    }


    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }


    /**
     * Hub lists are sorted before the areas so that hub 0 of each area is its nearest located hub,
     * which SortOffLineStoreAreaComparator then takes as the area's distance. Sorting works in
     * place on the caller's lists; with a null location both orders stay as received.
     */
    public void receiveSuccessMessage(ArrayList<OfflineStoreModel> offlineStoreModels, BDLocation bdLocation) {
        this.bdLocation = bdLocation;
        Log.i("OfflineListFragment", "Tyranny.receiveSuccessMessage: " + (bdLocation == null));
        this.offlineStoreModels.clear();
        // sorting by distance needs a known location
        if (bdLocation != null) {
            for (int i = 0; i < offlineStoreModels.size(); i++) {
                SortOffLineStoreBeanComparator compStoreBean = new SortOffLineStoreBeanComparator();
                if (offlineStoreModels.get(i).getHubAreaListBean() != null && offlineStoreModels.get(i).getHubAreaListBean().getHubList() != null) {
                    Collections.sort(offlineStoreModels.get(i).getHubAreaListBean().getHubList(), compStoreBean);
                }
            }
            SortOffLineStoreAreaComparator compArea = new SortOffLineStoreAreaComparator();
            Collections.sort(offlineStoreModels, compArea);
        }
        // Copies into the list storeListAdapter holds rather than replacing the reference, so the
        // notify below shows the new rows.
        this.offlineStoreModels.addAll(offlineStoreModels);
        storeListAdapter.notifyDataSetChanged();
    }

    /**
     * Orders hubs by distance from bdLocation, nearest first, and puts hubs without coordinates
     * after all located ones.
     */
    class SortOffLineStoreBeanComparator implements Comparator {

        @Override
        public int compare(Object obj1, Object obj2) {
            HubAreaResBean.DataBean.HubAreaListBean.HubListBean hubListBean1 = (HubAreaResBean.DataBean.HubAreaListBean.HubListBean) obj1;
            HubAreaResBean.DataBean.HubAreaListBean.HubListBean hubListBean2 = (HubAreaResBean.DataBean.HubAreaListBean.HubListBean) obj2;
            if (hubListBean1.getLonglat() == null || hubListBean2.getLonglat() == null) {
                // Gives 1 when only the first lacks coordinates, -1 when only the second does, and
                // 0 when both do.
                return (hubListBean1.getLonglat() == null ? 1 : 0) - (hubListBean2.getLonglat() == null ? 1 : 0);
            }
            // For example, 1200 and 800 metres give 400, so the 800-metre hub sorts first.
            return (getDistance(hubListBean1.getLonglat(), bdLocation) - getDistance(hubListBean2.getLonglat(), bdLocation));
        }
    }

    class SortOffLineStoreAreaComparator implements Comparator {

        @Override
        public int compare(Object obj1, Object obj2) {
            OfflineStoreModel offlineStoreModel1 = (OfflineStoreModel) obj1;
            OfflineStoreModel offlineStoreModel2 = (OfflineStoreModel) obj2;
            // Hub 0 stands for the whole area; an area without a located hub 0 sorts last.
            return Integer.valueOf(areaDistance(offlineStoreModel1)).compareTo(areaDistance(offlineStoreModel2));
        }

        /**
         * Returns MAX_VALUE for a null area, a null or empty hub list or an unlocated hub 0, so
         * such areas compare after every located one.
         */
        private int areaDistance(OfflineStoreModel model) {
            HubAreaResBean.DataBean.HubAreaListBean area = model.getHubAreaListBean();
            if (area == null || area.getHubList() == null || area.getHubList().isEmpty() || area.getHubList().get(0).getLonglat() == null) {
                return Integer.MAX_VALUE;
            }
            return getDistance(area.getHubList().get(0).getLonglat(), bdLocation);
        }
    }


    public interface StoreClickCallBack {
        void onClick(HubAreaResBean.DataBean.HubAreaListBean.HubListBean hubListBean);
    }


}
