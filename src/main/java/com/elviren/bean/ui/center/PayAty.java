/*
 * Lets the user pay points to a merchant. initData fetches the merchant by the "sid" intent extra,
 * and onSuccess(PayEntities) shows its name and keeps the entity, which the commit button needs
 * before it does anything. Commit opens a confirmation dialog naming the merchant and the amount,
 * and only its confirm button sends the payment. onSuccess(Result) then closes the screen.
 */
package com.elviren.bean.ui.center;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.ResultListCallbacks;
import com.elviren.bean.presenter.PayPresenter;
import com.elviren.bean.entities.PayEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.bralenor.matecommon.commondialog.CommonDialogBuilder;

public class PayAty extends BaseActivity implements ResultListCallbacks.ResultListCallback<PayEntities>
{


    @BindView(R.id.tv_ShopName)
    TextView mShopName;
    @BindView(R.id.et_money)
    EditText mMoney;
    @BindView(R.id.et_Pay)
    EditText mPay;

    /**
     * Receives this activity, which implements the callback whose onSuccess overloads handle the
     * merchant-detail reply and the payment reply.
     */
    PayPresenter<PayEntities> presenter;

    PayEntities payEntities;

    @Override
    public int getLayoutId()
    {
        return R.layout.aty_pay;
    }

    @Override
    public void initViews()
    {
        setupToolbar("支付", true, true);
    }

    @Override
    public void initData()
    {
        super.initData();
        presenter = new PayPresenter<>(this, this);
        // payEntities stays null until onSuccess(PayEntities) fires; until then clickCommit does
        // nothing.
        presenter.getPayDetail(AppConstants.apiBaseUrl + "getmerchant", getIntent().getStringExtra("sid"));
    }

    @OnClick(R.id.btn_commit)
    public void clickCommit()
    {
        if (payEntities == null)
        {
            return;
        }
        new CommonDialogBuilder(this).builder().setMessage("即将向 " + payEntities.getData().getEmpName() + " 支付 " + mMoney.getText().toString() + " 积分")
                .setPositiveButton("确认", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Both text fields are sent as the raw text typed. The merchant's pId is
                        // turned into a string by concatenation.
                        presenter.payAtStore(AppConstants.apiBaseUrl + "clientaddconsumption", AppConstants.custId, mMoney.getText()
                                .toString(), mPay.getText().toString(), payEntities.getData().getEmpName(), payEntities.getData().getPId() + "");
                    }
                }).setNegativeButton("取消", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                    }
                }).show();
    }

    /**
     * Bound to taps on the shop name, but it does nothing.
     */
    @OnClick(R.id.tv_ShopName)
    public void clickName()
    {

    }

    @Override
    public void onSuccess(PayEntities result)
    {
        mShopName.setText(result.getData().getEmpName());
        // Storing the entity is what enables clickCommit; the dialog text and the payment call
        // later read the same data object.
        payEntities = result;
    }

    @Override
    public void onSuccess(Result result)
    {
        // Called with the payment reply; closes the screen with the base class's exit animation.
        finishWithAnim();
    }

}
