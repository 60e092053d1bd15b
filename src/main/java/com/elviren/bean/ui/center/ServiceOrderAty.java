/*
 * Shows the customer's service orders in a paged list with pull-to-refresh and load-more. Every
 * request uses the same URL ending in the page number. onSuccess tells a refresh from a next page
 * only by whether page is 0, so page must be set before each request. Refresh and load-more switch
 * each other off while a request is in flight, and onSuccess switches them back on.
 */
package com.elviren.bean.ui.center;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elviren.bean.R;
import com.elviren.bean.callback.ErrorCallbacks;
import com.elviren.bean.adapter.ServiceOrderAdapter;
import com.elviren.bean.presenter.ShoppingCartPresenter;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderAty extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
                                                             BaseQuickAdapter.RequestLoadMoreListener, ErrorCallbacks.ErrorCallback<ShoppingCartEntites>
{
  @BindView(R.id.rv)
  RecyclerView mRecyclerView;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Clickable placeholder shown when page 0 returns no orders; tapping it reloads the current
   * page.
   */
  private View emptyView;
  ShoppingCartPresenter<ShoppingCartEntites> orderLoader;
  ServiceOrderAdapter adapter;

  /**
   * Zero-based page index sent in the URL. Load-more advances it, and it steps back when a later
   * page comes back empty.
   */
  int page = 0;
  /**
   * Starts as the list handed to the adapter. A non-empty page-0 result replaces it with the
   * response's own list, which later pages then extend in place.
   */
  List<ShoppingCartEntites.DataBean> dataList;

  @Override
  public int getLayoutId()
  {
    return R.layout.aty_service_order;
  }

  @Override
  public void initViews()
  {
    setupToolbar("便民服务订单", true, true).showBackButton();
    emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup)mRecyclerView.getParent(), false);
    emptyView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        onEmptyViewClick(view);
      }
    });

    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    dataList = new ArrayList<>();
    adapter = new ServiceOrderAdapter(R.layout.apt_service_order, dataList);
    adapter.setOnLoadMoreListener(this);
    mRecyclerView.setAdapter(adapter);
  }

  private void onEmptyViewClick(View view)
  {
    loadOrders();
  }

  @Override
  public void initData()
  {
    super.initData();
    orderLoader = new ShoppingCartPresenter<>(this, this);
    loadOrders();
  }

  private void loadOrders()
  {
    // Shows a loading view in place of the empty list until onSuccess sets the data or the empty
    // view.
    adapter.setEmptyView(R.layout.loading_view, (ViewGroup)mRecyclerView.getParent());
    orderLoader.loadShoppingCart(
        AppConstants.apiBaseUrl + "getserviceorder/" + AppConstants.custId + "/" + page);
  }

  @Override
  public void onRefresh()
  {
    adapter.setEnableLoadMore(false);
    // Reset before the request so that onSuccess takes the replace branch.
    page = 0;
    orderLoader.loadShoppingCart(
        AppConstants.apiBaseUrl + "getserviceorder/" + AppConstants.custId + "/" + page);
  }

  @Override
  public void onLoadMoreRequested()
  {
    // Pull-to-refresh is blocked so that a refresh cannot start while the next page is pending.
    mSwipeRefreshLayout.setEnabled(false);
    page += 1;
    orderLoader.loadShoppingCart(
        AppConstants.apiBaseUrl + "getserviceorder/" + AppConstants.custId + "/" + page);
  }

  @Override
  public void onSuccess(ShoppingCartEntites result)
  {
    if (page == 0)
    {
      // Clearing first matters when the reply is empty: the old rows go and the empty view shows
      // instead.
      dataList.clear();
      if (result.getData().size() > 0)
      {
        dataList = result.getData();
        adapter.setNewData(dataList);
      }
      else adapter.setEmptyView(emptyView);

      // Ends a refresh's spinner and turns back on the load-more that onRefresh switched off.
      mSwipeRefreshLayout.setRefreshing(false);
      adapter.setEnableLoadMore(true);
    }
    else
    {
      if (result.getData().size() > 0)
      {
        dataList.addAll(result.getData());
        adapter.setNewData(dataList);
        adapter.setEnableLoadMore(true);
      }
      else
      {
        // Undoes the increment from onLoadMoreRequested, so an empty page 1 brings page back to 0.
        // loadMoreEnd(false) then stops further load-more requests.
        page--;
        adapter.loadMoreEnd(false);
      }
      // Turns back on the refresh that onLoadMoreRequested() disabled.
      mSwipeRefreshLayout.setEnabled(true);
    }
  }
}
