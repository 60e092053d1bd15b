/*
 * Paged, grouped list of recycle orders. loadOrders and onRefresh start over at page 0,
 * onLoadMoreRequested asks for the next page, and all answers come back through onSuccess from the
 * CategoryPresenter made in afterViewCreated. page is shared state that decides whether an answer
 * replaces the groups or is appended to them. While a page loads, pull-to-refresh and load-more
 * are each switched off so the two don't overlap. When a request fails, the presenter itself puts
 * the error or empty view in the adapter.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elviren.bean.R;
import com.elviren.bean.adapter.MO_OrderAdapter;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.entities.OrderEntities;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.ui.base.BaseFragment;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;

/**
 * Every recycle order of the user: requests "getorder" with an empty type, which the server takes
 * as all types. Orders sharing a BillId are shown as one group.
 */
public class MineOrder_AllFrag extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        PlainCallbacks.PlainCallback<OrderEntities> {
    CategoryPresenter<OrderEntities> orderLoader;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private MO_OrderAdapter adapter;

    private View emptyView, errorView;
    ArrayList<String> billIds;
    ArrayList<ArrayList<OrderEntities.DataBean>> groupedOrders;
    /**
     * Zero-based page of the last request; 0 means the answer replaces the list.
     */
    int page = 0;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.frag_mo_order, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView() {
        billIds = new ArrayList<>();
        groupedOrders = new ArrayList<>();
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        // Both placeholders reload from page 0 when tapped.
        emptyView.setOnClickListener(MineOrderAllClickOne.create(this));
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(MineOrderAllClickTwo.create(this));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new MO_OrderAdapter(getActivity(), R.layout.apt_mo_order, groupedOrders);
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    void onEmptyClick(View view) {
        loadOrders();
    }

    void onErrorClick(View view) {
        loadOrders();
    }

    private void loadOrders() {
        page = 0;
        // The loading layout stays as the empty view until onSuccess or the presenter replaces it.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        requestPage();
    }

    /**
     * 本类对外刷新订单列表的方法
     */
    public void refreshOrders() {
        // Shows the spinner by hand, since setting it from code does not fire onRefresh.
        mSwipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    private void requestPage() {
        // The type is empty and both times are null, and the page is sent as text, so page 2 goes
        // as "2".
        orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                AppConstants.custId,
                "", null, null,
                adapter, emptyView, errorView, "" + page);
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        orderLoader = new CategoryPresenter<>(getActivity(), this);
        loadOrders();
    }

    /*SwipeRefreshLayout相关*/
    @Override
    public void onRefresh() {
        // Load-more stays off until a page-0 answer turns it back on, so a late next page can't be
        // appended to the refreshed list.
        adapter.setEnableLoadMore(false);
        page = 0;
        requestPage();
    }

    /*RecyclerView加载更多*/
    @Override
    public void onLoadMoreRequested() {
        // Likewise, refresh stays off until the next page's answer arrives.
        mSwipeRefreshLayout.setEnabled(false);
        page++;
        requestPage();
    }

    /*数据加载*/
    @Override
    public void onSuccess(OrderEntities orderEntity) {
        // Page 0 rebuilds the groups from scratch, so old BillIds can't collect new orders.
        if (page == 0) {
            billIds.clear();
            groupedOrders.clear();
            if (orderEntity.getData() != null) {
                addOrders(orderEntity);
            }
            if (groupedOrders.isEmpty()) {
                adapter.setEmptyView(emptyView);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            // Turned back on here after onRefresh switched it off.
            adapter.setEnableLoadMore(true);
        } else {
            if (orderEntity.getData() != null && orderEntity.getData().size() > 0) {
                addOrders(orderEntity);
                adapter.loadMoreComplete();
            } else {
                // An empty page is taken back, so page stays at the last page with orders, and
                // loadMoreEnd marks that there is no more.
                page--;
                adapter.loadMoreEnd(false);
            }
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * billIds.get(i) is the BillId of groupedOrders.get(i); an order joins the group of its BillId.
     */
    private void addOrders(OrderEntities orderEntity) {
        for (OrderEntities.DataBean order : orderEntity.getData()) {
            // Linear search over the BillIds seen so far; orders A, B, A give billIds [A, B] and
            // groups [[1st, 3rd], [2nd]].
            int i = billIds.indexOf(order.getBillId());
            if (i < 0) {
                billIds.add(order.getBillId());
                groupedOrders.add(new ArrayList<>());
                i = groupedOrders.size() - 1;
            }
            groupedOrders.get(i).add(order);
        }
        // Groups persist across pages, so an order on a later page whose BillId appeared earlier
        // joins that earlier group.
        adapter.setNewData(groupedOrders);
    }
}
