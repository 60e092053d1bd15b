/*
 * Shows the user's position on a Baidu map with markers for terminals and shops, and pops an info
 * window with details and distance when a marker is tapped. Location arrives as a broadcast
 * handled by LocationReceiver. On the first fix after creation or after each resume, it clears the
 * map, asks TerminalShopPresenter to load terminals and shops, and centers the map. The two
 * onSuccess overloads cache each response and add one marker per entry, storing its bean in the
 * marker's extras, which onMarkerClick reads back. The Terminal and Merchant views redraw the map
 * from those caches.
 */
package com.elviren.bean.ui.frag;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.elviren.bean.R;
import com.elviren.bean.callback.ShopCallbacks;
import com.elviren.bean.entities.ShopEntities;
import com.elviren.bean.entities.TerminalEntities;
import com.elviren.bean.entities.WorkerEntities;
import com.elviren.bean.presenter.TerminalShopPresenter;
import com.elviren.bean.ui.AddAppointmentAty;
import com.elviren.bean.ui.base.BaseFragment;
import com.elviren.bean.ui.base.LoginAty;
import com.elviren.bean.ui.center.MineOrderAty;
import com.elviren.bean.utils.AppConstants;

import java.math.BigDecimal;

public class RecycleTerminalFrag extends BaseFragment implements
        BaiduMap.OnMarkerClickListener, ShopCallbacks.ShopCallback<TerminalEntities> {

    /**
     * Marker bitmaps loaded once in initView. Terminals use terminalIcon or terminalGrayIcon
     * depending on machine status, and shop markers use workerIcon.
     */
    BitmapDescriptor terminalIcon;
    BitmapDescriptor workerIcon;
    BitmapDescriptor societyWorkerIcon;
    BitmapDescriptor terminalRedIcon;
    BitmapDescriptor terminalGrayIcon;

    /**
     * Scratch state reused by the marker loops: markerOptions holds the options for the entry
     * being added and currentMarker the marker just added. After a load, both describe the last
     * entry drawn.
     */
    OverlayOptions markerOptions;
    Marker currentMarker;
    /**
     * Bitmap of the info window currently shown, rebuilt on every marker tap and recycled in
     * onDestroy.
     */
    BitmapDescriptor infoWindowIcon;

    /**
     * Created in afterViewCreated with this fragment as its callback, and used by LocationReceiver
     * to request both data sets.
     */
    TerminalShopPresenter<TerminalEntities> loader;

    private BaiduMap baiduMap;
    private UiSettings uiSettings;
    private InfoWindow infoWindow;

    /**
     * Registered in initView and unregistered in onDestroy; it writes currentLat, currentLon and
     * accuracy.
     */
    LocationReceiver receiver;

    /**
     * Both stay 0 until the first location broadcast, so a distance shown before then is measured
     * from latitude 0, longitude 0.
     */
    double currentLon;//当前经度
    double currentLat;//当前纬度

    private float accuracy;//范围
    public boolean firstLocate = true;//是否是首次定位

    private float zoomLevel = 16;//地图缩放级别

    BitmapDescriptor centerIcon;

    @BindView(R.id.bmapView)
    MapView mMapView;

    @BindView(R.id.cb_Terminal)
    TextView mTerminal;

    @BindView(R.id.cb_Merchant)
    TextView mMerchant;

    /**
     * Inflates the layout, sets the toolbar title and binds the annotated fields. The bind must
     * come after inflation because it looks the views up inside contentView.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.frag_recycleterminal, null);
        setupToolbar("回收终端", contentView);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView() {

        // Everything in initView uses the bound mMapView, so it relies on createView having
        // already run ButterKnife.bind.
        terminalIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_terminal);
        workerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_worker1);
        societyWorkerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_society_worker);
        terminalRedIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_terminal_red);
        terminalGrayIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_terminal_gray);

        mMapView.removeViewAt(1);

        baiduMap = mMapView.getMap();

        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        //清除所有图层
        baiduMap.clear();
        // Marker taps go to onMarkerClick, which returns true on every path.
        baiduMap.setOnMarkerClickListener(this);

        uiSettings = baiduMap.getUiSettings();
        uiSettings.setCompassEnabled(true);

        // The receiver listens for the location action and stays registered until onDestroy
        // unregisters this same instance.
        receiver = new LocationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elviren.stcproject.loc");
        getActivity().registerReceiver(receiver, filter);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //点击地图的时候移除infowindow
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        // Redraws from the last cached terminal response. The cache stays null until the first
        // load has arrived, and until then a tap only clears the map.
        mTerminal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baiduMap.clear();
                if (terminalData != null) {
                    onSuccess(terminalData);
                }
            }
        });

        // Works like the Terminal view but for shops: the map is cleared and only the cached shop
        // markers are redrawn. Tapping the two views therefore switches which set is visible.
        mMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                baiduMap.clear();
                if (shopData != null) {
                    onSuccess(shopData);
                }
            }
        });

        // Tracks the zoom level so that later recentering keeps the user's zoom.
        initMapStatusListener();
    }

    /**
     * Last responses, replayed by the Terminal and Merchant views; each onSuccess call overwrites
     * its own field.
     */
    TerminalEntities terminalData;
    ShopEntities shopData;

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // LocationReceiver calls this loader, so handling a location broadcast relies on this
        // having run first.
        loader = new TerminalShopPresenter<TerminalEntities>(getActivity(), this);
    }

    /**
     * The extras key tells which kind of bean the marker carries. Keys are checked in the order
     * Terminal, Worker, Shop, and the first one present wins. Markers with no extras, or with none
     * of these keys, are consumed without showing anything.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getExtraInfo() == null) {
            return true;
        }
        Bundle bundle = marker.getExtraInfo();
        if (bundle.getParcelable("Terminal") != null) {
            TerminalEntities.DataBean bean = bundle.getParcelable("Terminal");
            showTerminalInfo(bean, marker);
        } else if (bundle.getParcelable("Worker") != null) {
            WorkerEntities.DataBean bean = bundle.getParcelable("Worker");
            showWorkerInfo(bean, marker);
        } else if (bundle.getParcelable("Shop") != null) {
            ShopEntities.DataBean bean = bundle.getParcelable("Shop");
            showShopInfo(bean, marker);
        }

        return true;
    }


    /**
     * Adds one marker per terminal and tags it with its bean under "Terminal". Latitude, longitude
     * and machine status arrive as strings, so a null or non-numeric value makes parseDouble or
     * parseInt throw and stops the loop. Statuses 10 and 15 get the gray icon and other statuses
     * the normal one; for example, status 12 draws terminalIcon.
     */
    @Override
    public void onSuccess(TerminalEntities data) {

        terminalData = data;
        for (int i = 0; i < data.getData().size(); i++) {
            LatLng latLng = new LatLng(Double.parseDouble(data.getData().get(i).getLatitude()),
                    Double.parseDouble(data.getData().get(i).getLongitude()));
            if (Integer.parseInt(data.getData().get(i).getMachineStatus()) == 10 ||
                    Integer.parseInt(data.getData().get(i).getMachineStatus()) == 15) {
                if (terminalIcon != null) {
                    markerOptions = new MarkerOptions().position(latLng)
                            .draggable(false)
                            .animateType(MarkerOptions.MarkerAnimateType.grow)
                            .icon(terminalGrayIcon);
                }

            } else {
                if (terminalIcon != null) {
                    markerOptions = new MarkerOptions().position(latLng)
                            .draggable(false)
                            .animateType(MarkerOptions.MarkerAnimateType.grow)
                            .icon(terminalIcon);
                }
            }

            // The bean goes into the marker's extras so that onMarkerClick can recover it straight
            // from the tapped marker.
            currentMarker = (Marker) baiduMap.addOverlay(markerOptions);
            Bundle bundle = new Bundle();
            bundle.putParcelable("Terminal", data.getData().get(i));
            currentMarker.setExtraInfo(bundle);
        }
    }

    /**
     * Runs the same drawing loop for shops, using workerIcon and the "Shop" key, so taps on these
     * markers open showShopInfo.
     */
    @Override
    public void onSuccess(ShopEntities data) {
        shopData = data;
        for (int i = 0; i < data.getData().size(); i++) {
            LatLng latLng = new LatLng(Double.parseDouble(data.getData().get(i).getLatitude()),
                    Double.parseDouble(data.getData().get(i).getLongitude()));
            if (workerIcon != null) {
                markerOptions = new MarkerOptions().position(latLng)
                        .draggable(false)
                        .animateType(MarkerOptions.MarkerAnimateType.grow)
                        .icon(workerIcon);
            }

            currentMarker = (Marker) baiduMap.addOverlay(markerOptions);
            Bundle bundle = new Bundle();
            bundle.putParcelable("Shop", data.getData().get(i));
            currentMarker.setExtraInfo(bundle);
        }
    }

    /**
     * The distance from the last known position, in metres, is turned into kilometres rounded
     * half-up to two decimals: 1237 m becomes 1.237 and then 1.24. The info window is built from
     * the shared pop_map_item layout, turned into a bitmap and anchored at the marker's position.
     * Tapping it goes to RecycleTerminalWindowClickOne.
     */
    public void showTerminalInfo(TerminalEntities.DataBean bean, Marker marker) {
        Double dis = DistanceUtil.getDistance(new LatLng(currentLat, currentLon), new LatLng(
                Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
        dis = dis / 1000;
        BigDecimal b = new BigDecimal(dis);
        dis = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        //创建InfoWindow的点击事件监听者
        InfoWindow.OnInfoWindowClickListener listener =
                RecycleTerminalWindowClickOne.create(this);

        //获取自定义布局view
        View contentView =
                LayoutInflater.from(getActivity()).inflate(R.layout.pop_map_item, null);
        TextView mName = contentView.findViewById(R.id.tv_infowName);
        TextView mAdd = contentView.findViewById(R.id.tv_infowAdd);
        TextView mDistance =
                contentView.findViewById(R.id.tv_infowDistance);


        mName.setText(bean.getMacName());
        mAdd.setText("地址:" + bean.getLoc());
        mDistance.setText("距离您:" + dis + "km");
        infoWindowIcon = BitmapDescriptorFactory.fromView(contentView);
        //创建InfoWindow
        infoWindow = new InfoWindow(infoWindowIcon, marker.getPosition(), -150, listener);
        // 显示InfoWindow
        baiduMap.showInfoWindow(infoWindow);
    }

    //隐藏InfoWindow
    final void hideTerminalInfo() {
        baiduMap.hideInfoWindow();
    }

    /**
     * Follows the same distance and layout steps as showTerminalInfo, but shows the worker's name
     * and phone and routes window taps to RecycleTerminalWindowClickTwo.
     */
    public void showWorkerInfo(WorkerEntities.DataBean bean, Marker marker) {
        Double dis = DistanceUtil.getDistance(new LatLng(currentLat, currentLon), new LatLng(
                Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
        dis = dis / 1000;
        BigDecimal b = new BigDecimal(dis);
        dis = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        //创建InfoWindow的点击事件监听者
        InfoWindow.OnInfoWindowClickListener listener =
                RecycleTerminalWindowClickTwo.create(this);

        //获取自定义布局view
        View contentView =
                LayoutInflater.from(getActivity()).inflate(R.layout.pop_map_item, null);
        TextView mName = contentView.findViewById(R.id.tv_infowName);
        TextView mAdd = contentView.findViewById(R.id.tv_infowAdd);
        TextView mDistance =
                contentView.findViewById(R.id.tv_infowDistance);

        mName.setText(bean.getEmpName());
        mAdd.setText("电话:" + bean.getEmpPhone());
        mDistance.setText("距离您:" + dis + "km");
        infoWindowIcon = BitmapDescriptorFactory.fromView(contentView);
        //创建InfoWindow
        infoWindow = new InfoWindow(infoWindowIcon, marker.getPosition(), -150, listener);
        // 显示InfoWindow
        baiduMap.showInfoWindow(infoWindow);
    }


    //隐藏InfoWindow
    final void hideWorkerInfo() {
        baiduMap.hideInfoWindow();
    }

    /**
     * Shop variant: besides name, phone and distance, it sets a fixed picture and makes the
     * address line visible, which the other two variants leave untouched. Tapping the window calls
     * hideShopInfo through ShopInfoClickListener.
     */
    public void showShopInfo(ShopEntities.DataBean bean, Marker marker) {
        Double dis = DistanceUtil.getDistance(new LatLng(currentLat, currentLon), new LatLng(
                Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
        dis = dis / 1000;
        BigDecimal b = new BigDecimal(dis);
        dis = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        //创建InfoWindow的点击事件监听者
        InfoWindow.OnInfoWindowClickListener listener =
                ShopInfoClickListener.create(this);

        //获取自定义布局view
        View contentView =
                LayoutInflater.from(getActivity()).inflate(R.layout.pop_map_item, null);
        TextView mName = contentView.findViewById(R.id.tv_infowName);
        TextView mAddress = contentView.findViewById(R.id.tv_infoAddress);
        ImageView ivPic = contentView.findViewById(R.id.iv_pic);
        TextView mAdd = contentView.findViewById(R.id.tv_infowAdd);
        TextView mDistance =
                contentView.findViewById(R.id.tv_infowDistance);

        ivPic.setImageResource(R.mipmap.mapimage1);
        mAddress.setVisibility(View.VISIBLE);
        mAddress.setText("地址:" + bean.getShopAddr());
        mName.setText(bean.getShopName());
        mAdd.setText("电话:" + bean.getShopPhone());
        mDistance.setText("距离您:" + dis + "km");
        infoWindowIcon = BitmapDescriptorFactory.fromView(contentView);
        //创建InfoWindow
        infoWindow = new InfoWindow(infoWindowIcon, marker.getPosition(), -150, listener);
        // 显示InfoWindow
        baiduMap.showInfoWindow(infoWindow);
    }


    //隐藏InfoWindow
    final void hideShopInfo() {
        baiduMap.hideInfoWindow();
    }

    @OnClick(R.id.iv_appointment)
    public void clickAppointment() {
        //判断用户是否登录
        if (AppConstants.crmId.equals("-1")) {
            // A crmId of "-1" counts as not logged in. The user is sent to login with
            // request code 100 instead of the appointment screen.
            Toast.makeText(getContext(), "请先登陆", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getContext(), LoginAty.class);
            launchIntentForResult(intent, 100);
            return;
        }
        // Request code 2 is the one onActivityResult checks to open the order list once this
        // screen returns RESULT_OK.
        Intent intent = new Intent(getActivity(), AddAppointmentAty.class);
        startActivityForResult(intent, 2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 2 (the appointment) opens the order list, on the
        // appointments tab passed as "item" 1.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 2) {
                    //RESULT_OK
                    Intent intent = new Intent(getContext(), MineOrderAty.class);
                    intent.putExtra("item", 1);
                    launchIntent(intent);
                }
                break;
        }
    }

    /**
     * Releases the info window, worker and terminal bitmaps, unregisters the receiver registered
     * in initView, turns off the location layer and destroys the map view. mMapView is nulled
     * afterwards, so the map must not be touched after this.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        if (infoWindowIcon != null) {
            infoWindowIcon.recycle();
            infoWindowIcon = null;
        }

        if (workerIcon != null) {
            workerIcon.recycle();
            workerIcon = null;
        }
        if (terminalIcon != null) {
            terminalIcon.recycle();
            terminalIcon = null;
        }
        getActivity().unregisterReceiver(receiver);
        //退出时销毁定位
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        // Resetting firstLocate makes the next location broadcast after every resume reload both
        // data sets and recenter the map.
        firstLocate = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * Only the change callback does any work. It copies the zoom on every change, so the
     * recentering in LocationReceiver reuses the user's last zoom instead of the default 16.
     */
    private void initMapStatusListener() {
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                zoomLevel = mapStatus.zoom;
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }
        });
    }

    /**
     * Handles the "com.elviren.stcproject.loc" broadcast. The "lat" and "lon" extras are doubles,
     * "radius" is the float accuracy, and a missing extra reads as 0.
     */
    class LocationReceiver extends BroadcastReceiver {

        /**
         * Every broadcast updates the position used for distances. Only when firstLocate is set
         * does it also reload data and move the map, and it then clears the flag so that later
         * fixes just update the coordinates.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            accuracy = intent.getFloatExtra("radius", 0);
            currentLon = intent.getDoubleExtra("lon", 0);
            currentLat = intent.getDoubleExtra("lat", 0);

            //初始化数据
            if (firstLocate) {
                // Clearing first drops old markers so the reloaded responses do not draw
                // duplicates.
                baiduMap.clear();
                // Longitude comes before latitude in the path; with lon 116.4 and lat 39.9 the
                // request ends in getdeliverybox/116.4/39.9. Shops are loaded from a fixed path
                // that carries no position.
                loader.loadTerminals(AppConstants.apiBaseUrl + "getdeliverybox/" + currentLon + "/" + currentLat);
                loader.loadShops(AppConstants.apiBaseUrl + "getshopbox");

                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(accuracy)
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(360)
                        .latitude(currentLat)
                        .longitude(currentLon).build();

                // Feeds the fix to the location layer enabled in initView so that the user's
                // position is drawn.
                baiduMap.setMyLocationData(locData);

                centerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_center_point);
                //配置定位图层显示方式
                baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(null, true, centerIcon, 0xAACCCCCC, 0xAA000000));

                //取缩放级别
                LatLng latLng = new LatLng(currentLat, currentLon);
                MapStatus.Builder builder = new MapStatus.Builder();
                // Centers on the fix at the tracked zoomLevel, which stays 16 until the user
                // zooms.
                builder.target(latLng).zoom(zoomLevel);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                firstLocate = false;
            }
        }
    }
}
