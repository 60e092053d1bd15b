/*
 * Lets the user change a password through one form with three fields: the old value, the new value
 * and a confirmation. The "modify" extra picks the kind. Type 9 is a text password; any other
 * value is handled as a six-digit pay password, and that case also adds a right-hand toolbar
 * action that opens RetrievePayPassWordAty. initViews shapes the fields for the chosen kind and
 * initData creates the presenter. clickSubmit then checks the input and sends the old and new
 * values under field keys chosen by type. The screen closes when the presenter reports success, or
 * when the retrieve screen returns RESULT_OK.
 */
package com.elviren.bean.ui.center;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.entities.Result;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.ui.base.RetrievePayPassWordAty;
import com.elviren.bean.utils.AppConstants;

public class ModificationUserPass extends BaseActivity implements PlainCallbacks.PlainCallback<Result>{
    @BindView(R.id.et_info) EditText mEtInfo;
    @BindView(R.id.et_info2) EditText mEtInfo2;
    @BindView(R.id.et_info3) EditText mEtInfo3;
    @BindView(R.id.tv_info2) TextView mTvInfo2;
    @BindView(R.id.tv_info3) TextView mTvInfo3;
    @BindView(R.id.ll_info2) LinearLayout mllInfo2;
    @BindView(R.id.ll_info3) LinearLayout mllInfo3;
    /**
     * Created in initData; clickSubmit uses it, so it must exist before the submit button can be
     * pressed.
     */
    CategoryPresenter<Result> requestSender;
    /**
     * Read from the "modify" extra. Only 9 selects the text-password path; every other value takes
     * the pay-password path, including the default 0 when the extra is absent.
     */
    int modifyType;
    String oldKey;
    String newKey;
    @Override
    public int getLayoutId() {
        return R.layout.aty_upload_userinfo;
    }

    @Override
    public void initViews() {
        mllInfo2.setVisibility(View.VISIBLE);
        mTvInfo2.setVisibility(View.GONE);
        mllInfo3.setVisibility(View.VISIBLE);
        mTvInfo3.setVisibility(View.GONE);
        mEtInfo.setHint("请输入旧密码，如果没有直接输入新密码即可");
        mEtInfo2.setHint("请输入新密码");
        mEtInfo3.setHint("请确认新密码");
        // Masks the typed characters in all three fields for both kinds.
        mEtInfo.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEtInfo2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mEtInfo3.setTransformationMethod(PasswordTransformationMethod.getInstance());
        modifyType = getIntent().getIntExtra("modify",0);
        if (modifyType==9) {
            setupToolbar(getIntent().getStringExtra("title"), true, true).showBackButton();
            mEtInfo2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mEtInfo3.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        }else
        {
            setupToolbar(getIntent().getStringExtra("title"), true, true).showBackButton().setRightText("重置");
            // Pay-password branch: digits only, at most six per field. The length filter only caps
            // the input, so clickSubmit still checks that the new value has exactly six digits.
            mEtInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEtInfo2.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEtInfo3.setInputType(InputType.TYPE_CLASS_NUMBER);
            mEtInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mEtInfo2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            mEtInfo3.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        }
    }

    @Override
    public void initData() {
        super.initData();
        requestSender = new CategoryPresenter<>(this,this);
    }
    @OnClick(R.id.btn_Submit)
    public void clickSubmit()
    {
        //只有在支付密码才可以进行这个操作
        if (modifyType!=9&&mEtInfo2.getText().toString().length()!=6)
        {
            Toast.makeText(this,"支付密码必须是6位数字",Toast.LENGTH_SHORT).show();
        }else   if (!mEtInfo2.getText().toString().equals(mEtInfo3.getText().toString()))
        {
            Toast.makeText(this,"两次密码输入不一样",Toast.LENGTH_SHORT).show();
        }else
        {
            // These keys name the old and new values in the request: login-password keys for type
            // 9 and pay keys otherwise.
            if (modifyType==9)
            {
                oldKey="UserOldPasswd";
                newKey="UserPasswd";
            }else
            {
                oldKey="OldPayWsd";
                newKey="Pay";
            }
            // The type is sent as its decimal string, for example "9". The old value comes from
            // mEtInfo and the new value from mEtInfo2.
            requestSender.sendModifyRequest(AppConstants.apiBaseUrl + "modifymessage", AppConstants.custId, modifyType+"", oldKey, mEtInfo.getText().toString(), newKey, mEtInfo2.getText().toString());
        }
    }
    @Override
    public void onRightTextClicked(TextView view) {
        super.onRightTextClicked(view);
        // Request code 10 is the one onActivityResult checks before closing this screen.
        launchIntentForResult(new Intent(ModificationUserPass.this,RetrievePayPassWordAty.class),10);
    }

    @Override
    public void onSuccess(Result data) {
        // Closes the screen without calling setResult.
        finishWithAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK&&requestCode==10) {
            finishWithAnim();
        }
    }
}
