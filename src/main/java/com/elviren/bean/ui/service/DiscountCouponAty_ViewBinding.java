/*
 * Looks up the swipe layout and RecyclerView in the inflated layout and assigns them to
 * DiscountCouponAty's fields. unbind clears them afterwards, and it may run only once.
 */
package com.elviren.bean.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class DiscountCouponAty_ViewBinding<T extends DiscountCouponAty> implements Unbinder {
  protected T discountCouponTarget;

  @UiThread
  public DiscountCouponAty_ViewBinding(T target, View source) {
    this.discountCouponTarget = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.discountCouponTarget;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    this.discountCouponTarget = null;
  }
}
