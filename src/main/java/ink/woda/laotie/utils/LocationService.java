package ink.woda.laotie.utils;

import android.content.Context;

import com.baidu.location.LocationClient;

/**
 * 定位服务: a location client on the application context, created once by BaiDuMapUtil.
 */
public class LocationService {
    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }
}
