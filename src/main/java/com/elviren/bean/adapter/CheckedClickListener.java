package com.elviren.bean.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.elviren.bean.entities.ShoppingCartEntites;

/**
 * Passes a checkbox click to the adapter's updateChecked through onCheckClicked. Unlike the count
 * listeners, the bean comes before the CheckBox in both the factory and the forwarded call.
 */
final class CheckedClickListener implements View.OnClickListener {
    private final ShoppingCarAdapter adapter;
    private final ShoppingCartEntites.DataBean bean;
    private final CheckBox checkBox;

    private CheckedClickListener(final ShoppingCarAdapter adapter,
              final ShoppingCartEntites.DataBean bean,
              final CheckBox checkBox) {
        this.adapter = adapter;
        this.bean = bean;
        this.checkBox = checkBox;
    }

    public static View.OnClickListener create(final ShoppingCarAdapter adapter,
                                         final ShoppingCartEntites.DataBean bean,
                                         final CheckBox checkBox) {
        return new CheckedClickListener(adapter, bean, checkBox);
    }

    @Override
    public void onClick(final View v) {
        ShoppingCarAdapter.onCheckClicked(adapter, bean, checkBox, v);
    }
}
