// Stand-in for the map SDK's my-location layer configuration: icon, direction and accuracy circle colours.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }

    final boolean enableDirection;
    final BitmapDescriptor customMarker;
    final int fillColor, strokeColor;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker, int fillColor, int strokeColor) {
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
    }
}
