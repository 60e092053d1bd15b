package com.elviren.bean.adapter;

import android.view.View;

import com.elviren.bean.entities.DiscountEntities;

/**
 * Click handler bound to one coupon. It forwards to returnCoupon with the adapter and bean
 * captured at creation.
 */
final class DiscountCouponClickListener implements View.OnClickListener {
    private final DiscountCouponAdapter adapter;
    private final DiscountEntities.DataBean bean;

    private DiscountCouponClickListener(DiscountCouponAdapter adapter, DiscountEntities.DataBean dataBean) {
        this.adapter = adapter;
        this.bean = dataBean;
    }

    public static View.OnClickListener create(DiscountCouponAdapter adapter, DiscountEntities.DataBean dataBean) {
        return new DiscountCouponClickListener(adapter, dataBean);
    }

    @Override
    public void onClick(View view) {
        DiscountCouponAdapter.returnCoupon(this.adapter, this.bean, view);
    }
}
