package com.elviren.bean.adapter;

import android.view.View;

import com.elviren.bean.entities.GoodsEntites;

/**
 * Click handler bound to one goods item. It forwards to openGoodsDetail with the adapter and bean
 * captured at creation.
 */
final class GoodsListClickListener implements View.OnClickListener {
    private final GoodsListAdapter adapter;
    private final GoodsEntites.DataBean bean;

    private GoodsListClickListener(GoodsListAdapter adapter, GoodsEntites.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(GoodsListAdapter adapter, GoodsEntites.DataBean bean) {
        return new GoodsListClickListener(adapter, bean);
    }

    @Override
    public void onClick(View view) {
        GoodsListAdapter.openGoodsDetail(this.adapter, this.bean, view);
    }
}
