/*
 * Runs a local-services screen with three parts: a map centred on the device location, a
 * four-column grid of service categories loaded from the server, and a fixed three-item
 * recommendation grid. createView inflates and binds the views, and initView then configures the
 * map, registers a receiver for location broadcasts, builds both adapters and creates the heading
 * sensor. Each location broadcast stores the latest coordinates, and only the first one also
 * recentres the map. Each heading reading pushes those stored coordinates and the direction into
 * the map's location layer. The menu data arrives later through the presenter callback, and
 * onResume, onPause and onDestroy pass the lifecycle on to the sensor and the map.
 */
package com.elviren.bean.ui.frag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.callback.AdvBannerCallbacks;
import com.elviren.bean.entities.AdvEntities;
import com.elviren.bean.entities.SerciceRecommendEntities;
import com.elviren.bean.entities.ServiceMenuEntities;
import com.elviren.bean.presenter.ShopAdvPresenter;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.base.BaseFragment;
import com.elviren.bean.ui.service.ServiceListAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.HeadingSensor;

import java.util.ArrayList;

public class PeopleServiceFrag extends BaseFragment  implements AdvBannerCallbacks.AdvBannerCallback<ServiceMenuEntities> {

    @BindView(R.id.rv_Menu)
    RecyclerView mRvMenu;
    @BindView(R.id.rv_Recommend)
    RecyclerView mRvRecommend;


    BaseQuickAdapter<ServiceMenuEntities.DataBean, BaseViewHolder> menuAdapter;
    BaseQuickAdapter<SerciceRecommendEntities, BaseViewHolder> recommendAdapter;

    ArrayList<ServiceMenuEntities.DataBean> menuItems;
    ArrayList<SerciceRecommendEntities> recommendItems;

