package com.elviren.bean.adapter;

import android.view.View;

import com.elviren.bean.entities.AddressEntities;

/**
 * Click handler bound to one address. It forwards to startEditAddress with the adapter and bean
 * captured at creation.
 */
final class AddressItemEditListener implements View.OnClickListener {
    private final AddressItemAdapter adapter;
    private final AddressEntities.DataBean bean;

    private AddressItemEditListener(AddressItemAdapter adapter, AddressEntities.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(AddressItemAdapter adapter, AddressEntities.DataBean bean) {
        return new AddressItemEditListener(adapter, bean);
    }

    @Override
    public void onClick(View view) {
        AddressItemAdapter.startEditAddress(this.adapter, this.bean, view);
    }
}
