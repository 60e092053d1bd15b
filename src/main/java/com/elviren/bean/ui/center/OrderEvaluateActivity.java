/*
 * Lets the user rate an order with three rating bars and a comment. The bars and comment start
 * from the scores and text stored on the first item of the "data" list. clickCommit sends the
 * ratings through the presenter only when all three are nonzero. onSuccess then copies them into
 * every item and returns the list to the caller with RESULT_OK.
 */
package com.elviren.bean.ui.center;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.ToggleCallbacks;
import com.elviren.bean.entities.OrderEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.presenter.OrderEvaluatePresenter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;

public class OrderEvaluateActivity extends BaseActivity implements ToggleCallbacks.ToggleCallback<Result> {
    @BindView(R.id.rb_Operation) RatingBar mOperation;
    @BindView(R.id.rb_Punctuality) RatingBar mPunctuality;
    @BindView(R.id.rb_Service) RatingBar mService;
    @BindView(R.id.et_Complain) EditText mComplain;
    OrderEvaluatePresenter<Result> presenter;
    InputMethodManager inputMethodManager;
    ArrayList<OrderEntities.DataBean> orderData;
    @Override
    public int getLayoutId() {
        return R.layout.aty_orderevaluate;
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new OrderEvaluatePresenter<>(this, this);
    }

    @Override
    public void initViews() {
        orderData = getIntent().getParcelableArrayListExtra("data");
        setupToolbar("订单评价",true,true).showBackButton();
        // Scores come from the first item only: score1 fills punctuality, score2 operation and
        // score3 service, the same order in which clickCommit sends them and onSuccess writes them
        // back.
        mPunctuality.setRating(orderData.get(0).getScore1());
        mOperation.setRating(orderData.get(0).getScore2());
        mService.setRating(orderData.get(0).getScore3());
        mComplain.setText(orderData.get(0).getContent());
    }

    @OnClick(R.id.ll_Complain)
    public void Complain() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so
        // tapping the area again closes it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick(R.id.btn_commit)
    public void clickCommit(){
        if (mPunctuality.getRating() != 0 && mOperation.getRating() != 0 && mService.getRating() != 0) {
            presenter.submitOrderEvaluation(AppConstants.apiBaseUrl+"addevaluate",
                    orderData.get(0).getBillId(),"1",mPunctuality.getRating()+"",mOperation.getRating()+""
                    ,mService.getRating()+"","0",mComplain.getText().toString());
        } else {
            Toast.makeText(this, "评价最少一颗心", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(Result result) {
        // The int cast truncates, so a rating of 3.5 is stored as 3.
        for (int i = 0; i < orderData.size(); i++) {
            orderData.get(i).setScore1((int) mPunctuality.getRating());
            orderData.get(i).setScore2((int) mOperation.getRating());
            orderData.get(i).setScore3((int) mService.getRating());
            orderData.get(i).setContent(mComplain.getText().toString());
        }
        setResult(RESULT_OK,new Intent().putParcelableArrayListExtra("data",orderData));
        finishWithAnim();
    }
}
