/*
 * Binds service evaluations, each row showing the customer name, the date part of the add time,
 * the content, and the score on a RatingBar.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.ShopEvaluateEntities;

import java.util.List;

public class ServiceEvaluateListAdapter extends BaseQuickAdapter<ShopEvaluateEntities.DataBean, BaseViewHolder> {

    Activity activity;

    public ServiceEvaluateListAdapter(Activity activity, int layoutResId, List<ShopEvaluateEntities.DataBean> data) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEvaluateEntities.DataBean item) {
        helper
                .setText(R.id.tv_Name,item.getCustName())
                .setText(R.id.tv_Time,item.getAddTime().split(" ")[0])
                .setText(R.id.tv_Content,item.getContent())
        ;

        RatingBar ratingBar=helper.getView(R.id.rb_score);
        ratingBar.setRating(item.getScore());
    }
}
