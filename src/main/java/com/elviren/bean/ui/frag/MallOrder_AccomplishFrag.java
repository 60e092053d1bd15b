package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Tab "已完成" of MallOrderAty: type "7", the received and completed orders (statuses 5 and 7).
 */
public class MallOrder_AccomplishFrag extends MallOrder_AllFrag {

    public MallOrder_AccomplishFrag() {
        type = "7";
    }

    @Override
    View.OnClickListener emptyClick() {
        return AccomplishViewClickListener.create(this);
    }

    void onEmptyClick(View view) {
        loadOrders(view);
    }
}
