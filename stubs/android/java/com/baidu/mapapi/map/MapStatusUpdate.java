// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): a change of map
// status, applied by BaiduMap.animateMapStatus.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
