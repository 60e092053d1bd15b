/*
 * Confirms an order for the cart items passed in through the "data" extra. It lists them with
 * their summed bonus, lets the user pick a delivery address from AddressListAty under request code
 * 1, and submits the items to the "goodspay" endpoint through CartPresenter. The presenter reports
 * back through onSuccess, which shows a dialog that can't be dismissed; confirming it returns
 * RESULT_OK to the caller and closes the screen. initViews must read the items before
 * calculateTotalBonus and the adapter use them.
 */
package com.elviren.bean.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.RefreshCallbacks;
import com.elviren.bean.adapter.OrderGoodsAdapter;
import com.elviren.bean.presenter.CartPresenter;
import com.elviren.bean.entities.AddressEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.ui.center.AddressListAty;
import com.elviren.bean.utils.AppConstants;

import java.util.List;

public class OrderAffirmAty extends BaseActivity implements RefreshCallbacks.RefreshCallback<Result> {
    List<ShoppingCartEntites.DataBean> cartGoods;
    OrderGoodsAdapter goodsAdapter;
    @BindView(R.id.rv_GoodsItem)
    RecyclerView mRv;
    @BindView(R.id.tv_Address)
    TextView mAddress;
    @BindView(R.id.tv_AddrName)
    TextView mName;
    @BindView(R.id.tv_AddrPhone)
    TextView mPhone;
    @BindView(R.id.tv_Price)
    TextView mPrice;
    AddressEntities.DataBean selectedAddress;
    CartPresenter<Result> payPresenter;
    /**
     * Stays empty until an address is chosen; clickBuy compares it with "" to block submitting
     * without an address.
     */
    String addrId = "";

    @Override
    public int getLayoutId() {
        return R.layout.aty_order_affirm;
    }

    @Override
    public void initViews() {
        setupToolbar("填写订单", true, true).showBackButton();
        cartGoods = getIntent().getParcelableArrayListExtra("data");
        // 计算总计积分
        mPrice.setText(calculateTotalBonus());
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        goodsAdapter = new OrderGoodsAdapter(R.layout.apt_order_affirm, cartGoods);
        mRv.setAdapter(goodsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The activity is passed as both context and result callback, so the upload result arrives
        // in onSuccess.
        payPresenter = new CartPresenter<>(this, this);
    }

    @OnClick(R.id.ll_Address)
    public void clickAddress() {
        launchIntentForResult(new Intent(this, AddressListAty.class).putExtra("from", "order"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 从地址列表返回
                selectedAddress = data.getParcelableExtra("data");
                addrId = selectedAddress.getAddrId();
                mAddress.setText(selectedAddress.getArea() + " " + selectedAddress.getAddress());
                mName.setText(selectedAddress.getReceiverName());
                String tempPhone = selectedAddress.getPhone();
                // Masks the middle of the phone number, so "12345678901" becomes "123****8901";
                // the number needs at least seven characters or substring throws.
                tempPhone = tempPhone.substring(0, 3) + "****" + tempPhone.substring(7, tempPhone.length());
                mPhone.setText(tempPhone);
            }
        }
    }

    @Override
    public void onSuccess(Result result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("购买提示");
        // 不能点外部取消
        builder.setCancelable(false);
        builder.setMessage("购买商品成功");
        builder.setPositiveButton("确定", OrderDialogClickListener.create(this));
        builder.show();
    }

    /**
     * Reached from the success dialog's button through OrderDialogClickListener; RESULT_OK tells
     * ShoppingCartAty to close as well.
     */
    void onDialogConfirm(DialogInterface dialog, int which) {
        setResult(RESULT_OK);
        finishWithAnim();
    }

    @OnClick(R.id.tv_Buy)
    public void clickBuy() {
        if (addrId.equals("")) {
            Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
        } else {
            // Only the first item carries the customer id, while every item gets the address id;
            // get(0) needs a non-empty list, and ShoppingCartAty never launches this screen with
            // an empty selection.
            cartGoods.get(0).setCustId(AppConstants.custId);
            for (int i = 0; i < cartGoods.size(); i++) {
                cartGoods.get(i).setAddrId(addrId);
            }
            payPresenter.uploadCart(AppConstants.apiBaseUrl + "goodspay", cartGoods);
        }

    }

    /**
     * Sums each item's totalBonus as an int, so "30" and "20" give "50"; an empty list gives "0"
     * and a non-numeric value makes parseInt throw.
     */
    public String calculateTotalBonus() {
        int allBonus = 0;
        for (int i = 0; i < cartGoods.size(); i++) {
            allBonus += Integer.parseInt(cartGoods.get(i).getTotalBonus());
        }
        return allBonus + "";
    }
}
