package com.elviren.bean.widegt.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A FlowLayout of tags made by a BaseTagAdapter. Tapping an enabled tag selects it alone, or
 * unselects it when it was selected, then calls the listener. Tags listed in the model's
 * disabledTags are disabled and ignore taps.
 */
public class TagFlowLayout extends FlowLayout {
    private BaseTagAdapter<?> adapter;
    private OnTagClickListener listener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseTagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    void rebuild() {
        removeAllViews();
        TagSelectionModel model = adapter.model;
        model.selectedTags = new ArrayList<>();
        for (int p : adapter.getSelectedPositions()) {
            if (p >= 0 && p < model.tags.size()) model.selectedTags.add(model.tags.get(p));
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.createTagView(this, i, model);
            tag.setSelected(adapter.getSelectedPositions().contains(i));
            tag.setEnabled(!model.disabledTags.contains(model.tags.get(i)));
            tag.setOnClickListener(v -> {
                boolean wasSelected = adapter.getSelectedPositions().contains(position);
                adapter.getSelectedPositions().clear();
                if (!wasSelected) adapter.getSelectedPositions().add(position);
                rebuild();
                if (listener != null) listener.onTagClick(v, position, this);
            });
            addView(tag);
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
