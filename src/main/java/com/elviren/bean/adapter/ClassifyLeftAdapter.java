/*
 * Binds top-level categories into a side list. Each name shows in the red2 color when its item is
 * marked selected and in black otherwise. Both branches set a color, so a reused row never keeps
 * the previous item's highlight.
 */
package com.elviren.bean.adapter;

import android.content.Context;
import android.graphics.Color;

import com.elviren.bean.R;
import com.elviren.bean.entities.ClassifyEntities;
import com.bralenor.matecommon.baseadapter.CommonAdapter;
import com.bralenor.matecommon.baseadapter.ViewHolder;

import java.util.List;

public class ClassifyLeftAdapter extends CommonAdapter<ClassifyEntities.DataBeanXX> {

    private Context context;

    public ClassifyLeftAdapter(Context context, List<ClassifyEntities.DataBeanXX> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, ClassifyEntities.DataBeanXX category, int position) {
        holder.setText(R.id.tv_LvLeft, category.getCateName());

        if (category.isSelect()) {
            holder.setTextColor(R.id.tv_LvLeft, context.getResources().getColor(R.color.red2));
        } else {
            holder.setTextColor(R.id.tv_LvLeft, Color.BLACK);
        }
    }
}
