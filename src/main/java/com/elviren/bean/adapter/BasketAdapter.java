/*
 * Binds basket categories into rows showing name, image, unit, bonus and quantity, each with a
 * checkbox. Checking or unchecking a row writes the state into its item and then calls the
 * ChangeListener given through setListener. That listener must therefore be set before any user
 * toggles a box.
 */
package com.elviren.bean.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.callback2.ChangeListener;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.utils.AppConstants;

import java.util.List;

public class BasketAdapter extends BaseQuickAdapter<TwoClassifyEntities.DataBean, BaseViewHolder> {

    Context context;

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    ChangeListener listener;

    public BasketAdapter(Context context, int layoutResId, List<TwoClassifyEntities.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TwoClassifyEntities.DataBean item) {

        helper.setText(R.id.apt_basket_name, item.getCateName());
        // The image URL is AppConstants.imageBaseUrl with the item's image path appended.
        Glide.with(mContext).load(AppConstants.imageBaseUrl + item.getCateImage()).into(((ImageView) helper.getView(R.id.apt_basket_img)));
        // Shows the character "分", a slash, then the category unit.
        helper.setText(R.id.apt_basket_unit, "分/" + item.getCateUnit());
        helper.setText(R.id.apt_basket_bonus, item.getBonus());
        helper.setText(R.id.apt_basket_number, item.getNumber());
        helper.setText(R.id.apt_basket_number_unit, item.getCateUnit());
        CheckBox checkBox = helper.getView(R.id.apt_basket_cb);
        // A reused row still holds the listener of the item it showed before; it must not see the
        // new item's state.
        checkBox.setOnCheckedChangeListener(null);
        if (item.isChecked()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The listener is attached after setChecked, so binding a row never reports a change; only
        // user toggles reach onItemChecked.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(item, buttonView, isChecked));
    }

    private void onItemChecked(TwoClassifyEntities.DataBean dataBean, CompoundButton buttonView, boolean isChecked) {
        dataBean.setChecked(isChecked);
        listener.execute();
    }
}
