/*
 * Wires BuyDetailsAty's four TextViews and its two clickable views from the inflated layout, then
 * clears them again on unbind. Both click targets route to the same onViewClicked, which tells
 * them apart by view id. The constructor must run on the UI thread after the layout exists, and
 * unbind may be called only once.
 */
package com.elviren.bean.ui.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

/**
 * T may be any subclass of BuyDetailsAty, so one binding class serves subclasses that keep these
 * fields.
 */
public class BuyDetailsAty_ViewBinding<T extends BuyDetailsAty> implements Unbinder {
  protected T buyDetailsTarget;

  /**
   * Kept so unbind can detach the listener from the same coupon row it was attached to.
   */
  private View couponView;

  private View commitView;

  @UiThread
  public BuyDetailsAty_ViewBinding(final T target, View source) {
    this.buyDetailsTarget = target;

    target.mSName = Utils.findRequiredViewAsType(source, R.id.tv_SName, "field 'mSName'", TextView.class);
    target.mPrica = Utils.findRequiredViewAsType(source, R.id.tv_SPrica, "field 'mPrica'", TextView.class);
    target.mRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_RealPrice, "field 'mRealPrice'", TextView.class);
    target.mDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.tv_DiscountCouponNum, "field 'mDiscountCoupon'", TextView.class);
    couponView = Utils.findRequiredView(source, R.id.ll_DiscountCoupon, "method 'onViewClicked'");
    // The debouncing listener drops a second tap that arrives right after the first, so a double
    // tap on commit does not fire two purchase requests.
    couponView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    commitView = Utils.findRequiredView(source, R.id.btn_Commit, "method 'onViewClicked'");
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.buyDetailsTarget;
    // A null target means unbind already ran; calling it twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSName = null;
    target.mPrica = null;
    target.mRealPrice = null;
    target.mDiscountCoupon = null;

    // Listeners are removed before the views are dropped so the views no longer reference the
    // activity through the anonymous listeners.
    couponView.setOnClickListener(null);
    couponView = null;
    commitView.setOnClickListener(null);
    commitView = null;

    this.buyDetailsTarget = null;
  }
}
