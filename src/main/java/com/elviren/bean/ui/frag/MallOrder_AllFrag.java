/*
 * Mall-order list fragment. initView makes the presenter, a tappable empty view and an adapter
 * over the orders list; afterViewCreated starts the first load behind a loading placeholder. The
 * presenter answers through onSuccess, which refills the list and stops the swipe spinner.
 * Subclasses only set type in their constructor and supply their own empty-view click listener.
 */
package com.elviren.bean.ui.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.bean.R;
import com.elviren.bean.adapter.MallOrderAdapter;
import com.elviren.bean.callback.MallOrderCallbacks;
import com.elviren.bean.entities.MallOrderEntities;
import com.elviren.bean.presenter.MallOrderPresenter;
import com.elviren.bean.ui.base.BaseFragment;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab "全部订单" of MallOrderAty: the user's mall orders from getmallorder/{CustId}/{type}, where
 * type "0" is all. The other tabs are this list with another type. A row opens the order's details.
 */
public class MallOrder_AllFrag extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        MallOrderCallbacks.MallOrderCallback<MallOrderEntities> {
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Set by subclass constructors before any view exists, so every URL built later already uses
     * it.
     */
    String type = "0";
    /**
     * The same list object the adapter is built with; onSuccess refills it in place.
     */
    List<MallOrderEntities.DataBean> orders;
    MallOrderPresenter<MallOrderEntities> orderLoader;
    private MallOrderAdapter adapter;
    private View emptyView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.frag_mo_order, null);
        mSwipeRefreshLayout = contentView.findViewById(R.id.swipeLayout);
        mRecyclerView = contentView.findViewById(R.id.rv);
        return contentView;
    }

    @Override
    protected void initView() {
        orderLoader = new MallOrderPresenter<>(getActivity(), this);
        // Tapping the empty view reloads.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // Subclasses override emptyClick, so the listener comes from the tab that was actually
        // created.
        emptyView.setOnClickListener(emptyClick());
        orders = new ArrayList<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new MallOrderAdapter(getActivity(), R.layout.apt_mall_order, orders);
        mRecyclerView.setAdapter(adapter);
    }

    View.OnClickListener emptyClick() {
        return AllOrderClickListener.create(this);
    }

    void loadOrders(View view) {
        // Shows the loading layout as the empty view until the answer replaces it; onRefresh skips
        // this and keeps the current rows.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        requestOrders();
    }

    /**
     * Loads the list again; MallOrderAty calls it when an order's details changed it.
     */
    public void requestOrders() {
        // For example, custId c1 on the wait tab gives apiBaseUrl + getmallorder/c1/2.
        orderLoader.loadMallOrders(AppConstants.apiBaseUrl + "getmallorder/" + AppConstants.custId + "/" + type);
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // No view was tapped for the first load, so null is passed.
        loadOrders(null);
    }

    @Override
    public void onRefresh() {
        requestOrders();
    }

    @Override
    public void onSuccess(MallOrderEntities entities) {
        orders.clear();
        orders.addAll(entities.getData());
        adapter.setNewData(orders);
        // Only an empty answer needs the empty view; otherwise the rows replace the loading
        // layout.
        if (orders.isEmpty()) {
            adapter.setEmptyView(emptyView);
        }
        // Also runs after the first load and after empty-view reloads, where the spinner was not
        // showing.
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
