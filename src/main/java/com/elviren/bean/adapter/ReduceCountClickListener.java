package com.elviren.bean.adapter;

import android.view.View;
import android.widget.TextView;

import com.elviren.bean.entities.ShoppingCartEntites;

/**
 * Passes a decrement click to the adapter's reduceCount through onReduceClicked. It sends the
 * count TextView and the cart bean captured at creation, in that order, plus the clicked view.
 */
final class ReduceCountClickListener implements View.OnClickListener {
    private final ShoppingCarAdapter adapter;
    private final TextView view;
    private final ShoppingCartEntites.DataBean bean;

    private ReduceCountClickListener(final ShoppingCarAdapter adapter, final TextView view,
              final ShoppingCartEntites.DataBean bean) {
        this.adapter = adapter;
        this.view = view;
        this.bean = bean;
    }

    public static View.OnClickListener create(final ShoppingCarAdapter adapter,final TextView view,
                                         final ShoppingCartEntites.DataBean bean) {
        return new ReduceCountClickListener(adapter, view, bean);
    }

    @Override
    public void onClick(final View v) {
        ShoppingCarAdapter.onReduceClicked(adapter, view, bean, v);
    }
}
