/*
 * Binds service order rows showing bill id, goods name, bonus with 积分, a consumed flag and the
 * formatted purchase time.
 */
package com.elviren.bean.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.utils.DateUtils;

import java.util.List;

public class ServiceOrderAdapter extends BaseQuickAdapter<ShoppingCartEntites.DataBean, BaseViewHolder> {
    public ServiceOrderAdapter(int layoutResId, List<ShoppingCartEntites.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartEntites.DataBean item) {
        helper
                .setText(R.id.tv_BillId,item.getBillId())
                .setText(R.id.tv_OrderName,item.getGoodsName())
                .setText(R.id.tv_OrderPrice,item.getBonus()+"积分")
                .setText(R.id.tv_OrderStatus,item.getBillStatus().equals("100")?"未消费":"已消费")
                .setText(R.id.tv_OrderTime,"购买时间:"+ DateUtils.formatTimestamp(item.getAddTime()))
        ;

    }
}
