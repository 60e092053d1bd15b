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
import com.elviren.bean.adapter.MO_AppointmentOrderAdapter;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.entities.OrderEntities;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.ui.base.BaseFragment;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list that requests "getorder" for the selected area, with "1" as the third argument. page
 * holds the last page index asked for and starts at 0.
 */
public class MineOrder_AppointmentFrag extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        PlainCallbacks.PlainCallback<OrderEntities> {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    List<OrderEntities.DataBean> orders;
    CategoryPresenter<OrderEntities> orderLoader;

    private MO_AppointmentOrderAdapter adapter;
    private View emptyView, errorView;
    int page = 0;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = View.inflate(getContext(), R.layout.frag_mo_order, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initView() {
        // The presenter is built before the adapter, because the adapter constructor receives it.
        orderLoader = new CategoryPresenter<>(getActivity(), this);
        // The empty and error views are inflated against the list's parent without being attached.
        // Both are passed to every requestOrders call, and tapping either one reloads.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.setOnClickListener(this::onEmptyClick);
        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(this::onErrorClick);
        orders = new ArrayList<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new MO_AppointmentOrderAdapter(getActivity(), R.layout.apt_mo_order, orders, orderLoader);
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 初始化时，空页面被点击事件
     *
     * @param view 空页面控件
     */
    final void onEmptyClick(View view) {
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
        // The request names page "0", so page is reset and onSuccess replaces the list.
        page = 0;
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                AppConstants.custId,
                "1", null, null,
                adapter, emptyView, errorView, "0");

    }

    /**
     * 本类对外刷新订单列表的方法
     */
    public void refreshOrders() {
        page = 0;
        mSwipeRefreshLayout.setRefreshing(true);
        orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                AppConstants.custId,
                "1", null, null,
                adapter, emptyView, errorView, "0");
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        loadOrders();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /*SwipeRefreshLayout相关*/
    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);
        // page is reset before the request so that onSuccess replaces the list instead of
        // appending to it.
        page = 0;
        orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                AppConstants.custId,
                "1", null, null,
                adapter, emptyView, errorView, "" + page);

    }

    /*RecyclerView加载更多*/
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // page is raised before the request, and onSuccess lowers it again if that page comes
        // back empty. Swipe refresh stays disabled until a reply with data arrives.
        page++;
        orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                AppConstants.custId,
                "1", null, null,
                adapter, emptyView, errorView, "" + page);
    }

    /*数据加载*/
    @Override
    public void onSuccess(OrderEntities orderEntity) {
        // A null list for a later page sets page back to 0, turns swipe refresh back on and
        // requests the first page again; a null first page shows the empty view.
        if (orderEntity.getData() == null && page > 0) {
            page = 0;
            mSwipeRefreshLayout.setEnabled(true);
            orderLoader.requestOrders(AppConstants.apiBaseUrl + "getorder",
                    AppConstants.custId,
                    "1", null, null,
                    adapter, emptyView, errorView, "" + page);
        } else {
            if (page == 0) {
                if (orderEntity.getData() != null && orderEntity.getData().size() > 0) {
                    // orders now refers to the response's own list, so later pages are appended
                    // into that list, not into the list first given to the adapter.
                    orders = orderEntity.getData();
                    adapter.setNewData(orders);
                } else {
                    // On an empty first page the list is cleared before emptyView is handed to the
                    // adapter.
                    orders.clear();
                    adapter.setNewData(orders);
                    adapter.setEmptyView(emptyView);
                }
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                if (orderEntity.getData().size() > 0) {
                    orders.addAll(orderEntity.getData());
                    adapter.setNewData(orders);
                    adapter.setEnableLoadMore(true);
                } else {
                    // An empty later page rolls page back, so the next call asks for the same
                    // index again. For example, if page 3 is empty, page returns to 2 and the next
                    // onLoadMoreRequested() asks for 3 again.
                    page--;
                    adapter.loadMoreEnd(false);
                }
                // Swipe refresh is re-enabled here and on the null-list branch above.
                mSwipeRefreshLayout.setEnabled(true);
            }
        }

    }
}
