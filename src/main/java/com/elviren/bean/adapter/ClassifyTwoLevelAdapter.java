/*
 * Binds second-level categories into rows with image, name, bonus, a quantity stepper and a
 * checkbox. The minus and plus controls parse the shown number, change it by one and write the new
 * text back into the item. A checkbox tap stores its state in the item and unchecks every other
 * checked item, redrawing those rows, so a tap leaves at most that row checked. beans mirrors the
 * adapter's data and is kept in step by the setNewData override, because the single-selection loop
 * walks it.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.ui.ClassifyDetailsAty;
import com.elviren.bean.utils.AppConstants;

import java.util.List;

public class ClassifyTwoLevelAdapter extends BaseQuickAdapter<TwoClassifyEntities.DataBean, BaseViewHolder> {

    List<TwoClassifyEntities.DataBean> beans;

    private Activity activity;
    private String categoryName;

    public ClassifyTwoLevelAdapter(Activity activity, int layoutResId, List<TwoClassifyEntities.DataBean> data, String categoryName) {
        super(layoutResId, data);
        beans = data;
        this.activity = activity;
        this.categoryName = categoryName;
    }

    @Override
    public void setNewData(List<TwoClassifyEntities.DataBean> data) {
        this.beans = data;
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TwoClassifyEntities.DataBean item) {
        helper.setText(R.id.apt_two_classify_name, item.getCateName());
        Glide.with(mContext).load(AppConstants.imageBaseUrl + item.getCateImage()).into(((ImageView) helper.getView(R.id.apt_two_classify_img)));
        // Example: bonus 5 and unit kg show as "5分/kg".
        helper.setText(R.id.apt_two_classify_bonus, item.getBonus() + "分" + "/" + item.getCateUnit());
        helper.setText(R.id.tv_num, item.getNumber());
        // Tapping the item's image or name opens its details; categoryName is passed on as "name".
        View.OnClickListener openDetails = v -> activity.startActivity(new Intent(activity, ClassifyDetailsAty.class).putExtra("data", item).putExtra("name", categoryName));
        helper.getView(R.id.apt_two_classify_img).setOnClickListener(openDetails);
        helper.getView(R.id.apt_two_classify_name).setOnClickListener(openDetails);
        TextView mDecrease = helper.getView(R.id.tv_reduce);
        TextView mNum = helper.getView(R.id.tv_num);
        TextView mIncrease = helper.getView(R.id.tv_add);

        mDecrease.setOnClickListener(v -> decrementNumber(mNum, item, v));
        mIncrease.setOnClickListener(v -> incrementNumber(mNum, item, v));

        CheckBox cb = helper.getView(R.id.apt_basket_cb);
        cb.setTag(helper.getLayoutPosition());
        // No listener reset is needed before setChecked, because the box reacts through a click
        // listener, which setChecked does not trigger.
        cb.setChecked(item.isChecked());
        cb.setOnClickListener(v -> onCheckClick(item, cb, helper, v));
    }

    final void decrementNumber(TextView numTextView, TwoClassifyEntities.DataBean dataBean, View view) {
        // This parses the row's shown text, so the view must hold a plain integer; non-numeric
        // text makes parseInt throw.
        int totalNum = Integer.parseInt(numTextView.getText().toString());
        // At zero the count stays put and a toast says it cannot be lowered further. Example: 1
        // becomes 0, and the next tap only shows the toast.
        if (totalNum > 0) {
            totalNum--;
            numTextView.setText("" + totalNum);
            dataBean.setNumber(numTextView.getText().toString());
        } else {
            Toast.makeText(activity, "不能在减少了", Toast.LENGTH_SHORT).show();
        }
    }

    private static void incrementNumber(TextView numTextView, TwoClassifyEntities.DataBean dataBean, View view) {
        int totalNum = Integer.parseInt(numTextView.getText().toString());
        // There is no upper bound; each tap adds one.
        totalNum++;
        numTextView.setText("" + totalNum);
        dataBean.setNumber(numTextView.getText().toString());
    }

    final void onCheckClick(TwoClassifyEntities.DataBean dataBean, CheckBox checkBox, BaseViewHolder helper, View view) {
        dataBean.setChecked(checkBox.isChecked());

        for (int i = 0; i < beans.size(); i++) {
            // The tapped row is skipped by its layout position, so indexes in beans must match
            // adapter positions.
            if (i != helper.getLayoutPosition()) {
                if (beans.get(i).isChecked()) {
                    beans.get(i).setChecked(false);
                    // Only rows whose state actually changed are redrawn.
                    notifyItemChanged(i);
                }
            }
        }
    }
}
