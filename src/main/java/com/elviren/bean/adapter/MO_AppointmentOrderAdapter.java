/*
 * Shows appointment orders with date, time range and status, lets the user close eligible ones,
 * and opens the detail screen on tap. The constructor records the current time once; convert
 * compares each order's date against it to decide whether the close button shows. Closing asks for
 * confirmation and then hands the recycle bill id to the presenter's cancelAppointment, while
 * opening passes a one-item list with type "1".
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.OrderEntities;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.ui.center.OrderDetailAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.DateUtils;
import com.bralenor.matecommon.commondialog.CommonDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MO_AppointmentOrderAdapter extends BaseQuickAdapter<OrderEntities.DataBean, BaseViewHolder> {

    private Activity activity;
    /**
     * Reused for every tap; it is cleared first so it always carries exactly the tapped order.
     */
    ArrayList<OrderEntities.DataBean> selectedOrders;
    CategoryPresenter<OrderEntities> orderPresenter;
    /**
     * Fixed at construction, so rows bound later still compare against the moment the adapter was
     * created.
     */
    long currentTime = 0;

    public MO_AppointmentOrderAdapter(Activity activity, int layoutResId, List<OrderEntities.DataBean> data, CategoryPresenter<OrderEntities> orderPresenter) {
        super(layoutResId, data);
        this.activity = activity;
        selectedOrders = new ArrayList<>();
        this.orderPresenter = orderPresenter;
        currentTime = DateUtils.parseDateTimeToMillis(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderEntities.DataBean item) {
        String time = DateUtils.formatTimestamp(item.getCastTime());
        helper.setText(R.id.apt_mo_order_type, item.getObjName());
        helper.setText(R.id.apt_mo_order_time, time.split(" ")[0] + " " + item.getTimeRange());
        TextView mTvClose = helper.getView(R.id.tv_Close);
        Log.e("Torch",item.getBillStatus()+"  "+currentTime+"  "+DateUtils.parseDateToMillis(time.split(" ")[0]));
        // Close shows only for status "3" or "4" and only while that moment is earlier than the
        // millis DateUtils gives for the order's date part; every other row hides it, which also
        // resets recycled rows.
        if ((item.getBillStatus().equals("3")|| item.getBillStatus().equals("4")) && currentTime<DateUtils.parseDateToMillis(time.split(" ")[0])) {
            mTvClose.setVisibility(View.VISIBLE);
        } else {
            mTvClose.setVisibility(View.GONE);
        }
        // Status "1000" has its own closed label; any other status is parsed as an index into
        // orderStatusTexts, so "3" shows orderStatusTexts[3].
        if (item.getBillStatus().equals("1000")) {
            helper.setText(R.id.apt_mo_order_state, "预约关闭");
        } else {
            helper.setText(R.id.apt_mo_order_state, AppConstants.orderStatusTexts[Integer.parseInt(item.getBillStatus())]);
        }
        helper.itemView.setOnClickListener(view -> openOrderDetail(item, view));
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialogBuilder(activity).builder().setMessage("确定关闭预约订单？").setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request goes to the appocancel endpoint under apiBaseUrl; what
                        // follows is up to the presenter, and the cancel button does nothing
                        // beyond the dialog.
                        orderPresenter.cancelAppointment(AppConstants.apiBaseUrl + "appocancel", item.getRecycleBillId());
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
            }
        });

    }

    private void openOrderDetail(OrderEntities.DataBean dataBean, View view) {
        selectedOrders.clear();
        selectedOrders.add(dataBean);
        activity.startActivityForResult(new Intent(activity, OrderDetailAty.class).putParcelableArrayListExtra("data", selectedOrders).putExtra("type", "1"), 1);
        activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
    }


}
