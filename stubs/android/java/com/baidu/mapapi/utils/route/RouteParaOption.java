// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry): the start and end of a
// route to hand to the map app (see BaiduMapRoutePlan).
package com.baidu.mapapi.utils.route;

import com.baidu.mapapi.model.LatLng;

public class RouteParaOption {
    public enum EBusStrategyType {
        bus_recommend_way
    }

    String startName;
    String endName;
    LatLng startPoint;
    LatLng endPoint;
    EBusStrategyType busStrategyType = EBusStrategyType.bus_recommend_way;

    public RouteParaOption startName(String name) {
        startName = name;
        return this;
    }

    public RouteParaOption endName(String name) {
        endName = name;
        return this;
    }

    public RouteParaOption startPoint(LatLng point) {
        startPoint = point;
        return this;
    }

    public RouteParaOption endPoint(LatLng point) {
        endPoint = point;
        return this;
    }

    public RouteParaOption busStrategyType(EBusStrategyType type) {
        busStrategyType = type;
        return this;
    }
}
