/*
 * Shows and submits a rating with a comment for one order. The "OrderId" extra drives both the
 * first load of any existing evaluation and the submit, and "SellerSid" is sent with the submit.
 * The loaded result fills evaluationId, the rating and the comment, and the submit sends
 * evaluationId along with them, so the id stays 0 if no evaluation was loaded. A successful submit
 * arrives in the Result overload of onSuccess, which returns RESULT_OK and closes the screen.
 */
package com.elviren.bean.ui.center;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.ResultCallbacks;
import com.elviren.bean.presenter.GoodsBillEvaluatePresenter;
import com.elviren.bean.entities.GoodsBillEvaluateEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

public class GoodsBillEvaluateActivity extends BaseActivity implements ResultCallbacks.ResultCallback<GoodsBillEvaluateEntities> {

    @BindView(R.id.rb_score)
    RatingBar mScore;
    @BindView(R.id.et_Complain)
    EditText mComplain;

    /**
     * Stays 0 until a loaded evaluation supplies its id; it is sent as text, for example "0".
     */
    int evaluationId = 0;
    InputMethodManager inputMethodManager;
    GoodsBillEvaluatePresenter<GoodsBillEvaluateEntities> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.aty_goodsbillevaluate;
    }

    @Override
    public void initViews() {
        setupToolbar("评价", true, true).showBackButton();
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new GoodsBillEvaluatePresenter<>(this, this);
        presenter.loadGoodsBillEvaluate(AppConstants.apiBaseUrl + "getGoodsBillEvaluate/" + getIntent().getStringExtra("OrderId"));

    }

    @OnClick(R.id.ll_Complain)
    public void Complain() {
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard rather than focusing the comment field, so tapping the row
        // again hides the keyboard.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // evaluate the order
    @OnClick(R.id.btn_commit)
    public void clickCommit() {
        // A rating of 0 blocks the submit first, and an empty comment blocks it next. The rating
        // is sent as float text, so 3.0 becomes "3.0".
        if (mScore.getRating() == 0) {

            Toast.makeText(this, "评价最少一颗心", Toast.LENGTH_SHORT).show();
        } else if (mComplain.getText().toString().length() <= 0) {

            Toast.makeText(this, "请填写评语", Toast.LENGTH_SHORT).show();
        } else {

            presenter.submitGoodsBillEvaluation(
                    AppConstants.apiBaseUrl + "addGoodsBillEvaluate",
                    evaluationId + "",getIntent().getStringExtra("OrderId"),
                    getIntent().getStringExtra("SellerSid"),
                    mScore.getRating() + "", mComplain.getText().toString());
        }
    }

    @Override
    public void onSuccess(GoodsBillEvaluateEntities entities) {
        // Fills the evaluation id, score and comment from the loaded evaluation, so an earlier
        // evaluation shows on open.
        evaluationId = entities.getData().getSId();
        mScore.setRating(entities.getData().getScore());
        mComplain.setText(entities.getData().getContent());
    }

    @Override
    public void onSuccess(Result result) {
        setResult(RESULT_OK);
        finishWithAnim();
    }
}
