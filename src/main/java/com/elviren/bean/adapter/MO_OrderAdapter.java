/*
 * Shows grouped orders, one row per list of orders, using the first order of each group for type,
 * cast time and status. Each group needs at least one order because every field reads get(0).
 * Tapping a row starts the detail screen for a result with request code 1, passing the entire
 * group under "data" and type "0".
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.OrderEntities;
import com.elviren.bean.ui.center.OrderDetailAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.DateUtils;

import java.util.ArrayList;

public class MO_OrderAdapter extends BaseQuickAdapter<ArrayList<OrderEntities.DataBean>, BaseViewHolder> {

    private Activity activity;


    public MO_OrderAdapter(Activity activity, int layoutResId, ArrayList<ArrayList<OrderEntities.DataBean>> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArrayList<OrderEntities.DataBean> item) {

        // The time stays blank when the cast time is empty or not positive, so "" or "0" show
        // nothing; otherwise it is formatted as a timestamp.
        String time = "";
        if (!item.get(0).getCastTime().equals("")) {
            if (Long.parseLong(item.get(0).getCastTime()) > 0) {
                time = DateUtils.formatTimestamp(item.get(0).getCastTime());
            }
        }
        helper.setText(R.id.apt_mo_order_type, item.get(0).getObjName());
        helper.setText(R.id.apt_mo_order_time, time);
        // Status "1000" gets the closed label; others index orderStatusTexts, for example "2"
        // shows orderStatusTexts[2].
        if (item.get(0).getBillStatus().equals("1000")) {
            helper.setText(R.id.apt_mo_order_state, "预约关闭");
        } else {
            helper.setText(R.id.apt_mo_order_state, AppConstants.orderStatusTexts[Integer.parseInt(item.get(0).getBillStatus())]);
        }
        helper.itemView.setOnClickListener(view -> openOrderList(item, view));

    }

    private void openOrderList(ArrayList item, View view) {
        activity.startActivityForResult(new Intent(activity, OrderDetailAty.class).putParcelableArrayListExtra("data", item).putExtra("type", "0"), 1);
        activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
    }


}
