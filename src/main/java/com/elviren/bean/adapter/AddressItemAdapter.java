/*
 * Binds saved receiver addresses into a list, masks each phone number, and routes taps through the
 * hosting Activity. The edit icon opens AddAddressAty in edit mode with the address attached, for
 * a result under request code 1. When source is "order", tapping a whole row returns that address
 * to the caller with RESULT_OK under the "data" extra and closes the Activity.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.AddressEntities;
import com.elviren.bean.ui.center.AddAddressAty;

import java.util.List;

public class AddressItemAdapter extends BaseQuickAdapter<AddressEntities.DataBean, BaseViewHolder> {

    Activity activity;
    String source;

    public AddressItemAdapter(Activity activity, int layoutResId, List<AddressEntities.DataBean> data, String source) {
        super(layoutResId, data);
        this.activity = activity;
        this.source = source;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressEntities.DataBean item) {
        helper.setText(R.id.tv_addressItem_Name, item.getReceiverName());
        String mobile = item.getPhone();
        // Keeps the first three characters and everything from index 7 on; for 13812345678 this
        // shows 138****5678. A number shorter than seven characters makes substring throw.
        helper.setText(R.id.tv_addressItem_Number, mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
        helper.setText(R.id.tv_addressItem_Address, item.getArea());
        helper.setText(R.id.tv_addressItem_Particular, item.getAddress());

        helper.getView(R.id.iv_addressItem_Edit).setOnClickListener(view -> startEditAddress(item, view));

        // With any other source, rows have no click action and only the edit icon responds.
        if (source.equals("order")) {
            helper.itemView.setOnClickListener(view -> finishWithAddress(item, view));
        }
    }

    private void startEditAddress(AddressEntities.DataBean dataBean, View view) {
        activity.startActivityForResult(
                new Intent(activity, AddAddressAty.class)
                        .putExtra("type", "edit")
                        .putExtra("addrBean", dataBean), 1
        );
        activity.overridePendingTransition(R.anim.activity_forward_enter, R.anim.activity_forward_exit);

    }

    private void finishWithAddress(AddressEntities.DataBean dataBean, View view) {
        activity.setResult(activity.RESULT_OK, new Intent().putExtra("data", dataBean));
        activity.finish();
        activity.overridePendingTransition(R.anim.activity_backward_enter, R.anim.activity_backward_exit);
    }
}
