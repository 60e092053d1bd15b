// Stand-in for the map SDK's point of interest, passed to OnMapClickListener.onMapPoiClick (never produced here).
package com.baidu.mapapi.map;

public class MapPoi {
}
