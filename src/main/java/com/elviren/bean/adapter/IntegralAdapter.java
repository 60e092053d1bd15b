/*
 * Lists point records, each with description, time and signed amount, and offers an evaluation
 * link for records tied to a seller. convert sets the text, chooses the amount colour from its
 * sign and shows or hides the evaluate view; tapping that view starts the evaluation screen for a
 * result with request code 1, passing the order id and seller sid.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.IntegralDetailsEntities;
import com.elviren.bean.ui.center.GoodsBillEvaluateActivity;
import com.elviren.bean.utils.DateUtils;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralDetailsEntities.DataBean, BaseViewHolder> {
    Activity activity;

    public IntegralAdapter(Activity activity, int layoutResId, List<IntegralDetailsEntities.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final IntegralDetailsEntities.DataBean item) {
        helper.setText(R.id.tv_Name, item.getIntru());
        helper.setText(R.id.tv_Time, DateUtils.formatTimestamp(item.getTimeStamp()));
        // A null, empty or "0" seller sid means there is no seller to rate, so the evaluate view
        // is taken out of the layout with GONE.
        if (item.getSellerSid() == null || item.getSellerSid().equals("0") || item.getSellerSid().equals("")) {
            helper.getView(R.id.tv_Evaluate).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_Evaluate).setVisibility(View.VISIBLE);
        }
        // Only the first character decides: "-20" turns red, while "15" or "+15" turn green; the
        // amount then shows with the 分 suffix, so "-20" reads "-20分".
        if (item.getBillBonus().subSequence(0, 1).equals("-")) {
            ((TextView) (helper.getView(R.id.tv_Bonus))).setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            ((TextView) (helper.getView(R.id.tv_Bonus))).setTextColor(activity.getResources().getColor(R.color.green));
        }
        helper.setText(R.id.tv_Bonus, item.getBillBonus() + "分");
        helper.getView(R.id.tv_Evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivityForResult(new Intent(activity, GoodsBillEvaluateActivity.class)
                        .putExtra("OrderId", item.getOrderId())
                        .putExtra("SellerSid", item.getSellerSid()), 1);
                activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);

            }
        });
    }
}
