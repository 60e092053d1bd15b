/*
 * Shows one merchant location on a Baidu map. The latitude and longitude arrive as strings under
 * "lat" and "lon"; they are parsed into a LatLng, marked with a fixed icon, and the camera
 * animates there at zoom 20. onDestroy releases the icon bitmap, turns off the location layer and
 * destroys the MapView, in that order.
 */
package com.elviren.bean.ui.service;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.elviren.bean.R;
import com.elviren.bean.ui.base.BaseActivity;

public class MapActivity extends BaseActivity{

    /**
     * Kept as text from the intent and parsed only when the marker is built.
     */
    String latitude,longitude;
    @BindView(R.id.bmapView)
    MapView mMapView;
    private BaiduMap baiduMap;
    private UiSettings uiSettings;

    /**
     * Held as a field so onDestroy can recycle its bitmap.
     */
    BitmapDescriptor markerIcon;
    OverlayOptions markerOptions;
    @Override
    public int getLayoutId() {
        return R.layout.aty_map;
    }

    @Override
    public void initViews() {
        setupToolbar("商家位置",true,true).showBackButton();
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lon");
        markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_worker1);
        mMapView.removeViewAt(1); //隐藏百度logo
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.clear();//先清除原有的覆盖物，然后才能添加新的覆盖物

        uiSettings = baiduMap.getUiSettings();//用于设置地图显示的相关功能
        uiSettings.setCompassEnabled(true);//启用指南针
        // Double.parseDouble throws if either extra is missing or not numeric, so the caller must
        // pass both.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        markerOptions = new MarkerOptions()
                .position(latLng)//覆盖物位置点
                .draggable(false)//设置是否支持拖拽功能，默认不支持
                .animateType(MarkerOptions.MarkerAnimateType.grow)// 设置覆盖物从屏幕外生长到屏幕内的动画
                .icon(markerIcon); //设置覆盖物图片
        baiduMap.addOverlay(markerOptions); //添加标注覆盖物
        MapStatus.Builder builder = new MapStatus.Builder();//地图状态构建类

        builder.target(latLng).zoom(20.0f);//设置地图中心点和缩放级别
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build())); //以动画方式更新地图状态
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep recycle from running twice on the same descriptor.
        if (markerIcon != null) {
            markerIcon.recycle();
            markerIcon = null;
        }
        // baiduMap is used before mMapView.onDestroy, while the map still exists; the view is
        // nulled afterwards so it isn't touched again.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }
}
