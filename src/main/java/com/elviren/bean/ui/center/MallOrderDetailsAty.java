/*
 * Shows the details of a single mall order that arrives as a Parcelable intent extra. A toolbar
 * action opens a popup menu for cancelling, evaluating or confirming receipt of the order. Cancel
 * and confirm go through the presenter, and either success ends the screen with RESULT_OK.
 */
package com.elviren.bean.ui.center;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.callback.NoticeCallbacks;
import com.elviren.bean.presenter.BillPresenter;
import com.elviren.bean.entities.MallOrderEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.DateUtils;
import com.elviren.bean.widegt.PopWindow;

public class MallOrderDetailsAty extends BaseActivity implements NoticeCallbacks.NoticeCallback<Result> {

    @BindView(R.id.tv_BillId)
    TextView mBillId;
    @BindView(R.id.tv_Name)
    TextView mName;
    @BindView(R.id.tv_Spec)
    TextView mSpec;
    @BindView(R.id.tv_Num)
    TextView mNum;
    @BindView(R.id.tv_Bonus)
    TextView mBonus;
    @BindView(R.id.tv_State)
    TextView mState;
    @BindView(R.id.tv_Address)
    TextView mAddress;
    @BindView(R.id.tv_AddressId)
    TextView mAddressId;
    @BindView(R.id.tv_Time)
    TextView mTime;
    /**
     * Read from the "data" extra in initViews; every field display and every menu action reads
     * from it.
     */
    MallOrderEntities.DataBean bill;
    BillPresenter<Result> presenter;
    private PopWindow popupWindow;
    /**
     * Screen width in pixels; it is used to place the popup near the right edge.
     */
    int screenWidth;

    @Override
    public int getLayoutId() {
        return R.layout.aty_mall_order_details;
    }

    @Override
    public void initViews() {
        setupToolbar("订单详情", true, true).showBackButton().setRightText("操作");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        bill = getIntent().getParcelableExtra("data");
        mBillId.setText(bill.getBillId());
        mName.setText(bill.getGoodsName());
        mSpec.setText(bill.getSpec() + "  " + bill.getPatterns());
        mNum.setText(bill.getObjNum());
        mBonus.setText(bill.getTotalBonus());
        // The express line is filled only when both company and number are present; otherwise the
        // layout's text is left in place.
        if (bill.getExpressCorp() != null && bill.getExpressNo() != null) {
            mAddressId.setText(bill.getExpressCorp() + " " + bill.getExpressNo());
        }
        // The status arrives as a string. Values below 8 index the text table, so for example "3"
        // shows paymentStatusTexts[3]. Values of 8 or more leave the layout's text unchanged.
        if (Integer.parseInt(bill.getBillStatus()) < 8) {
            mState.setText(AppConstants.paymentStatusTexts[Integer.parseInt(bill.getBillStatus())]);
        }
        mAddress.setText(bill.getAddrStr());
        mTime.setText(DateUtils.formatTimestamp(bill.getAddTime()));
    }

    /**
     * The presenter is created only here, so the popup actions that call it depend on this having
     * run.
     */
    @Override
    public void initData() {
        super.initData();
        presenter = new BillPresenter<>(this, this);
    }

    /**
     * The popup's x offset is screenWidth minus the menu's measured width minus 20. For example,
     * with 1080 and 300 the offset is 760, and y is -10 to pull the menu up slightly.
     */
    @Override
    public void onRightTextClicked(TextView rightText) {
        super.onRightTextClicked(rightText);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        bindPopMenuClicks(contentView);
        popupWindow = new PopWindow.Builder(this)
                .setContentView(contentView)
                .create()
                .showAsDropDown(toolbar, screenWidth - contentView.getMeasuredWidth() - 20, -10);
    }

    private void bindPopMenuClicks(View contentView) {
        // One listener serves all the menu rows, and onPopMenuItemClick chooses the action by view
        // id.
        View.OnClickListener onClickListener = v -> onPopMenuItemClick(v);
        contentView.findViewById(R.id.tv_Cancel).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_Evaluate).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_Confirm_Receiving).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.tv_Refund).setOnClickListener(onClickListener);
    }

    private void onPopMenuItemClick(View v) {
        // The popup is dismissed first, so it closes whichever row was tapped.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        switch (v.getId()) {
            case R.id.tv_Cancel:
                // Cancel sends both the goods bill id and the customer id, while confirm sends
                // only the goods bill id.
                presenter.cancelMallOrder(AppConstants.apiBaseUrl + "cancelmallorder", bill.getGoodsBillId(), bill.getCustId());
                break;
            case R.id.tv_Evaluate:
                launchActivity(MallOrderEvaluateAty.class);
                break;
            case R.id.tv_Confirm_Receiving:
                presenter.confirmMallOrder(AppConstants.apiBaseUrl+"confirmmallorder",bill.getGoodsBillId());
                break;
            default:
                break;
        }
    }

    /**
     * Both cancel and confirm report through this single callback, so either success sets
     * RESULT_OK and closes the screen.
     */
    @Override
    public void onSuccess(Result data) {
        setResult(RESULT_OK);
        finishWithAnim();
    }
}
