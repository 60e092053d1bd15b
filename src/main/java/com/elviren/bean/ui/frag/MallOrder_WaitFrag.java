package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Tab "待收货" of MallOrderAty: type "2", the orders not yet received (statuses 1 to 3).
 */
public class MallOrder_WaitFrag extends MallOrder_AllFrag {

    public MallOrder_WaitFrag() {
        type = "2";
    }

    @Override
    View.OnClickListener emptyClick() {
        return WaitOrderClickListener.create(this);
    }

    void onEmptyClick(View view) {
        loadOrders(view);
    }
}
