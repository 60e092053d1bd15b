/*
 * Shows a paged list of orders fetched through CategoryPresenter, with pull-to-refresh and
 * load-more. Every request goes to the getorder endpoint with the same customer id and a fixed "0"
 * argument; only the page string changes. In onSuccess, the page field decides whether the reply
 * replaces or extends groupedOrders. replaceOrders and appendOrders wrap each order in its own
 * one-item group and record its bill id in billIds at the same index. afterViewCreated must run
 * before any request, since orderLoader is assigned there.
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

public class MineOrder_ConfirmedFrag extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        PlainCallbacks.PlainCallback<OrderEntities> {
    /**
     * Assigned only in afterViewCreated; loadOrders, refreshOrders, onRefresh and
     * onLoadMoreRequested all dereference it.
     */
    CategoryPresenter<OrderEntities> orderLoader;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private MO_OrderAdapter adapter;

    private View emptyView, errorView;
    /**
     * Holds one bill id per group, kept at the same index as groupedOrders by replaceOrders and
     * appendOrders.
     */
    ArrayList<String> billIds;
    /**
     * The same list instance the adapter was built with; it is cleared and refilled in place, and
     * the field is never reassigned.
     */
    ArrayList<ArrayList<OrderEntities.DataBean>> groupedOrders;
    /**
     * Index of the last requested page; 0 makes the next reply replace the list, and higher values
     * make it append.
     */
    int page = 0;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.frag_mo_order, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initView() {
        billIds = new ArrayList<>();
        groupedOrders = new ArrayList<>();
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.setOnClickListener(this::onEmptyClick);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this::onErrorClick);

        // 设置下拉刷新的按钮的颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        // 设置RecyclerView样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new MO_OrderAdapter(getActivity(), R.layout.apt_mo_order, groupedOrders);
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化时，空页面被点击事件
     *
     * @param view 空页面控件
     */
    private void onEmptyClick(View view) {
        loadOrders();
    }

    /**
     * 初始化时，错误页面被点击事件
     *
     * @param view 错误页面控件
     */
    private void onErrorClick(View view) {
        loadOrders();

    }

    /**
     * 请求订单列表
     */
    private void loadOrders() {
        // The request names page "0", so page is reset and the reply replaces the groups.
        page = 0;
        // Shows the loading layout as the adapter's empty view while the request is outstanding.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                AppConstants.custId,
                "0", null, null,
                adapter, emptyView, errorView, "0");
    }

    /**
     * 本类对外刷新订单列表的方法
     */
    public void refreshOrders() {
        page = 0;
        // Shows the refresh spinner from code, since this path is not started by a swipe; the
        // page-0 branch of onSuccess hides it.
        mSwipeRefreshLayout.setRefreshing(true);
        orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                AppConstants.custId,
                "0", null, null,
                adapter, emptyView, errorView, "0");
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
        // Load-more is switched off so the adapter does not call onLoadMoreRequested while the
        // refresh runs; the page-0 branch of onSuccess switches it back on.
        adapter.setEnableLoadMore(false);
        // page is reset so that onSuccess replaces the groups instead of appending.
        page = 0;
        orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                AppConstants.custId,
                "0", null, null,
                adapter, emptyView, errorView, "" + page);
    }

    /*RecyclerView加载更多*/
    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh stays disabled while a later page loads and is turned back on in the page
        // > 0 branch of onSuccess.
        mSwipeRefreshLayout.setEnabled(false);
        page++;
        orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                AppConstants.custId,
                "0", null, null,
                adapter, emptyView, errorView, "" + page);
    }

    /*数据加载*/
    @Override
    public void onSuccess(OrderEntities orderEntity) {
        if (page == 0) {
            if (orderEntity.getData() != null && orderEntity.getData().size() > 0) {
                replaceOrders(orderEntity);
            } else {
                // An empty (or null) first page clears the groups, so the empty view shows.
                billIds.clear();
                groupedOrders.clear();
                adapter.setNewData(groupedOrders);
                adapter.setEmptyView(emptyView);
            }
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);

        } else {
            if (orderEntity.getData() != null && orderEntity.getData().size() > 0) {
                appendOrders(orderEntity);
                // Tells the adapter this load-more round has finished, so it can ask for the next
                // page.
                adapter.loadMoreComplete();
            } else {
                // A null or empty later page steps page back: if page 2 comes back empty, page
                // returns to 1 and the next load-more asks for 2 again. loadMoreEnd(false) puts
                // the adapter into its end-of-list state.
                page--;
                adapter.loadMoreEnd(false);
            }
            mSwipeRefreshLayout.setEnabled(true);
        }

    }

    /**
     * Rebuilds billIds and groupedOrders from scratch: three orders become three one-item groups
     * and three bill ids, in reply order.
     */
    public void replaceOrders(final OrderEntities orderEntity) {
        billIds.clear();
        groupedOrders.clear();
        for (int i = 0; i < orderEntity.getData().size(); i++) {
            ArrayList<OrderEntities.DataBean> groupedOrder = new ArrayList<>();
            groupedOrder.add(orderEntity.getData().get(i));
            groupedOrders.add(groupedOrder);
            billIds.add(orderEntity.getData().get(i).getBillId());
        }
        adapter.setNewData(groupedOrders);
    }

    /**
     * Wraps orders the same way as replaceOrders but without clearing, so groups from earlier
     * pages stay in front. getData() must be non-null, which onSuccess checks first.
     */
    public void appendOrders(final OrderEntities orderEntity) {
        for (int i = 0; i < orderEntity.getData().size(); i++) {
            ArrayList<OrderEntities.DataBean> groupedOrder = new ArrayList<>();
            groupedOrder.add(orderEntity.getData().get(i));
            groupedOrders.add(groupedOrder);
            billIds.add(orderEntity.getData().get(i).getBillId());
        }
        adapter.setNewData(groupedOrders);
    }
}
