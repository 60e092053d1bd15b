/*
 * Lets the user replace a phone number after confirming it with a verification code. clickCode
 * checks the number, locks it into lastPhone, starts a countdown on timerHandler and asks the
 * presenter for a code, which arrives in verifyCode through onSuccess(CodeEntities). clickModify
 * submits only when the field still equals lastPhone and the typed code equals verifyCode.
 * onSuccess(Result) then returns the number to the caller as the "value" extra. onDestroy sets
 * destroyed and removes pending ticks so the countdown chain ends.
 */
package com.elviren.bean.ui.center;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.CodeCallbacks;
import com.elviren.bean.entities.CodeEntities;
import com.elviren.bean.entities.Result;
import com.elviren.bean.presenter.CustomerPresenter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

public class ModifycationPass extends BaseActivity implements CodeCallbacks.CodeCallback<Result> {
    @BindView(R.id.et_Phone) EditText mPhone;
    @BindView(R.id.et_Register_Verification) EditText mVerification;
    @BindView(R.id.tv_Code) TextView mCode;
    /**
     * Indexed by modifyType to pick the field name sent with the change; for example type 2
     * selects "UserPhone". A modifyType above 8 would throw ArrayIndexOutOfBoundsException in
     * clickModify.
     */
    String[] modifyKeys = {"", "", "UserPhone", "UserName", "", "UserDistinct", "", "ChargeMan", "IdCard"};
    CustomerPresenter<Result> presenter;
    /**
     * "-1" means no code has arrived yet, and clickModify refuses to submit while it holds that
     * value.
     */
    String verifyCode = "-1";
    boolean destroyed;
    /**
     * Seconds left before tv_Code is enabled again; reset to 120 once it reaches zero.
     */
    int countdown = 120;
    int modifyType;
    private String lastPhone;

    @Override
    public int getLayoutId() {
        return R.layout.aty_modifycation_pass;
    }

    @Override
    public void initViews() {
        setupToolbar("修改手机号",true,true).showBackButton();
        mPhone.setText(getIntent().getStringExtra("phone"));
        modifyType = getIntent().getIntExtra("modify", 0);
    }

    @Override
    public void initData() {
        // 初始化 Presenter 实例
        super.initData();
        presenter = new CustomerPresenter<>(this, this);
    }

    @OnClick(R.id.btn_Modify)
    public void clickModify() {
        if (mPhone.getText().toString().equals("")) {
            Toast.makeText(this, "请将数据补充完整", Toast.LENGTH_SHORT).show();
        } else {
            // Comparing with lastPhone rejects a number edited after the code was requested, so a
            // code is only accepted for the number it was sent to.
            if (lastPhone != null && lastPhone.equals(mPhone.getText().toString())) {
                if (!mVerification.getText().toString().equals("")
                        && mVerification.getText().toString().equals(verifyCode) && !verifyCode.equals("-1")) {
                    presenter.modifyCustomer(AppConstants.apiBaseUrl + "modifymessage",
                            AppConstants.custId, modifyType + "",
                            modifyKeys[modifyType], mPhone.getText().toString(), "VerifyCode", mVerification.getText().toString());
                } else {
                    Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "手机号错误", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSuccess(Result result) {
        setResult(RESULT_OK, new Intent().putExtra("value", mPhone.getText().toString()));
        finishWithAnim();
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the activity. Each
     * message shows the current count and then decrements it: the first shows 120, and the message
     * after the one showing 1 sees 0, re-enables the button, resets the count and returns without
     * reposting.
     */
    Handler timerHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(countdown == 0){
                mCode.setEnabled(true);
                mCode.setText("获取验证码");
                countdown = 120;
                return;
            }else {
                mCode.setText(countdown--+"秒后重试");
            }
            // Once onDestroy has set destroyed, no further tick is scheduled.
            if (!destroyed){
                timerHandler.postDelayed(countdownThread,1000);
            }
        }
    };
    Thread countdownThread = new Thread(PassModifyRunnable.create(this));
    /**
     * handleMessage does not inspect the message code, so any message runs one tick.
     */
    final void sendTick(){
        timerHandler.sendEmptyMessage(273);
    }

    @OnClick(R.id.tv_Code)
    public void clickCode() {
        if (!isValidPhone(mPhone.getText().toString())) {
            Toast.makeText(this, "请正确输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            mCode.setEnabled(false);
            lastPhone = mPhone.getText().toString();
            timerHandler.post(countdownThread);
            presenter.sendVerifyCode(AppConstants.apiBaseUrl + "getmessage", lastPhone);
        }
    }

    private boolean isValidPhone(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }else {
            // Requires exactly 11 digits: a 1, then 3, 5, 8 or 7, then nine more digits;
            // "13912345678" passes and "12912345678" fails.
            return phoneNumber.matches("[1][3587]\\d{9}");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        timerHandler.removeCallbacks(countdownThread);
    }

    @Override
    public void onSuccess(CodeEntities codeEntities) {
        verifyCode = codeEntities.getData();
    }

}
