// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): what BaiduMap turns
// into an overlay when it is added. The app only adds markers (MarkerOptions).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Marker toMarker(BaiduMap map);
}
