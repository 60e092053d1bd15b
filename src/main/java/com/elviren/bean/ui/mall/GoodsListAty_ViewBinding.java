/*
 * Connects GoodsListAty's refresh layout, list and search box fields to views under the given
 * root, and sends clicks on the search icon and the back text to onViewClicked and clickBack. The
 * constructor keeps the two clickable views so unbind can remove their listeners. unbind also
 * nulls the three fields; a second call throws IllegalStateException.
 */
package com.elviren.bean.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class GoodsListAty_ViewBinding<T extends GoodsListAty> implements Unbinder {
  protected T target;

  private View searchView;

  private View leftBackView;

  @UiThread
  public GoodsListAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'mSearch'", EditText.class);
    // The search icon has no field, only a click handler, so the view is kept here just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.iv_Search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_LeftBack, "method 'clickBack'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearch = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;

    this.target = null;
  }
}
