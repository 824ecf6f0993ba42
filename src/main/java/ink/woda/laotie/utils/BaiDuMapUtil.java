/*
 * Wraps Baidu location setup in a lazily created singleton whose constructor initializes the map
 * SDK with the application context, sets BD09LL coordinates and starts a LocationClient for
 * high-accuracy GPS fixes with address. The built-in listener stores each received fix for
 * getBdLocation. localAgain requests a new fix and registers the caller's listener alongside the
 * built-in one, then reapplies the same options and starts the client.
 */
package ink.woda.laotie.utils;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;

import ink.woda.laotie.MyApplication;

/**
 * 百度地图单例
 */

public class BaiDuMapUtil {
    private static final Object sInstanceLock = new Object();
    public static BaiDuMapUtil baiDuMapUtil;


    /*
     * 定位
     */
    public   LocationService locationService;
    public   Vibrator mVibrator;
   public   LocationClient locationClient;

    /**
     * Starts as an empty BDLocation, which getBdLocation returns until the first fix arrives.
     */
    private BDLocation bdLocation = new BDLocation();

    public   BaiDuMapUtil() {

        init(MyApplication.getInstance());
    }

    /**
     * The lock makes concurrent first calls construct and initialize a single client.
     */
    public static BaiDuMapUtil getInstance() {
        synchronized (sInstanceLock) {
            if (baiDuMapUtil == null) {
                baiDuMapUtil = new BaiDuMapUtil();
            }
        }
        return baiDuMapUtil;
    }

    public void init(Context context){

        // 定位
        //*****************百度地图相关************

        // -----------location config ------------
        locationService = new LocationService(context);
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The coordinate type is set after SDK initialization and matches the bd09ll type given to
        // the location options below.
        SDKInitializer.initialize(context);
        /*
         * 设置坐标类型
         */
        SDKInitializer.setCoordType(CoordType.BD09LL);

        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(locationListener);

        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setOpenGps(true);
        //设置locationClientOption
        locationClient.setLocOption(locationClientOption);
        //启动locationClient
        locationClient.start();


    }

    /**
     * 定位监听
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Replaces the cached fix on every callback, so later callers of getBdLocation see
            // only the newest one.
            bdLocation = location;
            Log.i("BaiDuMapUtil", "WDApp.onReceiveLocation:>>>> " + location.getLatitude());
            Log.i("BaiDuMapUtil", "WDApp.onReceiveLocation:>>>> " + location.getLongitude());
        }
    };

    /**
     * 重新定位会调用此方法
     */
    public void localAgain(final BDLocationListener bdLocationListener) {
        locationClient.requestLocation();
        locationClient.registerLocationListener(bdLocationListener);

        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }



    public BDLocation getBdLocation() {
        return bdLocation;
    }
}
