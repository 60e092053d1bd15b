// Stand-in for the map SDK's map controller: keeps the overlays, info window, camera status and my-location layer,
// draws them on the map view's surface and calls the code's listeners. Tests may drive it through performMarkerClick,
// performMapClick, performInfoWindowClick, getOverlays, getInfoWindow and getMapStatus.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every setting in fields and repaints by invalidating the surface after each change. The
 * draw method paints a plain grid where the SDK shows map tiles, then the location circle, the
 * markers in the order they were added and the info window. The click method hit-tests the info
 * window first, then markers from the last added, and otherwise reports a map click at the
 * projected point.
 */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final View surface;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> overlays = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfig;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(View surface) {
        this.surface = surface;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        surface.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        surface.invalidate();
    }

    public void setMyLocationConfigeration(MyLocationConfiguration config) {
        locationConfig = config;
        surface.invalidate();
    }

    public Marker addOverlay(OverlayOptions options) {
        // Only marker options are accepted, and a Marker is returned. The SDK returns an Overlay
        // and also draws other overlay kinds, such as polylines and circles; here those throw
        // ClassCastException.
        Marker marker = new Marker((MarkerOptions) options);
        overlays.add(marker);
        surface.invalidate();
        return marker;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
        surface.invalidate();
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
        surface.invalidate();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        surface.invalidate();
    }

    /**
     * Jumps to the new status at once and calls all three listener hooks synchronously, where the
     * SDK animates over time. A NaN zoom keeps the current zoom; any other zoom is clamped to
     * 3–21.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (statusListener != null) statusListener.onMapStatusChangeStart(status);
        status = new MapStatus(update.status.target != null ? update.status.target : status.target,
                Float.isNaN(update.status.zoom) ? status.zoom : Math.max(3, Math.min(21, update.status.zoom)));
        surface.invalidate();
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Projection getProjection() {
        return new Projection(status, surface);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public List<Marker> getOverlays() {
        return overlays;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public void performMapClick(LatLng latLng) {
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    public void performInfoWindowClick() {
        if (infoWindow != null && infoWindow.listener != null) infoWindow.listener.onInfoWindowClick();
    }

    private RectF bounds(BitmapDescriptor icon, LatLng at, int yOffset) {
        Bitmap b = icon == null ? null : icon.getBitmap(surface.getContext());
        if (b == null || b.isRecycled()) return null;
        Point p = getProjection().toScreenLocation(at);
        return new RectF(p.x - b.getWidth() / 2f, p.y + yOffset - b.getHeight(), p.x + b.getWidth() / 2f, p.y + yOffset);
    }

    void click(float x, float y) {
        if (infoWindow != null) {
            RectF r = bounds(infoWindow.view, infoWindow.position, infoWindow.yOffset);
            if (r != null && r.contains(x, y)) {
                performInfoWindowClick();
                return;
            }
        }
        for (int i = overlays.size() - 1; i >= 0; i--) {
            RectF r = bounds(overlays.get(i).getIcon(), overlays.get(i).getPosition(), 0);
            if (r != null && r.contains(x, y)) {
                performMarkerClick(overlays.get(i));
                return;
            }
        }
        performMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
    }

    void draw(Canvas canvas) {
        canvas.drawColor(0xFFEDE8DD);
        paint.setColor(0xFFD8D0C0);
        for (int x = 0; x < surface.getWidth(); x += 64) canvas.drawLine(x, 0, x, surface.getHeight(), paint);
        for (int y = 0; y < surface.getHeight(); y += 64) canvas.drawLine(0, y, surface.getWidth(), y, paint);
        if (myLocationEnabled && locationData != null) {
            LatLng at = new LatLng(locationData.latitude, locationData.longitude);
            Point p = getProjection().toScreenLocation(at);
            double metresPerPixel = 156543.03 * Math.cos(Math.toRadians(at.latitude)) / Math.pow(2, status.zoom);
            float radius = (float) Math.max(8, locationData.accuracy / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(locationConfig != null ? locationConfig.fillColor : 0x4433AAFF);
            canvas.drawCircle(p.x, p.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(locationConfig != null ? locationConfig.strokeColor : 0xFF33AAFF);
            canvas.drawCircle(p.x, p.y, radius, paint);
            paint.setStyle(Paint.Style.FILL);
            Bitmap icon = locationConfig != null && locationConfig.customMarker != null ? locationConfig.customMarker.getBitmap(surface.getContext()) : null;
            if (icon != null && !icon.isRecycled()) {
                canvas.save();
                if (locationConfig.enableDirection) canvas.rotate(locationData.direction, p.x, p.y);
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
                canvas.restore();
            }
        }
        for (Marker m : overlays) {
            RectF r = bounds(m.getIcon(), m.getPosition(), 0);
            if (r != null) canvas.drawBitmap(m.getIcon().getBitmap(surface.getContext()), r.left, r.top, null);
        }
        if (infoWindow != null) {
            RectF r = bounds(infoWindow.view, infoWindow.position, infoWindow.yOffset);
            if (r != null) canvas.drawBitmap(infoWindow.view.getBitmap(surface.getContext()), r.left, r.top, null);
        }
    }
}
