/*
 * Feeds one second-level category's child entries into the nested grid, each cell an image and a
 * name. Images load with Glide from AppConstants.imageBaseUrl plus the entry's image path.
 */
package com.elviren.bean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elviren.bean.R;
import com.elviren.bean.entities.ClassifyEntities;
import com.elviren.bean.utils.AppConstants;

import java.util.List;

public class ClassifyRightGridAdapter extends BaseAdapter {

    private List<ClassifyEntities.DataBeanXX.DataBeanX.DataBean> list;
    private Context context;

    public ClassifyRightGridAdapter(List<ClassifyEntities.DataBeanXX.DataBeanX.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new cell is inflated on every call rather than reusing convertView.
        View view = View.inflate(context, R.layout.adapter_classify_grid_right, null);
        ImageView imageView = view.findViewById(R.id.iv_grid_item);
        // DiskCacheStrategy.RESOURCE writes the decoded, transformed image to disk rather than the
        // downloaded source, so repeat loads skip decoding.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(AppConstants.imageBaseUrl + list.get(position).getCateImg()).apply(options).into(imageView);


        TextView textView = view.findViewById(R.id.tv_grid_item);
        textView.setText(list.get(position).getCateName());
        return view;
    }

}
