package com.elviren.bean.widegt.flowlayout;

import java.util.ArrayList;
import java.util.List;

/** The tag texts of a TagFlowLayout, those shown disabled and those shown selected. */
public class TagSelectionModel {
    public List<String> tags = new ArrayList<>();
    public List<String> disabledTags = new ArrayList<>();
    public List<String> selectedTags = new ArrayList<>();

    public List<String> getDisabledTags() {
        return disabledTags;
    }
}
