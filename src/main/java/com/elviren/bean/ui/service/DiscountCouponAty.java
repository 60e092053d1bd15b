/*
 * Lists the customer's coupons loaded from the getdiscount endpoint, inside a pull-to-refresh
 * RecyclerView. When opened with type 1 from the purchase screen, it keeps only coupons that are
 * not yet tied to a bill and whose category equals DisClassId. initViews builds the list and
 * adapter, and initData creates the presenter and starts the first load. The presenter reports
 * back through onSuccess, which refills the shared coupons list. An empty result swaps in an empty
 * view that reloads when tapped.
 */
package com.elviren.bean.ui.service;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.callback.ReadyCallbacks;
import com.elviren.bean.adapter.DiscountCouponAdapter;
import com.elviren.bean.presenter.DiscountListPresenter;
import com.elviren.bean.entities.DiscountEntities;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponAty extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ReadyCallbacks.ReadyCallback<DiscountEntities> {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Inflated once and reused for every empty result; tapping it shows the loading view again and
     * reloads.
     */
    private View emptyView;

    int couponType;//1：购买页选择优惠券，只显示可用于该商品类别的优惠券
    int classId;//商品类别id
    DiscountListPresenter<DiscountEntities> couponPresenter;

    DiscountCouponAdapter couponAdapter;

    /**
     * Same list instance handed to the adapter; onSuccess clears and refills it on every load.
     */
    List<DiscountEntities.DataBean> coupons;

    @Override
    public int getLayoutId() {
        return R.layout.aty_discountcoupon;
    }

    @Override
    public void initViews() {
        setupToolbar("优惠券", true, true).showBackButton();
        couponType = getIntent().getIntExtra("type", 0);
        classId = getIntent().getIntExtra("DisClassId", 0);
        // Inflated against the RecyclerView's parent for layout params but not attached, since the
        // adapter decides when to show it.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.setOnClickListener(this::onEmptyClick);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0x2f, 0xdf, 0xbd));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        coupons = new ArrayList<>();
        // couponType is passed on so the adapter can act differently when the screen is used for
        // picking.
        couponAdapter = new DiscountCouponAdapter(this, R.layout.apt_discount, coupons,couponType);
        mRecyclerView.setAdapter(couponAdapter);
    }

    private void onEmptyClick(View view) {
        loadCoupons();
    }

    @Override
    public void initData() {
        super.initData();
        couponPresenter = new DiscountListPresenter<>(this, this);
        loadCoupons();
    }

    private void loadCoupons() {
        // The loading layout stands in as the empty view until onSuccess replaces it with data or
        // emptyView.
        couponAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        couponPresenter.loadDiscounts(AppConstants.apiBaseUrl + "getdiscount/" + AppConstants.custId);
    }

    @Override
    public void onRefresh() {
        // Unlike loadCoupons it skips the loading view, because the swipe spinner already shows
        // progress.
        couponPresenter.loadDiscounts(AppConstants.apiBaseUrl + "getdiscount/" + AppConstants.custId);
    }

    @Override
    public void onSuccess(DiscountEntities discountEntities) {
        // Cleared first so a refresh replaces the old entries instead of appending to them.
        coupons.clear();
        if (couponType == 1)//优惠券选择
        {
            for (int i = 0; i < discountEntities.getData().size(); i++) {
                // A GoodsBillId of 0 is taken as a coupon not yet bound to a bill; for example,
                // with classId 3 only entries with bill id 0 and DisClassId 3 are kept.
                if (discountEntities.getData().get(i).getGoodsBillId() == 0) {
                    if (discountEntities.getData().get(i).getDisClassId() == classId) {
                        coupons.add(discountEntities.getData().get(i));
                    }
                }
            }
            // If filtering removed every coupon, the empty view is shown even when the server
            // returned some.
            if (coupons.size() > 0) {
                couponAdapter.setNewData(coupons);
            } else {
                couponAdapter.setEmptyView(emptyView);
            }
        } else {
            if (discountEntities.getData().size() > 0) {
                coupons.addAll(discountEntities.getData());
                couponAdapter.setNewData(coupons);
            } else {
                couponAdapter.setEmptyView(emptyView);
            }
        }
        // Always stops the swipe spinner, whichever branch ran.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
