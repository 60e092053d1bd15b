/*
 * Lists goods with image, name and price, and opens the detail screen for a tapped item. The image
 * URL is the shared image base plus the item's first picture path; the detail screen gets the
 * whole item under "goods" and is started for a result with request code 2, so the host activity
 * must handle that code.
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
import com.elviren.bean.entities.GoodsEntites;
import com.elviren.bean.ui.mall.GoodsDetailsAty;
import com.elviren.bean.utils.AppConstants;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsEntites.DataBean, BaseViewHolder> {
    Activity activity;

    public GoodsListAdapter(Activity activity, int layoutResId, List<GoodsEntites.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsEntites.DataBean item) {
        Glide.with(mContext).load(AppConstants.imageBaseUrl + item.getPic1()).into((ImageView) helper.getView(R.id.iv_GoodsP));
        helper.setText(R.id.tv_GoodsTitle, item.getGoodsName());
        // The price is the part of the bonus string before the first "abccba"; for "100abccba5"
        // that is "100", and a string without the token shows whole.
        helper.setText(R.id.tv_GoodsPrice, item.getBonus().split("abccba")[0]);
        helper.itemView.setOnClickListener(view -> openGoodsDetail(item, view));

    }

    private void openGoodsDetail(GoodsEntites.DataBean item, View view) {
        activity.startActivityForResult(new Intent(activity, GoodsDetailsAty.class)
                .putExtra("goods", item), 2);
        activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
    }
}
