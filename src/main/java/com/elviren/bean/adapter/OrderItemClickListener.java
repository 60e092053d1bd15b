package com.elviren.bean.adapter;

import android.view.View;

import java.util.ArrayList;

/**
 * Passes the untyped list, unchanged, to MO_OrderAdapter.openOrderList on each click.
 */
final class OrderItemClickListener implements View.OnClickListener {
    private final MO_OrderAdapter adapter;
    private final ArrayList list;

    private OrderItemClickListener(MO_OrderAdapter adapter, ArrayList list) {
        this.adapter = adapter;
        this.list = list;
    }

    public static View.OnClickListener create(MO_OrderAdapter adapter, ArrayList arrayList) {
        return new OrderItemClickListener(adapter, arrayList);
    }

    @Override
    public void onClick(View view) {
        MO_OrderAdapter.openOrderList(this.adapter, this.list, view);
    }
}
