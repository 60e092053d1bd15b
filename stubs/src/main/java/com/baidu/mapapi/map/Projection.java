// Stand-in for the map SDK's projection: Web Mercator between coordinates and map view pixels at the current status.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

/**
 * Maps by centre and zoom alone, with no rotation or overlook, which the SDK's projection takes
 * into account.
 */
public class Projection {
    private final MapStatus status;
    private final View view;

    Projection(MapStatus status, View view) {
        this.status = status;
        this.view = view;
    }

    private double scale() {
        return 256 * Math.pow(2, status.zoom);
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double r = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2;
    }

    public Point toScreenLocation(LatLng ll) {
        double s = scale();
        return new Point((int) Math.round((x(ll.longitude) - x(status.target.longitude)) * s + view.getWidth() / 2.0),
                (int) Math.round((y(ll.latitude) - y(status.target.latitude)) * s + view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(Point p) {
        double s = scale();
        double wx = x(status.target.longitude) + (p.x - view.getWidth() / 2.0) / s;
        double wy = y(status.target.latitude) + (p.y - view.getHeight() / 2.0) / s;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360 - 180);
    }
}
