/*
 * Binds one order detail row per bean, showing the item name, ordered and actual quantity, and
 * bonus and actual bonus.
 */
package com.elviren.bean.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.OrderEntities;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderEntities.DataBean, BaseViewHolder> {
    public OrderDetailAdapter(int layoutResId, List<OrderEntities.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntities.DataBean item) {
        helper.
                setText(R.id.tv_classify,item.getObjName())
                .setText(R.id.tv_num,item.getObjNum())
                .setText(R.id.tv_realityNum,item.getRealNum())
                .setText(R.id.tv_bonus,item.getBonus())
                .setText(R.id.tv_realityBonus,item.getRealBonus().equals("0")?"":item.getRealBonus())
        ;

    }
}
