/*
 * Binds a fragment's swipe-refresh layout and order list to its fields, then clears them again.
 * The constructor looks up R.id.swipeLayout and R.id.rv in the source view and fails if either is
 * absent or of the wrong type. unbind() nulls both fields and the held target, so it may run only
 * once.
 */
package com.elviren.bean.ui.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class MineOrder_AllFrag_ViewBinding<T extends MineOrder_AllFrag> implements Unbinder {
  protected T target;

  @UiThread
  public MineOrder_AllFrag_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
