package com.elviren.bean.adapter;

import android.view.View;

import com.elviren.bean.entities.MallOrderEntities;

/**
 * Sends a click on an order row to the adapter's startDetails (through onItemClicked), together
 * with the order bean that was captured when the listener was created.
 */
final class OrderDetailsClickListener implements View.OnClickListener {
    private final MallOrderAdapter adapter;
    private final MallOrderEntities.DataBean bean;

    private OrderDetailsClickListener(final MallOrderAdapter adapter, final MallOrderEntities.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(final MallOrderAdapter adapter, final MallOrderEntities.DataBean bean) {
        return new OrderDetailsClickListener(adapter, bean);
    }

    @Override
    public void onClick(final View v) {
        MallOrderAdapter.onItemClicked(adapter, bean, v);
    }
}
