/*
 * Turns a check-box tap on a two-level classify row into a call to
 * ClassifyTwoLevelAdapter.onCheckClick. The call carries the row's bean, its CheckBox, the row's
 * view holder and the clicked view. All four are fixed when create is called, so the listener
 * keeps acting on the bean it was built with.
 */
package com.elviren.bean.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.entities.TwoClassifyEntities;

final class ClassifyTwoLevelCheckListener implements View.OnClickListener {
    private final ClassifyTwoLevelAdapter adapter;
    private final TwoClassifyEntities.DataBean bean;
    private final CheckBox checkBox;
    private final BaseViewHolder holder;

    private ClassifyTwoLevelCheckListener(ClassifyTwoLevelAdapter adapter, TwoClassifyEntities.DataBean dataBean, CheckBox checkBox, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.bean = dataBean;
        this.checkBox = checkBox;
        this.holder = baseViewHolder;
    }

    /**
     * The constructor is private, so this is the only way to build one. It returns the plain
     * interface type, which keeps the class itself hidden from callers.
     */
    public static View.OnClickListener create(ClassifyTwoLevelAdapter adapter, TwoClassifyEntities.DataBean dataBean, CheckBox checkBox, BaseViewHolder baseViewHolder) {
        return new ClassifyTwoLevelCheckListener(adapter, dataBean, checkBox, baseViewHolder);
    }

    @Override
    public void onClick(View v) {
        this.adapter.onCheckClick(this.bean, this.checkBox, this.holder, v);
    }
}
