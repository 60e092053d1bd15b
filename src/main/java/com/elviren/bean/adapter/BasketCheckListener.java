package com.elviren.bean.adapter;

import android.widget.CompoundButton;

import com.elviren.bean.entities.TwoClassifyEntities;

/**
 * Forwards the bean, button and new state to onItemChecked. Android also fires this on
 * programmatic setChecked while the listener is attached.
 */
final class BasketCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final BasketAdapter adapter;
    private final TwoClassifyEntities.DataBean bean;

    private BasketCheckListener(BasketAdapter adapter, TwoClassifyEntities.DataBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static CompoundButton.OnCheckedChangeListener create(BasketAdapter adapter, TwoClassifyEntities.DataBean bean) {
        return new BasketCheckListener(adapter, bean);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        BasketAdapter.onItemChecked(this.adapter, this.bean, button, isChecked);
    }
}
