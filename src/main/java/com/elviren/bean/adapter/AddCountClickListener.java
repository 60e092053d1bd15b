package com.elviren.bean.adapter;

import android.view.View;
import android.widget.TextView;

import com.elviren.bean.entities.ShoppingCartEntites;

/**
 * Passes an increment click to the adapter's addCount through onAddClicked. It sends the count
 * TextView and the cart bean captured at creation, in that order, plus the clicked view.
 */
final class AddCountClickListener implements View.OnClickListener {
    private final ShoppingCarAdapter adapter;
    private final TextView view;
    private final ShoppingCartEntites.DataBean bean;

    private AddCountClickListener(final ShoppingCarAdapter adapter, final TextView view,
              final ShoppingCartEntites.DataBean bean) {
        this.adapter = adapter;
        this.view = view;
        this.bean = bean;
    }

    public static View.OnClickListener create(final ShoppingCarAdapter adapter,final TextView view,
                                         final ShoppingCartEntites.DataBean bean) {
        return new AddCountClickListener(adapter, view, bean);
    }

    @Override
    public void onClick(final View v) {
        ShoppingCarAdapter.onAddClicked(adapter, view, bean, v);
    }
}
