/*
 * Shows one store's detail page from a HubListBean and an optional BDLocation passed in the
 * fragment arguments. initLayoutId reads both arguments, then initData looks up the views, fills
 * them through setUiData, wires the map button, and shows cached broker info only to a logged-in
 * user. setUiData picks images by hub type, loads the store picture, joins the parsed work-time
 * list into one text, and formats the distance from the user's location. With a MyDetailActivity
 * host, onAttach registers the fragment through setBackListener, and onbackForward closes that
 * activity with a slide animation.
 */
package ink.woda.laotie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fasterxml.jackson.core.type.TypeReference;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.bean.BrokerInfoResBean;
import ink.woda.laotie.bean.HubAreaResBean;
import ink.woda.laotie.bean.OfflineStoreWorkTime;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.account.DataResourseCache;
import ink.woda.laotie.utils.AppUtils;
import ink.woda.laotie.utils.DensityUtil;
import ink.woda.laotie.utils.JacksonUtil;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.GlideCricleTransform;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 门店具体信息
 */
public class OfflineStoreDetailFragment extends BaseFragment {

    /**
     * Filled by OfflineStoreDetailFragment_ViewBinding, as is tvStoreExactlyAddress, so both must
     * be bound before initData uses them without a lookup.
     */
    @BindView(R.id.tv_store_detail_name)
    TextView tvStoreDetailName;
    @BindView(R.id.tv_store_exactly_address)
    TextView tvStoreExactlyAddress;
    private TextView tvStoreDetailDis;
    private ImageView ivStoreImg;
    private TextView tvStoreDetailWorkingDay;
    private ImageView storeIcon;
    /**
     * Store read from the "hubBean" argument; while null, the detail views stay unfilled and the
     * map click does nothing.
     */
    private HubAreaResBean.DataBean.HubAreaListBean.HubListBean hubListBean;
    private List<OfflineStoreWorkTime> offlineStoreWorkTimes = new ArrayList<>();
    /**
     * Starts empty and gains one line per parsed work-time entry, so a missing or unparsable list
     * leaves the working-day text blank.
     */
    private String offlineStoreWorkTime = "";
    /**
     * Host prefix for store pictures; setBrokerData builds the same prefix inline for avatars.
     */
    String baseImagPath = "http://sample-bucket." + AliyunUploadHelper.endpoint;
    private int hubId;
    private static final double EARTH_RADIUS = 6371.0;
    private double lat; // 纬度
    private double lot; // 经度
    /**
     * User location from the "bdLocation" argument; when null, setUiData returns before the
     * distance is set.
     */
    private BDLocation bdLocation;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a MyDetailActivity host gets the back listener and interception flag; any other
        // host gets neither.
        if (activity instanceof MyDetailActivity) {
            ((MyDetailActivity) activity).setBackListener(this);
            ((MyDetailActivity) activity).setInterception(true);
        }
    }

    private ImageView imgBroker;
    private TextView tvStoreBrokerName;
    private TextView tvStoreBrokerPhone;
    @Override
    protected int initLayoutId() {
        // Reads the arguments before the layout id is returned, so hubListBean and bdLocation are
        // ready when initData runs; with no arguments both stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            hubListBean = ((HubAreaResBean.DataBean.HubAreaListBean.HubListBean) arguments.getSerializable("hubBean"));
            bdLocation = arguments.getParcelable("bdLocation");
        }

        return R.layout.fragment_offline_store_detail;
    }

    @Override
    protected void initData() {
        RelativeLayout jumpToMap = (RelativeLayout) inflate.findViewById(R.id.jump_to_map);
        imgBroker = (ImageView) inflate.findViewById(R.id.img_broker);
        RelativeLayout rl_store_broker_info = (RelativeLayout) inflate.findViewById(R.id.rl_store_broker_info);
        tvStoreBrokerName = (TextView) inflate.findViewById(R.id.tv_store_broker_name);
        tvStoreBrokerPhone = (TextView) inflate.findViewById(R.id.tv_store_broker_phone);
        RelativeLayout rl_store_call_broker = (RelativeLayout) inflate.findViewById(R.id.rl_store_call_broker);
        storeIcon = (ImageView) inflate.findViewById(R.id.store_icon);
        tvStoreDetailDis = (TextView) inflate.findViewById(R.id.tv_store_detail_dis);
        ivStoreImg = (ImageView) inflate.findViewById(R.id.iv_store_img);
        tvStoreDetailWorkingDay = (TextView) inflate.findViewById(R.id.tv_store_detail_working_day);
        // A multiplier of 1.3 with no added spacing, for the multi-line address and work-time
        // texts.
        tvStoreExactlyAddress.setLineSpacing(0.0f, 1.3f);
        tvStoreDetailWorkingDay.setLineSpacing(0.0f, 1.3f);
        //填充UI
        if (hubListBean != null) {
            setUiData(hubListBean);
        }

        //打开地图定位
        jumpToMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hubListBean == null) {
                    return;
                }
                // Coordinates are passed on as bd09ll, the coordinate type named in both map URIs.
                HubAreaResBean.DataBean.HubAreaListBean.HubListBean.LonglatBean longlat = hubListBean.getLonglat();
                double lat = longlat.getLatitude();
                double lon = longlat.getLongitude();
                // Opens the installed Baidu Map app through its baidumap geocoder scheme;
                // otherwise openWebMap falls back to the web page in a browser.
                if (OtherAPPUtils.isBaiduMapInstalled()) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse("baidumap://map/geocoder?location="+ lat + "," + lon + "&coord_type=bd09ll&src=" + AppUtils.getAppName(getActivity())));
                    startActivity(intent);
                } else {
                    openWebMap(lat, lon);
                }
            }
        });

        //经纪人信息
        rl_store_broker_info.setVisibility(View.GONE);
        final BrokerInfoResBean brokerInfoData = DataResourseCache.getCache().getBrokerInfoData();
        if (TextUtils.isEmpty(PreferenceUtils.getString("Token", ""))) {
            rl_store_broker_info.setVisibility(View.GONE);
        } else {
            if (brokerInfoData != null) {
                rl_store_broker_info.setVisibility(View.VISIBLE);
                setBrokerData(brokerInfoData);
            } else {
                rl_store_broker_info.setVisibility(View.GONE);
            }
        }

        //拨打经纪人电话
        rl_store_call_broker.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBrokerPhoneDialog(brokerInfoData);
            }
        });


    }

    private void openWebMap(double lat, double lon) {
        Uri mapUri = Uri.parse(getWebBaiduMapUri(String.valueOf(lat), String.valueOf(lon), AppUtils.getAppName(getActivity())));
        Intent loction = new Intent("android.intent.action.VIEW", mapUri);
        startActivity(loction);
    }

    public static String getWebBaiduMapUri(String lat, String lon,  String appName) {
        return "http://api.map.baidu.com/geocoder?location="+lat+","+lon+"&coord_type=bd09ll&output=html&src="+ appName;
    }

    /**
     * 拨打经纪人电话
     */
    private void showBrokerPhoneDialog(BrokerInfoResBean brokerInfoData) {
        // A call starts only when a mobile number exists; a null broker or empty number shows the
        // "网络错误" toast instead.
        if(brokerInfoData != null && !TextUtils.isEmpty(brokerInfoData.getMobile())){
            OtherAPPUtils.getPhoneCall(getActivity(),brokerInfoData.getMobile());
        }else {
            RunUIToastUtils.setToast("网络错误");
        }

    }

    private void setBrokerData(BrokerInfoResBean brokerInfoData) {
        if (brokerInfoData != null) {
            tvStoreBrokerName.setText(brokerInfoData.getNickName());
            tvStoreBrokerPhone.setText(brokerInfoData.getMobile());
            String avatarPath = brokerInfoData.getAvatarPath();
            // Avatar path is appended after a slash to the bucket host, the same scheme as store
            // pictures.
            String imagePath = "http://sample-bucket." + AliyunUploadHelper.endpoint + "/" + avatarPath;
            // The avatar is cropped to a circle by GlideCricleTransform and skips the memory
            // cache, so each bind reloads it from disk or network.
            Glide.with(getActivity()).load(imagePath)
                    .placeholder(R.mipmap.img_default_broker)
                    .skipMemoryCache(true)
                    .transform(new GlideCricleTransform(getActivity()))
                    .into(imgBroker);
        }
    }

    private void setUiData(HubAreaResBean.DataBean.HubAreaListBean.HubListBean data) {
        if (data != null) {
            String hubName = data.getHubName();
            if (!TextUtils.isEmpty(hubName)) {
                tvStoreDetailName.setText(hubName);
            }
            if (!TextUtils.isEmpty(data.getAddress())) {
                tvStoreExactlyAddress.setText(data.getAddress());
            }
            int tempImageId = R.mipmap.img_store;
            // Type 1 uses the centre images and types 2 and 3 the store images; any other type
            // keeps the img_store placeholder and leaves storeIcon unchanged.
            switch (data.getHubType()) {
                case 1:
                    tempImageId = R.mipmap.img_centre;
                    storeIcon.setImageResource(R.mipmap.icon_centre_blue);
                    break;
                case 2:
                case 3:
                    tempImageId = R.mipmap.img_store;
                    storeIcon.setImageResource(R.mipmap.icon_store_orange);
                    break;
            }
            if (!TextUtils.isEmpty(data.getPicPath())) {
                // Adds an OSS image-processing query so the server resizes the picture to a height
                // of 190dp converted to pixels.
                String imagePath = baseImagPath + "/" + data.getPicPath() + "?x-oss-process=image/resize,h_" + DensityUtil.dip2px(getContext(), 190f);
                Glide.with(getActivity()).load(imagePath)
                        .crossFade()
                        .placeholder(tempImageId)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .skipMemoryCache(true)
                        .into(ivStoreImg);
            }
            // The JSON is parsed once to test for null and again to keep the list; a null result
            // skips the loop.
            if(JacksonUtil.readValue(data.getWorkTime(), new TypeReference<List<OfflineStoreWorkTime>>() {
            }) != null){
                offlineStoreWorkTimes = JacksonUtil.readValue(data.getWorkTime(), new TypeReference<List<OfflineStoreWorkTime>>() {
                });
                for (int i=0;i<offlineStoreWorkTimes.size();i++){
                    // Each entry becomes one line, e.g. start week 周一, stop week 周五, 09:00 and
                    // 18:00 give "周一到周五 09:00-18:00" plus a newline.
                    offlineStoreWorkTime += offlineStoreWorkTimes.get(i).getStartWeek()+"到"+offlineStoreWorkTimes.get(i).getStopWeek() + " " +
                            offlineStoreWorkTimes.get(i).getStartTime() + "-" +
                            offlineStoreWorkTimes.get(i).getStopTime()+"\n";

                }
            }
            tvStoreDetailWorkingDay.setText(offlineStoreWorkTime);
            if (bdLocation == null) {
                return;
            }
            // The result is treated as metres by the branches below.
            double dis = OfflineStoreListFragment.getDistance(bdLocation.getLatitude(), bdLocation.getLongitude(), data.getLonglat().getLatitude(), data.getLonglat().getLongitude());
            // Values from 1000 up show as km with two decimals, e.g. 2345.6 becomes "距离: 2.35km".
            if(dis >= 1000){
                DecimalFormat df = new DecimalFormat("#.00");
                String mill = String.valueOf(df.format(dis / 1000));
                tvStoreDetailDis.setText(String.format("距离: %skm", mill));
            }else {
                // Below 1000 the value is truncated to whole metres, e.g. 850.7 becomes "距离:
                // 850m".
                String mill = String.valueOf((int) (dis % 1000));
                tvStoreDetailDis.setText(String.format("距离: %sm", mill));
            }
        }
    }

    @Override
    public void onbackForward() {
        // The transition is overridden after finish so the leaving activity slides out with the
        // given back animations.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }
}
