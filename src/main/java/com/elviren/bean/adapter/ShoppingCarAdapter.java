/*
 * Binds shopping cart rows and handles their edits: delete, minus, plus and check. Minus and plus
 * change the quantity TextView, then write the new count and the recomputed total bonus into the
 * bean. The check box copies its state into the bean. After each of these three edits
 * refreshCallback runs, so setRefreshCallback must be called before the first such tap. Delete
 * only sends the goods bill id to the delshoppingcart endpoint through cartPresenter.
 */
package com.elviren.bean.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elviren.bean.R;
import com.elviren.bean.callback2.ChangeListener;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.presenter.GoodsBillPresenter;
import com.elviren.bean.utils.AppConstants;

import java.util.List;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCartEntites.DataBean, BaseViewHolder> {
    GoodsBillPresenter<ShoppingCartEntites> cartPresenter;
    Activity activity;
    ChangeListener refreshCallback;

    public void setRefreshCallback(ChangeListener refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public ShoppingCarAdapter(Activity activity, GoodsBillPresenter<ShoppingCartEntites> cartPresenter, int layoutResId, List<ShoppingCartEntites.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
        this.cartPresenter = cartPresenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartEntites.DataBean item) {
        helper
                .setText(R.id.tv_GoodsName, item.getGoodsName())
                .setText(R.id.tv_num, item.getObjNum())
                .setText(R.id.tv_GoodsPrice, item.getBonus() + "积分")
        ;
        // A non-empty spec is shown with the pattern after two spaces. A null or empty spec shows
        // 默认 (default) and leaves the pattern out.
        if (item.getSpec() != null && !item.getSpec().equals("")) {
            helper
                    .setText(R.id.tv_goodsSpec, item.getSpec() + "  " + item.getPatterns());
        } else {
            helper
                    .setText(R.id.tv_goodsSpec, "默认");
        }

        helper.getView(R.id.tv_Delete).setOnClickListener(DeleteGoodsClickListener.create(this,item));
        TextView tv_reduce=helper.getView(R.id.tv_reduce);
        TextView tv_Num=helper.getView(R.id.tv_num);
        TextView tv_add=helper.getView(R.id.tv_add);

        tv_reduce.setOnClickListener(ReduceCountClickListener.create(this,tv_Num,item));
        tv_add.setOnClickListener(AddCountClickListener.create(this,tv_Num,item));

        CheckBox cb = helper.getView(R.id.apt_ShoppingCart_cb);
        // Reset from the bean on every bind so a recycled row does not keep another item's checked
        // state.
        cb.setChecked(item.isChecked());
        cb.setOnClickListener(CheckedClickListener.create(this,item,cb));


    }

    private void deleteGoods(ShoppingCartEntites.DataBean item,View view) {
        // Only sends the request; it neither removes the row from the data nor calls
        // refreshCallback.
        cartPresenter.deleteGoodsBill(AppConstants.apiBaseUrl + "delshoppingcart", item.getGoodsBillId());
    }

    private void reduceCount(TextView num, ShoppingCartEntites.DataBean item,View view) {
        // The count never drops below 1; at 1 a toast is shown and nothing changes. The current
        // count is read from the TextView rather than the bean, so the view is the source of truth
        // here.
        if (Integer.parseInt(num.getText().toString())>1){
            num.setText(""+(Integer.parseInt(num.getText().toString())-1));
            item.setObjNum(num.getText().toString());
            // The total is the unit bonus times the new count; for example, bonus "30" at count 2
            // gives "60". Both values must parse as ints.
            item.setTotalBonus(""+Integer.parseInt(item.getBonus())*Integer.parseInt(num.getText().toString()));
            refreshCallback.execute();
        }else
            Toast.makeText(activity, "不能在减少了", Toast.LENGTH_SHORT).show();
    }

    private void addCount(TextView num, ShoppingCartEntites.DataBean item,View view) {
        // No upper limit is checked, so each tap raises the count by one.
        num.setText(""+(Integer.parseInt(num.getText().toString())+1));
        item.setObjNum(num.getText().toString());
        item.setTotalBonus(""+Integer.parseInt(item.getBonus())*Integer.parseInt(num.getText().toString()));
        refreshCallback.execute();
    }

    private void updateChecked(ShoppingCartEntites.DataBean item, CheckBox cb,View view) {
        // A CheckBox toggles itself before its click listener runs, so the state read here is
        // already the new one.
        item.setChecked(cb.isChecked());
        refreshCallback.execute();
    }

    // Entry points for the click listener classes in this package.
    static void onReduceClicked(ShoppingCarAdapter adapter, TextView num, ShoppingCartEntites.DataBean item, View view) {
        adapter.reduceCount(num, item, view);
    }

    static void onDeleteClicked(ShoppingCarAdapter adapter, ShoppingCartEntites.DataBean item, View view) {
        adapter.deleteGoods(item, view);
    }

    static void onCheckClicked(ShoppingCarAdapter adapter, ShoppingCartEntites.DataBean item, CheckBox cb, View view) {
        adapter.updateChecked(item, cb, view);
    }

    static void onAddClicked(ShoppingCarAdapter adapter, TextView num, ShoppingCartEntites.DataBean item, View view) {
        adapter.addCount(num, item, view);
    }

}
