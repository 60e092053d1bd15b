package com.elviren.bean.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.entities.MallEntities;

/**
 * Click handler for a mall category item. It keeps the holder and entity it was created with and
 * passes both, with the clicked view, to the adapter's onCategoryClick.
 */
final class MallCategoryClickListener implements View.OnClickListener {
    private final MallAdapter adapter;
    private final BaseViewHolder holder;
    private final MallEntities entities;

    private MallCategoryClickListener(final MallAdapter adapter, final BaseViewHolder holder,
              final MallEntities entities) {
        this.adapter = adapter;
        this.holder = holder;
        this.entities = entities;
    }

    /**
     * Factory that returns a new listener holding these references. Nothing is cached or shared
     * between rows.
     */
    public static View.OnClickListener create(final MallAdapter adapter,
                                         final BaseViewHolder holder, final MallEntities entities) {
        return new MallCategoryClickListener(adapter, holder, entities);
    }

    @Override
    public void onClick(final View v) {
        adapter.onCategoryClick(holder, entities, v);
    }
}
