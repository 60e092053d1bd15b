/*
 * Shows a list of plain strings and returns the tapped one to whoever started the host activity.
 * Each row needs a tv_name view; a tap sets RESULT_OK with the string under "data", finishes the
 * activity and plays the backward transition.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;

import java.util.List;

public class CommunityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Activity activity;

    public CommunityAdapter(Activity activity, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_name);
        tv.setText(item);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller reads the chosen string from the "data" extra;
                // overridePendingTransition comes after finish so the closing uses the backward
                // animation.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("data", item));
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_backward_enter, R.anim.activity_backward_exit);
            }
        });

    }
}
