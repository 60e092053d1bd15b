/*
 * Binds each shopping cart entry of an order as one row. The row shows the goods name, the unit
 * bonus followed by 积分, and the quantity. Values are shown as the strings the bean holds, with no
 * parsing or formatting.
 */
package com.elviren.bean.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.ShoppingCartEntites;

import java.util.List;

public class OrderGoodsAdapter extends BaseQuickAdapter<ShoppingCartEntites.DataBean, BaseViewHolder> {

    public OrderGoodsAdapter(int layoutResId, List<ShoppingCartEntites.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartEntites.DataBean item) {
        helper
                .setText(R.id.tv_GoodsName,item.getGoodsName())
                .setText(R.id.tv_GoodsPrice,item.getBonus()+"积分")
                .setText(R.id.tv_GoodsNum,item.getObjNum())
        ;

    }
}
