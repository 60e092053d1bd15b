package com.elviren.bean.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click handler for an inner list. position is the outer row fixed at creation, and
 * itemPosition is the clicked inner item.
 */
final class ClassifyRightItemListener implements AdapterView.OnItemClickListener {
    private final ClassifyRightAdapter adapter;
    private final int position;

    private ClassifyRightItemListener(ClassifyRightAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static AdapterView.OnItemClickListener create(ClassifyRightAdapter adapter, int position) {
        return new ClassifyRightItemListener(adapter, position);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int itemPosition, long id) {
        this.adapter.onChildItemClick(this.position, parent, view, itemPosition, id);
    }
}
