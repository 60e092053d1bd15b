/*
 * Turns a tap on a two-level classify row's count control into a call to
 * ClassifyTwoLevelAdapter.decrementNumber. The call passes the count TextView, the row's bean and
 * the clicked view.
 */
package com.elviren.bean.adapter;

import android.view.View;
import android.widget.TextView;

import com.elviren.bean.entities.TwoClassifyEntities;

final class ClassifyTwoLevelCountListener implements View.OnClickListener {
    private final ClassifyTwoLevelAdapter adapter;
    private final TextView view;
    private final TwoClassifyEntities.DataBean bean;

    private ClassifyTwoLevelCountListener(ClassifyTwoLevelAdapter adapter, TextView view, TwoClassifyEntities.DataBean dataBean) {
        this.adapter = adapter;
        this.view = view;
        this.bean = dataBean;
    }

    /**
     * The only way to build one, since the constructor is private; the three values are held as
     * final fields for the listener's lifetime.
     */
    public static View.OnClickListener create(ClassifyTwoLevelAdapter adapter, TextView view, TwoClassifyEntities.DataBean dataBean) {
        return new ClassifyTwoLevelCountListener(adapter, view, dataBean);
    }

    @Override
    public void onClick(View v) {
        this.adapter.decrementNumber(this.view, this.bean, v);
    }
}
