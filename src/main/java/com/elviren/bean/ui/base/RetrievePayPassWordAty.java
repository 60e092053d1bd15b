/*
 * Lets a user reset the payment password with a phone number and an SMS code. Tapping the code
 * view checks the phone format, records it, disables the view, starts a countdown on the
 * activity's Handler and calls presenter.sendCode, whose code arrives in onCodeReceived. Tapping
 * retrieve calls resetPassword with the newpaypassword endpoint, but only after checking on the
 * device for empty fields, the recorded phone and the received code. On success it sets RESULT_OK
 * for its caller and then calls finishWithAnim.
 */
package com.elviren.bean.ui.base;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.CodeSendCallbacks;
import com.elviren.bean.presenter.RequestPresenter;
import com.elviren.bean.entities.CodeEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.utils.AppConstants;

public class RetrievePayPassWordAty extends BaseActivity implements CodeSendCallbacks.CodeSendCallback<Result> {

    @BindView(R.id.et_Phone)
    EditText mPhone;
    @BindView(R.id.et_PassWord)
    EditText mPassWord;
    @BindView(R.id.btn_retrieve)
    Button btn_retrieve;
    @BindView(R.id.tv_Code)
    TextView mCode;
    @BindView(R.id.et_Register_Verification)
    EditText mVerification;
    private String lastPhone;
    RequestPresenter<Result> presenter;
    /**
     * "-1" means no code has arrived yet, and clickRetrieve refuses to submit while it holds, even
     * when the user typed "-1".
     */
    String verificationCode = "-1";
    int countdown = 120;
    boolean countdownFinished;
    /**
     * Each message shows the seconds left and posts the next tick after one second. With countdown
     * at 120, the view shows 120 down to 1. The message that finds 0, about 120 seconds in,
     * re-enables the view, restores 120 and sets countdownFinished, which stops the reposting.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countdown == 0) {//计时为0为结束状态，重新计时
                mCode.setEnabled(true);
                mCode.setText("获取验证码");
                countdown = 120;//重新计时
                countdownFinished = true;
            } else {
                mCode.setText((countdown--) + "秒后重试");
            }
            if (!countdownFinished)
                handler.postDelayed(timerThread, 1000);
        }
    };
    /**
     * This is used only as a Runnable posted to handler, so its run happens on the handler's
     * thread and the Thread itself is never started.
     */
    Thread timerThread = new Thread(RetrievePayPassWordTimerRunnable.create(this));

    @Override
    public int getLayoutId() {
        // The login-password retrieval layout is reused here, and initViews relabels its button.
        return R.layout.aty_retrieve_password;
    }

    @Override
    public void initViews() {
        setupToolbar("找回支付密码",true,true).showBackButton();
        btn_retrieve.setText("找回支付密码");

    }

    @Override
    public void initData() {
        super.initData();
        presenter = new RequestPresenter<>(this, this);
    }

    @OnClick(R.id.btn_retrieve)
    public void clickRetrieve() {
        if (mPassWord.getText().toString().equals("") || mPhone.getText().toString().equals("")) {
            Toast.makeText(this, "请将数据补充完整", Toast.LENGTH_SHORT).show();
        } else {
            // A null lastPhone means no code was requested, and a different value means the phone
            // field was edited after the request.
            if (lastPhone == null || !lastPhone.equals(mPhone.getText().toString())) {
                Toast.makeText(this, "手机号错误", Toast.LENGTH_SHORT).show();
            } else {
                if (mVerification.getText().toString().equals("") || !mVerification.getText().toString().equals(verificationCode) || verificationCode.equals("-1")) {
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.resetPassword(AppConstants.apiBaseUrl + "newpaypassword", mPhone.getText().toString(), mPassWord.getText().toString(), mVerification.getText().toString());
                }
            }
        }
    }

    @Override
    public void onSuccess(Result result) {
        // The result is set before finishing so that an activity that started this one for a
        // result receives RESULT_OK.
        setResult(RESULT_OK);
        finishWithAnim();
    }

    final void tickCountdown(){
        handler.sendEmptyMessage(0x111);
    }

    @OnClick(R.id.tv_Code)
    public void clickCode() {
        if (!isValidPhone(mPhone.getText().toString())) {
            Toast.makeText(this, "请正确输入手机号", Toast.LENGTH_SHORT).show();
        } else {//获取验证码
            mCode.setEnabled(false);
            lastPhone = mPhone.getText().toString();
            countdownFinished = false;
            handler.post(timerThread);
            presenter.sendCode(AppConstants.apiBaseUrl + "getmessage", lastPhone);
        }
    }
    //验证手机号码
    private boolean isValidPhone(String mobiles) {
        // The whole string must match: a 1, then 3, 5, 8 or 7, then nine digits, for 11 characters
        // in total. For example, "15912345678" passes and "1591234567a" fails.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("[1][3587]\\d{9}");

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag before removing callbacks keeps a tick message that is already queued
        // from posting the runnable again.
        countdownFinished = true;
        handler.removeCallbacks(timerThread);
    }

    @Override
    public void onCodeReceived(CodeEntities result) {
        verificationCode = result.getData();
    }
}
