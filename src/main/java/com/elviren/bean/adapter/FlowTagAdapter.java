/*
 * Builds each tag view of a flow layout from a TagSelectionModel. The tag at the given position is
 * compared by equals with every entry of the model's selected list. A match picks the
 * popupwindow_tv1 layout; anything else gets popupwindow_tv. Both cases show the tag string as
 * text.
 */
package com.elviren.bean.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elviren.bean.R;
import com.elviren.bean.widegt.flowlayout.BaseTagAdapter;
import com.elviren.bean.widegt.flowlayout.FlowLayout;
import com.elviren.bean.widegt.flowlayout.TagSelectionModel;

import java.util.List;

public class FlowTagAdapter extends BaseTagAdapter<String> {

    /**
     * Holds only the view most recently built, because each createTagView call overwrites it.
     */
    private TextView tagView;
    private LayoutInflater inflater;

    public FlowTagAdapter(TagSelectionModel tagSelectionModel, Context context) {
        super(tagSelectionModel);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createTagView(FlowLayout flowlayout, int position, TagSelectionModel selectionModel) {

        List<String> selectedTags = selectionModel.selectedTags;
        // A null selected list counts as nothing selected, so every tag then takes the unselected
        // layout.
        boolean selected = false;
        if (selectedTags != null) {
            for (int i = 0; i < selectedTags.size(); i++) {
                if (selectedTags.get(i).equals(selectionModel.tags.get(position))) {
                    selected = true;
                }
            }
        }

        // Selected tags use their own layout.
        if (selected){
            // Inflated with the flow layout as parent for its layout params, but not attached to
            // it.
            tagView = (TextView) inflater.inflate(
                    R.layout.popupwindow_tv1, flowlayout, false);
            tagView.setText(selectionModel.tags.get(position));
        }else
        {
            tagView = (TextView) inflater.inflate(
                    R.layout.popupwindow_tv, flowlayout, false);
            tagView.setText(selectionModel.tags.get(position));
        }
        return tagView;
    }
}
