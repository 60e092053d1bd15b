package com.elviren.bean.adapter;

import android.view.View;

import com.elviren.bean.entities.AddressEntities;

/**
 * Click handler bound to one address. It forwards to finishWithAddress with the adapter and bean
 * captured at creation.
 */
final class AddressItemClickListener implements View.OnClickListener {
    private final AddressItemAdapter adapter;
    private final AddressEntities.DataBean bean;

    private AddressItemClickListener(AddressItemAdapter adapter, AddressEntities.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(AddressItemAdapter adapter, AddressEntities.DataBean bean) {
        return new AddressItemClickListener(adapter, bean);
    }

    @Override
    public void onClick(View view) {
        AddressItemAdapter.finishWithAddress(this.adapter, this.bean, view);
    }
}
