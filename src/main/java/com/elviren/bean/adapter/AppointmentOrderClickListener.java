package com.elviren.bean.adapter;

import android.view.View;

import com.elviren.bean.entities.OrderEntities;

/**
 * Click handler bound to one appointment order. It forwards to
 * MO_AppointmentOrderAdapter.openOrderDetail with the captured bean.
 */
final class AppointmentOrderClickListener implements View.OnClickListener {
    private final MO_AppointmentOrderAdapter adapter;
    private final OrderEntities.DataBean bean;

    private AppointmentOrderClickListener(MO_AppointmentOrderAdapter adapter, OrderEntities.DataBean dataBean) {
        this.adapter = adapter;
        this.bean = dataBean;
    }

    public static View.OnClickListener create(MO_AppointmentOrderAdapter adapter, OrderEntities.DataBean dataBean) {
        return new AppointmentOrderClickListener(adapter, dataBean);
    }

    @Override
    public void onClick(View view) {
        MO_AppointmentOrderAdapter.openOrderDetail(this.adapter, this.bean, view);
    }
}
