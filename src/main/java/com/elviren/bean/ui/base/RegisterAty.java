/*
 * Registration screen that requests an SMS code, runs a resend countdown and registers the
 * account. clickCode validates the phone, remembers it, starts the countdown and asks the
 * presenter to send a code; the code's value arrives in onSuccess(CodeEntities). clickRegister
 * only calls the presenter when the fields are filled, the phone still matches the one the code
 * was sent to, and the typed code equals the received one. On success, the phone and password are
 * returned as result extras so the caller can log in with them.
 */
package com.elviren.bean.ui.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.CodeCheckCallbacks;
import com.elviren.bean.entities.CodeEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.presenter.RegisterPresenter;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.utils.AppConstants;

public class RegisterAty extends BaseActivity implements CodeCheckCallbacks.CodeCheckCallback<Result> {

    @BindView(R.id.et_Phone)
    EditText mPhone;
    @BindView(R.id.tv_Code)
    TextView mCode;
    @BindView(R.id.et_PassWord)
    EditText mPassWord;
    @BindView(R.id.btn_Register)
    Button btn_Register;
    @BindView(R.id.cb_agreement)
    CheckBox mCb;
    @BindView(R.id.et_Register_Verification)
    EditText mVerification;

    RegisterPresenter<Result> registerPresenter;
    /**
     * Phone number the last code was requested for; it stays null until clickCode passes
     * validation.
     */
    private String phone;
    /**
     * Sentinel meaning no code has arrived yet. clickRegister rejects the input while it still
     * holds -1.
     */
    String expectedCode = "-1";
    int countdownSeconds = 120;
    boolean timerStopped;
    /**
     * Created with the no-argument constructor on the thread that builds the activity, so ticks
     * run on that thread's looper and can update views. It ignores the message code, so every
     * message counts as one tick.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The post-decrement shows the value before lowering it, so the text runs 120, 119 …
            // 1. At 0 the button is re-enabled, the counter is reset to 120 and the loop stops.
            if (countdownSeconds == 0) {
                mCode.setEnabled(true);
                mCode.setText("获取验证码");
                countdownSeconds = 120;
                timerStopped = true;
            } else {
                mCode.setText(countdownSeconds-- + "秒后重试");
            }
            // Each tick re-posts the runnable one second later, and the runnable sends the next
            // message. This gives a one-second loop until timerStopped is set.
            if (!timerStopped) {
                timerHandler.postDelayed(timerRunnable, 1000);
            }
        }
    };
    /**
     * Used only as a Runnable posted to the handler; it is never started as a separate thread.
     */
    Thread timerRunnable = new Thread(() -> tickCountdown());

    @Override
    public int getLayoutId() {
        return R.layout.aty_register;
    }

    @Override
    public void initViews() {
        setupToolbar("快速注册", true, true).showBackButton();
    }

    @Override
    public void initData() {
        super.initData();
        registerPresenter = new RegisterPresenter<>(this, this);
    }

    @OnCheckedChanged(R.id.cb_agreement)
    public void clickChecked(CompoundButton button, boolean isChecked) {
        // The register button is only enabled while the agreement box is checked.
        if (isChecked) {
            btn_Register.setEnabled(true);
        } else {
            btn_Register.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_Register)
    public void clickRegister() {
        if (!mPassWord.getText().toString().equals("") && !mPhone.getText().toString().equals("")) {
            // Changing the phone after requesting a code makes this check fail, which keeps the
            // code tied to the number it was sent to.
            if (phone != null && phone.equals(mPhone.getText().toString())) {
                if (mVerification.getText().toString().equals("") || !mVerification.getText().toString().equals(expectedCode) || expectedCode.equals("-1")) {
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                } else {
                    registerPresenter.register(AppConstants.apiBaseUrl + "register", mPhone.getText().toString(), mPassWord.getText().toString(), mVerification.getText().toString());
                }
            } else {
                Toast.makeText(this, "手机号错误", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请将数据补充完整", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.tv_Agreement)
    public void clickAgreement() {
        launchIntent(new Intent(this, WebAty.class).putExtra("title", "用户协议").putExtra("url", AppConstants.imageBaseUrl + "/webapp/cust.html").putExtra("share", "false"));
    }

    @Override
    public void onSuccess(Result result) {
        // The phone and pass extras let LoginAty log in straight after registering.
        setResult(RESULT_OK, new Intent().putExtra("phone", mPhone.getText().toString()).putExtra("pass", mPassWord.getText().toString()));
        finishWithAnim();
    }

    @Override
    public void onSuccess(CodeEntities codeEntities) {
        expectedCode = codeEntities.getData();
    }

    final void tickCountdown() {
        timerHandler.sendEmptyMessage(0x111);
    }

    @OnClick(R.id.tv_Code)
    public void clickCode() {
        if (!isValidPhone(mPhone.getText().toString())) {
            Toast.makeText(this, "请正确输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            mCode.setEnabled(false);
            phone = mPhone.getText().toString();
            timerStopped = false;
            timerHandler.post(timerRunnable);
            registerPresenter.sendCode(AppConstants.apiBaseUrl + "getmessage", phone);
        }
    }

    private boolean isValidPhone(String phone) {
        // Accepts exactly 11 digits: a 1, then 3, 5, 8 or 7, then nine more digits. For example,
        // 13812345678 passes and 12812345678 fails on the second digit.
        return TextUtils.isEmpty(phone) ? false : phone.matches("[1][3587]\\d{9}");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and drops any pending runnable, so no further tick is scheduled.
        timerStopped = true;
        timerHandler.removeCallbacks(timerRunnable);
    }
}
