package com.elviren.bean.ui.service;

import android.view.View;

final class DiscountCouponClickListener implements View.OnClickListener {
  private final DiscountCouponAty discountCoupon;

  private DiscountCouponClickListener(DiscountCouponAty discountCoupon) {
    this.discountCoupon = discountCoupon;
  }

  public static View.OnClickListener create(DiscountCouponAty discountCoupon) {
    return new DiscountCouponClickListener(discountCoupon);
  }

  @Override
  public void onClick(View view) {
    discountCoupon.onViewClicked(view);
  }
}
