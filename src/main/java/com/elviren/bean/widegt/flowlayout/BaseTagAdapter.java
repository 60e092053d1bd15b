package com.elviren.bean.widegt.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** Makes the tag views of a TagFlowLayout and holds which positions are selected. */
public abstract class BaseTagAdapter<T> {
    final TagSelectionModel model;
    private final Set<Integer> selectedPositions = new HashSet<>();
    TagFlowLayout layout;

    public BaseTagAdapter(TagSelectionModel model) {
        this.model = model;
    }

    public abstract View createTagView(FlowLayout parent, int position, TagSelectionModel model);

    public int getCount() {
        return model.tags.size();
    }

    public Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void setSelectedPositions(int... positions) {
        selectedPositions.clear();
        for (int p : positions) selectedPositions.add(p);
    }

    /** Makes the bound TagFlowLayout rebuild its tags. */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }
}