    ShopAdvPresenter<ServiceMenuEntities> dataLoader;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.frag_peopleservice, null);
        setupToolbar("周边优惠", view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

        mMapView.removeViewAt(1);
        mMapView.showZoomControls(false);

        // baiduMap must be assigned before setMapStatusListener and initLocation run below,
        // because both register callbacks that use it.
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.clear();

        uiSettings = baiduMap.getUiSettings();

        // The registration is paired with unregisterReceiver in onDestroy; without it, broadcasts
        // could still reach a fragment whose map has been destroyed.
        locationReceiver = new LocationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elviren.stcproject.loc");
        getActivity().registerReceiver(locationReceiver, filter);

        mRvMenu.setLayoutManager(new GridLayoutManager(getContext(),4));
        mRvRecommend.setLayoutManager(new GridLayoutManager(getContext(),3));

        menuItems = new ArrayList<>();
        // The adapter is backed by menuItems, which stays empty until onSuccess adds the server's
        // categories.
        menuAdapter =new BaseQuickAdapter<ServiceMenuEntities.DataBean, BaseViewHolder>(R.layout.apt_service_menu_frag, menuItems) {
            @Override
            protected void convert(BaseViewHolder helper, ServiceMenuEntities.DataBean item) {
                // The image URL is built by appending the category's image path to imageBaseUrl.
                Glide.with(mContext).load(AppConstants.imageBaseUrl+item.getCateImg()).into((ImageView) helper.getView(R.id.apt_service_menu_img));
                helper.setText(R.id.apt_service_menu_text, item.getCateName());
                helper.itemView.setOnClickListener(view -> openServiceList(item, view));
            }
            private void openServiceList(ServiceMenuEntities.DataBean item, View view) {
                // Opens the category list for a result with request code 1, passing the category
                // name as "title" and its id as "Cate".
                launchIntentForResultFromActivity(new Intent(getActivity(), ServiceListAty.class)
                        .putExtra("title",item.getCateName())
                        .putExtra("Cate",item.getCategoryId()), 1);
            }
        };
        mRvMenu.setAdapter(menuAdapter);

        recommendItems = new ArrayList<>();
        // These three empty entities exist only so that the adapter produces three rows; their
        // fields are never read, because convert picks all content by row position.
        recommendItems.add(new SerciceRecommendEntities());
        recommendItems.add(new SerciceRecommendEntities());
        recommendItems.add(new SerciceRecommendEntities());

        recommendAdapter =new BaseQuickAdapter<SerciceRecommendEntities, BaseViewHolder>(R.layout.apt_service_recommend, recommendItems) {
            @Override
            protected void convert(BaseViewHolder helper, SerciceRecommendEntities item) {

                // Row position selects the text, icon and ARGB colour of the middle line for rows
                // 0 to 2; a row at any other position would be left with its layout defaults.
                if (helper.getLayoutPosition()==0) {
                    helper.setText(R.id.apt_recommend_Name, "周边便民设施");
                    helper.setText(R.id.apt_recommend_Middle, "服务周围居民");
                    helper.setImageResource(R.id.apt_recommend_Img, R.mipmap.ic_recommend1);

                    ((TextView)helper.getView(R.id.apt_recommend_Middle)).setTextColor(0xfffdb034);

                }else if (helper.getLayoutPosition()==1){
                    helper.setText(R.id.apt_recommend_Name, "洗车大优惠");
                    helper.setText(R.id.apt_recommend_Middle, "会员洗车优惠");
                    helper.setImageResource(R.id.apt_recommend_Img, R.mipmap.ic_recommend2);

                    ((TextView)helper.getView(R.id.apt_recommend_Middle)).setTextColor(0xff3ce3f3);

                }else if (helper.getLayoutPosition()==2){
                    helper.setText(R.id.apt_recommend_Name, "保洁送上门");
                    helper.setText(R.id.apt_recommend_Middle, "保洁上门服务");
                    helper.setImageResource(R.id.apt_recommend_Img, R.mipmap.ic_recommend3);

                    ((TextView)helper.getView(R.id.apt_recommend_Middle)).setTextColor(0xff99e554);

                }

                // The listener reads the position again when clicked, so the target page always
                // matches the row's current position.
                helper.itemView.setOnClickListener(view -> openWebPage(helper, view));
            }
            private void openWebPage(BaseViewHolder helper, View view) {
                // Each position opens WebAty with a fixed title, sharing set to the string
                // "false", and a page path appended to imageBaseUrl.
                if (helper.getLayoutPosition()==0) {
                    launchIntent(new Intent(getActivity(), WebAty.class)
                            .putExtra("title", "扁豆帮-周边便民设施")
                            .putExtra("share", "false")
                            .putExtra("url", AppConstants.imageBaseUrl + "/webapp/commodity.html"));
                }else if (helper.getLayoutPosition()==1) {
                    launchIntent(new Intent(getActivity(), WebAty.class)
                            .putExtra("title", "扁豆帮-洗车大优惠")
                            .putExtra("share", "false")
                            .putExtra("url", AppConstants.imageBaseUrl + "/webapp/facilitate.html"));
                }else if (helper.getLayoutPosition()==2){
                    launchIntent(new Intent(getActivity(), WebAty.class)
                            .putExtra("title", "扁豆帮-保洁送上门")
                            .putExtra("share", "false")
                            .putExtra("url", AppConstants.imageBaseUrl + "/webapp/service.html"));
                }
            }
        };
        mRvRecommend.setAdapter(recommendAdapter);

        setMapStatusListener();
        initLocation();
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // The presenter gets this fragment as its callback, so the result of loadShopInfo arrives
        // in onSuccess(ServiceMenuEntities).
        dataLoader = new ShopAdvPresenter<>(getActivity(),this);
        dataLoader.loadShopInfo(AppConstants.apiBaseUrl +"getsevicebutton");
    }

    @Override
    public void onSuccess(ServiceMenuEntities entities) {
        // Entries are appended rather than replacing the list, so a repeated callback would add
        // the categories again; setNewData then refreshes the grid from that same list.
        menuItems.addAll(entities.getData());
        menuAdapter.setNewData(menuItems);
    }

    @Override
    public void onSuccess(AdvEntities entities) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering comes before the map teardown, so onReceive, which uses baiduMap and
        // mAddr, cannot run against a destroyed map view.
        getActivity().unregisterReceiver(locationReceiver);
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // headingSensor is assigned only in initLocation, so initView must already have run before
        // this call.
        headingSensor.start();
        mMapView.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        headingSensor.stop();
        mMapView.onPause();
    }

    private HeadingSensor headingSensor;
    private void initLocation() {
        headingSensor =new HeadingSensor(getActivity().getApplicationContext());
        // Every heading reading from the sensor goes to showMyLocation, which makes the sensor the
        // only thing that redraws the location marker.
        headingSensor.setListener(this::showMyLocation);
    }
    private float accuracy;
    private int direction;
    BitmapDescriptor locationIcon;
    private void showMyLocation(float heading) {
        // The heading is truncated to whole degrees, so 359.7 becomes 359. accuracy is never
        // assigned and stays 0, and latitude and longitude are 0.0 until the first broadcast
        // arrives.
        direction = (int) heading;
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(accuracy)
                .direction(direction)
                .latitude(latitude)
                .longitude(longitude).build();
        baiduMap.setMyLocationData(locData);
        // The icon and configuration are rebuilt on every heading update, together with the new
        // location data.
        locationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.mylocation);
        MyLocationConfiguration configuration = new MyLocationConfiguration(null, true, locationIcon, 0xaacccccc, 0xaa000000);
        baiduMap.setMyLocationConfigeration(configuration);
    }
    private UiSettings uiSettings;
    private BaiduMap baiduMap;
    /**
     * zoom starts at 16 and then follows every map status change, so the first recentre keeps
     * whatever zoom the user has set by then.
     */
    private float zoom = 16;

    private void setMapStatusListener() {
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // Only the zoom is recorded; the target and other status values are ignored.
                zoom = mapStatus.zoom;
            }
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
            }
        });
    }
    //重新设置中心点
    boolean firstLocate =true;
    @BindView(R.id.tv_addr)
    TextView mAddr;
    @BindView(R.id.bmapView)
    TextureMapView mMapView;
    double longitude,latitude;
    LocationReceiver locationReceiver;
    String address;
    /**
     * Receives the custom location broadcast that was registered in initView.
     */
    class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras give 0.0 coordinates and a null address.
            longitude = intent.getDoubleExtra("lon", 0d);
            latitude = intent.getDoubleExtra("lat", 0d);
            address = intent.getStringExtra("addr");
            // Only the first broadcast shows the address and animates the map to the location at
            // the current zoom; later ones just update the stored coordinates that the next
            // heading update uses.
            if (firstLocate) {
                mAddr.setText(address);
                LatLng latLng = new LatLng(latitude, longitude);
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(latLng).zoom(zoom);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                firstLocate = false;
            }
        }
    }

}
