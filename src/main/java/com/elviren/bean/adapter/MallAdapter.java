/*
 * Lays out the mall home grid of category headings and subcategories and routes taps to the
 * classify screen or a goods list. Positions 1, 5 and above 8 are treated as headings in both
 * convert and onCategoryClick, so the two checks must stay in step. A heading tap opens
 * ClassifyAty with a tab index, while a subcategory tap opens GoodsListAty for a result with
 * request code 2.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.MallEntities;
import com.elviren.bean.ui.mall.ClassifyAty;
import com.elviren.bean.ui.mall.GoodsListAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.DensityUtils;

import java.util.List;

public class MallAdapter extends BaseMultiItemQuickAdapter<MallEntities, BaseViewHolder> {
    /**
     * Tab index handed to ClassifyAty, recomputed on each heading tap.
     */
    int position;
    Activity activity;

    public MallAdapter(Activity activity, List<MallEntities> data) {
        super(data);
        this.activity = activity;
        // Entries reporting type 1 use R.layout.item; no other type is registered here.
        addItemType(1, R.layout.item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallEntities item) {
        // Headings are black at 16sp, and everything else is gray at 12sp. Both branches set the
        // colour and size because recycled views keep whatever the last bind gave them; for the
        // same reason the height goes back to the layout's wrap_content before positions above 8
        // set theirs.
        helper.getView(R.id.layout_ll).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (helper.getLayoutPosition() == 1 || helper.getLayoutPosition() == 5 || helper.getLayoutPosition() > 8) {
            ((TextView) helper.getView(R.id.text)).setTextColor(activity.getResources().getColor(R.color.black));
            ((TextView) helper.getView(R.id.text)).setTextSize(16);
            if (helper.getLayoutPosition() > 8) {
                helper.getView(R.id.layout_ll).getLayoutParams().height = DensityUtils.dip2px(activity, 150f);
            }
        }else{
            ((TextView) helper.getView(R.id.text)).setTextColor(activity.getResources().getColor(R.color.gray));
            ((TextView) helper.getView(R.id.text)).setTextSize(12);
        }
        helper.setText(R.id.text, item.getCateName());
        // RESOURCE disk caching stores the decoded, transformed image rather than the original
        // download.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(mContext).load(AppConstants.imageBaseUrl + item.getCateImg()).apply(options).into((ImageView) helper.getView(R.id.img));
        // The holder is passed so the click reads its layout position at tap time, not at bind
        // time.
        helper.itemView.setOnClickListener(view -> onCategoryClick(helper, item, view));
    }

    private void onCategoryClick(BaseViewHolder helper, MallEntities item, View view) {
        // Position 1 gives tab 0, 5 gives 1, 9 gives 2, and any heading beyond 9 gives 3.
        if (helper.getLayoutPosition() == 1 || helper.getLayoutPosition() == 5 || helper.getLayoutPosition() > 8) {
            if (helper.getLayoutPosition() == 1) {
                position = 0;
            } else if (helper.getLayoutPosition() == 5) {
                position = 1;
            } else if (helper.getLayoutPosition() == 9) {
                position = 2;
            } else {
                position = 3;
            }
            activity.startActivity(new Intent(activity, ClassifyAty.class)
                    .putExtra("from", "home")
                    .putExtra("position", position)
            );
            activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);
        } else {
            // A category id that is null or the text "null" leaves the tap with no effect. The
            // cate extra joins three ids with dashes, so first 1, cate 2 and category 3 give
            // "1-2-3".
            if (item.getCateGoryId() != null && !item.getCateGoryId().equals("null")) {
                activity.startActivityForResult(new Intent(activity, GoodsListAty.class)
                        .putExtra("title", item.getCateName())
                        .putExtra("cate", item.getFirstId()+"-"+item.getCateID()+"-"+item.getCateGoryId()), 2);
                activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);

            }
        }

    }
}
