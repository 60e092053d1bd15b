/*
 * Binds coupon entries to rows and, when the adapter is built in select mode, lets a tap hand an
 * unused coupon back to the calling activity. convert fills name, image, price, dates and status;
 * the click goes through returnCoupon, which checks selectMode and then the goods bill id before
 * finishing the host.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.DiscountEntities;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.DateUtils;

import java.util.List;

public class DiscountCouponAdapter extends BaseQuickAdapter<DiscountEntities.DataBean, BaseViewHolder> {
    Activity activity;
    /**
     * Only 1 makes taps do anything; any other value leaves the list display-only.
     */
    int selectMode;

    public DiscountCouponAdapter(Activity activity, int layoutResId, List<DiscountEntities.DataBean> data, int selectMode) {
        super(layoutResId, data);
        this.activity = activity;
        this.selectMode = selectMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DiscountEntities.DataBean item) {
        helper.setText(R.id.tv_DisName, item.getDisName());
        Glide.with(mContext).load(AppConstants.imageBaseUrl + item.getDisImg()).into((ImageView) helper.getView(R.id.apt_two_classify_img));
        helper.setText(R.id.tv_DisPrice, item.getDisPrice() + "积分");
        // Both dates keep just the text before the first space of the formatted timestamp, so only
        // the date part shows.
        helper.setText(R.id.tv_GetTime, "获得时间:" + DateUtils.formatTimestamp(item.getGetTime()).split(" ")[0]);
        // A goods bill id of 0 means the coupon is unused. Any other id counts as used, both
        // here and when selecting.
        helper.setText(R.id.tv_Status, "状态:" + (item.getGoodsBillId() == 0 ? "未使用" : "已使用"));
        helper.setText(R.id.tv_ValidTime, DateUtils.formatTimestamp(item.getValidTime()).split(" ")[0] + "前使用");
        helper.itemView.setOnClickListener(view -> returnCoupon(item, view));

    }

    private void returnCoupon(DiscountEntities.DataBean dataBean, View view) {
        if (selectMode == 1) {
            if (dataBean.getGoodsBillId() != 0) {
                Toast.makeText(activity, "优惠券已经使用", Toast.LENGTH_SHORT).show();
            } else {
                // The whole coupon object goes back under "data" with RESULT_OK; a used coupon
                // instead shows a toast and the activity stays open.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", dataBean));
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_backward_enter, R.anim.activity_backward_exit);
            }
        }

    }
}
