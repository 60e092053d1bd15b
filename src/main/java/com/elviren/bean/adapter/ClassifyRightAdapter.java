/*
 * Lists second-level categories, each row a title plus a nested GridView of its child entries
 * built with ClassifyRightGridAdapter. Tapping a grid entry that has a usable category id opens
 * GoodsListAty for a result under request code 2. The entry name is passed as "title" and a
 * dash-joined path of ids as "cate". Both setNotify overloads swap in a new list and redraw; one
 * of them also replaces id.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.elviren.bean.R;
import com.elviren.bean.entities.ClassifyEntities;
import com.elviren.bean.ui.mall.GoodsListAty;

import java.util.List;

public class ClassifyRightAdapter extends BaseAdapter {
    private Activity context;
    List<ClassifyEntities.DataBeanXX.DataBeanX> mDatas;
    List<ClassifyEntities.DataBeanXX> info;
    private String id;
    private String classid;

    public void setNotify(List<ClassifyEntities.DataBeanXX.DataBeanX> mDatas, String id) {
        this.id = id;
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public ClassifyRightAdapter(Activity context, List<ClassifyEntities.DataBeanXX.DataBeanX> mDatas, List<ClassifyEntities.DataBeanXX> info, String id) {
        this.context = context;
        this.mDatas = mDatas;
        this.info = info;
        this.id = id;
    }

    public void setNotify(List<ClassifyEntities.DataBeanXX.DataBeanX> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored, so each bind rebuilds
        // the nested grid and its adapter.
        View view = View.inflate(context, R.layout.adapter_classifyfrag_right, null);
        TextView titleView = view.findViewById(R.id.tv_RightTitle);  //创建头部
        titleView.setText(mDatas.get(position).getCateName());
        GridView gridView = view.findViewById(R.id.gv_Right);
        // A row with no child list gets no grid adapter, so its grid stays empty.
        if (mDatas.get(position).getData() != null) {
            ClassifyRightGridAdapter rightGridAdapter = new ClassifyRightGridAdapter(mDatas.get(position).getData(), context);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {

                    // Entries whose category id is null or the literal text "null" do nothing when
                    // tapped.
                    if (mDatas.get(position).getData().get(childPosition).getCategoryId() != null && !mDatas.get(position).getData().get(childPosition).getCategoryId().equals("null")) {
                        // Example cate: parent id 5, child id 12 and category id 30 give
                        // "5-12-30".
                        context.startActivityForResult(new Intent(context, GoodsListAty.class).putExtra("title", mDatas.get(position).getData().get(childPosition).getCateName()).putExtra("cate", mDatas.get(position).getCateId() + "-" + mDatas.get(position).getData().get(childPosition).getCateId() + "-" + mDatas.get(position).getData().get(childPosition).getCategoryId()), 2);
                        context.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
                    }
                }
            });
            gridView.setAdapter(rightGridAdapter);
        }
        return view;
    }
}
