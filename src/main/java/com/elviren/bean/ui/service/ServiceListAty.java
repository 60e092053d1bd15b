/*
 * Shows one shop passed in through the launching Intent and fills its page from three network
 * requests. initViews reads the shop from the "data" extra, binds its text fields and creates the
 * service and evaluation lists with their adapters. initData then builds the presenter, and
 * loadShopData sends requests for banner ads, evaluations and services keyed by the shop's sId.
 * Each reply arrives in the matching onSuccess overload, which appends to the list shared with its
 * adapter or fills the banner, so those callbacks depend on initViews having run first. Click
 * handlers open a map or the dialer, and a child's result can close this screen.
 */
package com.elviren.bean.ui.service;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.adapter.ServiceEvaluateListAdapter;
import com.elviren.bean.adapter.ServiceListAdapter;
import com.elviren.bean.callback.ShopEvalCallbacks;
import com.elviren.bean.entities.ServiceListEntities;
import com.elviren.bean.entities.ShopAdvEntities;
import com.elviren.bean.entities.ShopEntities;
import com.elviren.bean.entities.ShopEvaluateEntities;
import com.elviren.bean.presenter.ShopInfoPresenter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.widegt.RollHeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * ServiceListAty 服务列表
 */
public class ServiceListAty extends BaseActivity implements ShopEvalCallbacks.ShopEvalCallback<ServiceListEntities>, RollHeaderView.BannerClickListener {

    @BindView(R.id.rv_service)
    RecyclerView mRv;
    @BindView(R.id.rv_evaluate)
    RecyclerView mEvaluateRv;
    @BindView(R.id.VP_Banner)
    RollHeaderView VP_Banner;
    @BindView(R.id.tv_ShopName)
    TextView mShopName;
    @BindView(R.id.tv_BTime)
    TextView mBTime;
    @BindView(R.id.tv_ShopAddress)
    TextView mShopAddress;
    @BindView(R.id.tv_PhoneNum)
    TextView mPhoneNum;
    @BindView(R.id.tv_Num)
    TextView mNum;
    @BindView(R.id.tv_ServiceContent)
    TextView mServiceContent;
    ServiceListAdapter serviceAdapter;
    ServiceEvaluateListAdapter evaluateAdapter;
    /**
     * Created here and handed to the adapter; onSuccess appends to it and passes the same list
     * back with setNewData, so a second reply for the same request accumulates rather than
     * replaces.
     */
    List<ServiceListEntities.DataBean> serviceItems;
    List<ShopEvaluateEntities.DataBean> evaluateItems;
    ShopInfoPresenter<ServiceListEntities> presenter;
    /**
     * Read from the "data" Parcelable extra in initViews; every later method dereferences it, so
     * the launching Intent must supply it.
     */
    ShopEntities.DataBean shop;
    ArrayList<String> bannerUrls;

    @Override
    public int getLayoutId() {
        return R.layout.aty_service_list;
    }

    @Override
    public void initViews() {
        setupToolbar(getIntent().getStringExtra("title"), true, true).showBackButton();
        // Must come before bindShopInfo and every request, since they all read shop.
        shop = getIntent().getParcelableExtra("data");
        VP_Banner.setOnHeaderViewClickListener(this);
        //店铺详细信息
        bindShopInfo();
        //店铺服务列表适配器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        mRv.setLayoutManager(manager);
        mRv.setHasFixedSize(true);
        mRv.setNestedScrollingEnabled(false);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        serviceItems = new ArrayList<>();
        serviceAdapter = new ServiceListAdapter(this, R.layout.apt_service_list_item, serviceItems);
        mRv.setAdapter(serviceAdapter);
        //评价适配器
        mEvaluateRv.setLayoutManager(manager);
        mEvaluateRv.setHasFixedSize(true);
        mEvaluateRv.setNestedScrollingEnabled(false);
        mEvaluateRv.setLayoutManager(new LinearLayoutManager(this));
        mEvaluateRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        evaluateItems = new ArrayList<>();
        evaluateAdapter = new ServiceEvaluateListAdapter(this, R.layout.apt_service_evaluate_list_item, evaluateItems);
        mEvaluateRv.setAdapter(evaluateAdapter);
    }

    private void bindShopInfo() {
        mShopName.setText(shop.getShopName());
        mShopAddress.setText("地址：" + shop.getShopAddr());
        mPhoneNum.setText(shop.getShopPhone());
        mServiceContent.setText(shop.getServiceMode());
        // Concatenating with "" turns the number into text; TextView.setText(int) would instead
        // look the value up as a string resource id.
        mNum.setText("" + shop.getNum());
        mBTime.setText(shop.getBTime());
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new ShopInfoPresenter<>(this, this);
        //加载店铺数据
        loadShopData();
    }

    private void loadShopData() {
        // Each URL is apiBaseUrl plus an endpoint name plus the shop id, e.g. sId 12 gives
        // apiBaseUrl + "getmerchantadv/12"; the replies come back through the three onSuccess
        // overloads.
        presenter.loadShopAdv(AppConstants.apiBaseUrl + "getmerchantadv/" + shop.getSId());
        presenter.loadShopEvaluate(AppConstants.apiBaseUrl + "getmerchantevaluate/" + shop.getSId());
        presenter.loadServiceList(AppConstants.apiBaseUrl + "getmerchantgoods/" + shop.getSId());
    }

    @Override
    public void onSuccess(ServiceListEntities serviceList) {
        serviceItems.addAll(serviceList.getData());
        serviceAdapter.setNewData(serviceItems);
    }

    @Override
    public void onSuccess(ShopAdvEntities shopAdvList) {
        // A fresh list on each call; each ad entry is appended to imageBaseUrl, so a relative path
        // like "/a.jpg" becomes imageBaseUrl + "/a.jpg".
        bannerUrls = new ArrayList<>();
        for (int i = 0; i < shopAdvList.getData().size(); i++) {
            bannerUrls.add(AppConstants.imageBaseUrl + shopAdvList.getData().get(i));
        }
        // An empty ad list leaves the banner showing whatever it showed before.
        if (bannerUrls.size() > 0) {
            VP_Banner.setImgUrlData(bannerUrls);
        }
    }

    @Override
    public void onSuccess(ShopEvaluateEntities evaluateList) {
        evaluateItems.addAll(evaluateList.getData());
        evaluateAdapter.setNewData(evaluateItems);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 1 reports RESULT_OK, that result is passed up to
        // this screen's caller and this screen closes as well.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finishWithAnim();
        }
    }

    @Override
    public void onBannerClick(int position) {

    }

    @OnClick({R.id.iv_point, R.id.tv_point})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_point:
            case R.id.tv_point:
                // Both coordinates must be non-empty strings; they reach MapActivity as the text
                // extras "lat" and "lon".
                if (!shop.getLatitude().equals("") && !shop.getLongitude().equals("")) {
                    launchIntent(new Intent(this, MapActivity.class)
                            .putExtra("lat", shop.getLatitude())
                            .putExtra("lon", shop.getLongitude()));
                } else {
                    Toast.makeText(this, "商家没有提供有效的位置", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @OnClick(R.id.tv_PhoneNum)
    public void clickPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Uri uri = Uri.parse("tel:" + shop.getShopPhone());
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }
}
