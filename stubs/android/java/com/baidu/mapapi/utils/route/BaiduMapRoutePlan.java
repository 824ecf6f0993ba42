// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): route planning is
// handed to the Baidu map app through its public URI scheme (ACTION_VIEW on a baidumap:// URI). When
// no app takes the intent, startActivity throws and the app's callers catch it.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapRoutePlan {

    public static void openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        Uri uri = new Uri.Builder().scheme("baidumap").authority("map").path("direction")
                .appendQueryParameter("origin", place(option.startName, option.startPoint))
                .appendQueryParameter("destination", place(option.endName, option.endPoint))
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("mode", "transit")
                .appendQueryParameter("sy", "0") // 0: recommended transit route (bus_recommend_way)
                .appendQueryParameter("src", context.getPackageName())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String place(String name, LatLng point) {
        String latLng = "latlng:" + point.latitude + "," + point.longitude;
        return name == null ? latLng : "name:" + name + "|" + latLng;
    }
}
