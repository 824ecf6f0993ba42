// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): a marker on the map,
// drawn with its icon's bottom centre at its position.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private static int nextId;

    private final BaiduMap map;
    private final String id;
    private final LatLng position;
    private final Bundle extraInfo;
    BitmapDescriptor icon;
    final boolean visible;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon, boolean visible, Bundle extraInfo) {
        this.map = map;
        this.id = "marker" + (nextId++);
        this.position = position;
        this.icon = icon;
        this.visible = visible;
        this.extraInfo = extraInfo;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.invalidate();
    }
}
