/*
 * Binds service list rows with a picture, name and description. Tapping the service card opens
 * ServiceDetailsAty for result with request code 1, passing the row's bean as extra "data".
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.ServiceListEntities;
import com.elviren.bean.ui.service.ServiceDetailsAty;
import com.elviren.bean.utils.AppConstants;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListEntities.DataBean, BaseViewHolder> {

    Activity activity;

    public ServiceListAdapter(Activity activity, int layoutResId, List<ServiceListEntities.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceListEntities.DataBean item) {

        // The bean's picture path is appended to imageBaseUrl to form the load address. mContext
        // is the context BaseQuickAdapter holds.
        Glide.with(mContext)
                .load(AppConstants.imageBaseUrl + item.getPic1())
                .into((ImageView) helper.getView(R.id.iv_Pic));
        helper
                .setText(R.id.tv_Name, item.getGoodsName())
                .setText(R.id.tv_describe,item.getDescribe())
        ;
        // A new listener is set on every bind and captures this row's item, so a recycled card
        // opens the bean it was last bound to.
        helper.getView(R.id.service_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivityForResult(new Intent(activity,ServiceDetailsAty.class)
                        .putExtra("data",item),1);
                // Has to follow the start call to replace that activity's default transition.
                activity.overridePendingTransition(R.anim.activity_forward_enter,
                        R.anim.activity_forward_exit );
            }
        });
    }
}
