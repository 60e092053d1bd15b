package com.elviren.bean.adapter;

import android.view.View;
import android.widget.TextView;

import com.elviren.bean.entities.TwoClassifyEntities;

/**
 * Holds no adapter, because onSelectClicked is static. It forwards the captured TextView and bean
 * together with the clicked view.
 */
final class ClassifyTwoLevelSelectListener implements View.OnClickListener {
    private final TextView view;
    private final TwoClassifyEntities.DataBean bean;

    private ClassifyTwoLevelSelectListener(TextView view, TwoClassifyEntities.DataBean bean) {
        this.view = view;
        this.bean = bean;
    }

    public static View.OnClickListener create(TextView view, TwoClassifyEntities.DataBean bean) {
        return new ClassifyTwoLevelSelectListener(view, bean);
    }

    @Override
    public void onClick(View v) {
        ClassifyTwoLevelAdapter.onSelectClicked(this.view, this.bean, v);
    }
}
