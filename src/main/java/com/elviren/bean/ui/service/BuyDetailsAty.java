/*
 * Shows one purchasable service with its point price, lets the user pick a coupon in
 * DiscountCouponAty, and submits the purchase through DiscountPresenter. The item arrives as a
 * Parcelable under "data" and is read in initViews, so initViews must run before any click or
 * result handler that uses serviceItem. The price to charge is kept in points and recomputed from
 * the item's original bonus each time a coupon comes back. A successful submit shows a dialog that
 * can't be dismissed without confirming. Confirming sets RESULT_OK for the caller.
 */
package com.elviren.bean.ui.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.SimpleCallbacks;
import com.elviren.bean.presenter.DiscountPresenter;
import com.elviren.bean.entities.DiscountEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.entities.ServiceListEntities;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

/**
 * 购买详情
 */
public class BuyDetailsAty extends BaseActivity implements SimpleCallbacks.SimpleCallback<Result> {

    @BindView(R.id.tv_SName)
    TextView mSName;//商品名称
    @BindView(R.id.tv_SPrica)
    TextView mPrica;//商品价格
    @BindView(R.id.tv_DiscountCouponNum)
    TextView mDiscountCoupon;//优惠卷折扣
    @BindView(R.id.tv_RealPrice)
    TextView mRealPrice;//商品最终价格
    /**
     * -1 means no coupon chosen; the submit call then sends an empty coupon id instead of the
     * number.
     */
    int couponId = -1;
    DiscountEntities.DataBean selectedCoupon;
    DiscountPresenter<Result> payPresenter;
    ServiceListEntities.DataBean serviceItem;
    /**
     * Points actually charged: the item's bonus at start, or bonus minus the coupon's discount
     * after a coupon is picked.
     */
    int points;

    @Override
    public int getLayoutId() {
        return R.layout.aty_buy_details;
    }

    @Override
    public void initViews() {
        setupToolbar("便民服务", true, true).showBackButton();
        serviceItem = getIntent().getParcelableExtra("data");
        mSName.setText(serviceItem.getGoodsName());
        mPrica.setText(serviceItem.getBonus() + "积分");
        // Integer.parseInt throws NumberFormatException if the bonus text is not a plain integer.
        points = Integer.parseInt(serviceItem.getBonus());
        mRealPrice.setText(serviceItem.getBonus() + "积分");
    }

    @Override
    public void initData() {
        payPresenter = new DiscountPresenter<>(this, this);
    }

    @OnClick({R.id.ll_DiscountCoupon, R.id.btn_Commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_DiscountCoupon://启动优惠券选择页面
                // Request code 1 pairs with the check in onActivityResult; type 1 tells the coupon
                // screen to show only unused coupons of this item's category, passed as
                // DisClassId.
                launchIntentForResult(new Intent(this, DiscountCouponAty.class)
                        .putExtra("type", 1)
                        .putExtra("DisClassId", Integer.parseInt(serviceItem.getCate())), 1);
                break;
            case R.id.btn_Commit://提交购买
                // Sends customer id, the current points as text, the coupon id or "" and the goods
                // name; the result comes back through onSuccess.
                payPresenter.submitDiscount(AppConstants.apiBaseUrl + "severpay",
                        AppConstants.custId,
                        points + "",
                        couponId==-1?"":couponId + "",
                        serviceItem.getGoodsName());
                break;
        }
    }

    @Override
    public void onSuccess(Result data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("购买提示");
        builder.setMessage("购买服务成功");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", this::onPurchaseConfirmed);
        builder.show();
    }

    /**
     * Runs only from the dialog's positive button; RESULT_OK lets ServiceDetailsAty close itself
     * as well.
     */
    private void onPurchaseConfirmed(DialogInterface dialog, int which) {
        setResult(RESULT_OK);
        finishWithAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a non-OK code, so the earlier coupon and price stay as they
        // were.
        if (resultCode == RESULT_OK && requestCode == 1) {
            selectedCoupon = data.getParcelableExtra("data");
            mDiscountCoupon.setText(selectedCoupon.getDisPrice() + "积分");
            // 以原价为基准扣减，重复选择优惠券时不会叠加扣减
            points = Integer.parseInt(serviceItem.getBonus()) - Integer.parseInt(selectedCoupon.getDisPrice());
            mRealPrice.setText(points + "积分");
            // Stored after the price so that the next submit sends this coupon's id together with
            // the matching points.
            couponId = selectedCoupon.getDisId();
        }
    }
}
