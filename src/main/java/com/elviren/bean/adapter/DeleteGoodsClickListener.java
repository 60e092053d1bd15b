package com.elviren.bean.adapter;

import android.view.View;

import com.elviren.bean.entities.ShoppingCartEntites;

/**
 * Sends a delete click to the adapter's deleteGoods (through onDeleteClicked) with the cart bean
 * fixed at creation, so each row deletes its own bean.
 */
final class DeleteGoodsClickListener implements View.OnClickListener {
    private final ShoppingCarAdapter adapter;
    private final ShoppingCartEntites.DataBean bean;

    private DeleteGoodsClickListener(final ShoppingCarAdapter adapter, final ShoppingCartEntites.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(final ShoppingCarAdapter adapter, final ShoppingCartEntites.DataBean bean) {
        return new DeleteGoodsClickListener(adapter, bean);
    }

    @Override
    public void onClick(final View v) {
        ShoppingCarAdapter.onDeleteClicked(adapter, bean, v);
    }
}
