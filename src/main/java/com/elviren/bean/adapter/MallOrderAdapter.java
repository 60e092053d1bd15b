/*
 * Binds mall order rows showing goods name, bill id, total bonus with a 分 suffix, formatted add
 * time and a payment status text. The row's click listener comes from
 * OrderDetailsClickListener.create with this adapter and the item. A tap leads to startDetails,
 * which opens MallOrderDetailsAty for result and passes the order bean as extra "data".
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.MallOrderEntities;
import com.elviren.bean.ui.center.MallOrderDetailsAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.DateUtils;

import java.util.List;

public class MallOrderAdapter extends BaseQuickAdapter<MallOrderEntities.DataBean, BaseViewHolder> {
    Activity activity;

    public MallOrderAdapter(Activity activity, int layoutResId, List<MallOrderEntities.DataBean> data) {
        super(layoutResId, data);
        this.activity=activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderEntities.DataBean item) {

        helper
                .setText(R.id.tv_GoodsName,item.getGoodsName())
                .setText(R.id.tv_BillId,item.getBillId())
                .setText(R.id.tv_Price,item.getTotalBonus()+"分")
                .setText(R.id.tv_Time, DateUtils.formatTimestamp(item.getAddTime()));
        // The status string is parsed as an int and used as an index into paymentStatusTexts only
        // when it is below 8. For example, status "3" shows paymentStatusTexts[3], while "8" or
        // higher shows an empty state.
        if (Integer.parseInt(item.getBillStatus())<8)
            helper.setText(R.id.tv_State, AppConstants.paymentStatusTexts[Integer.parseInt(item.getBillStatus())]);
        else helper.setText(R.id.tv_State,"");
        helper.itemView.setOnClickListener(OrderDetailsClickListener.create(this,item));
    }

    private void startDetails(MallOrderEntities.DataBean item,View view) {
        // Request code 110 lets the activity pick out this result in onActivityResult. Passing the
        // bean through putExtra requires it to be Parcelable or Serializable.
        activity.startActivityForResult(new Intent(activity, MallOrderDetailsAty.class).
                putExtra("data", item), 110);

        // Replaces the default transition for the activity just started, so it has to come after
        // the start call.
        activity.overridePendingTransition(R.anim.activity_forward_enter,
                R.anim.activity_forward_exit);
    }

    // Entry point for the click listener class in this package.
    static void onItemClicked(MallOrderAdapter adapter, MallOrderEntities.DataBean item, View view) {
        adapter.startDetails(item, view);
    }
}
