/*
 * Login screen that puts a locally drawn captcha in front of the network login and stores the
 * profile that comes back. initViews opens two private preference files, prefills the phone from
 * the second, wires the password visibility switch and draws a captcha whose text is kept in lower
 * case. initData then creates the presenter, which reports back through onSuccess. A successful
 * login copies card numbers and ids into AppConstants statics, writes the profile into the first
 * preference file, returns RESULT_OK and closes the screen. Registration is started for a result
 * so that its phone and password can be fed straight into a login.
 */
package com.elviren.bean.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.entities.LoginEntities;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.CaptchaManager;
import com.elviren.bean.widegt.SwitchButton;
import com.tencent.android.tpush.XGPushConfig;

public class LoginAty extends BaseActivity implements PlainCallbacks.PlainCallback<LoginEntities> {

    @BindView(R.id.et_LUserName)
    EditText mUserName;
    @BindView(R.id.et_LPassWord)
    EditText mPassWord;
    @BindView(R.id.sw_pass)
    SwitchButton mSwitch;
    @BindView(R.id.iv_code)
    ImageView mCode;
    @BindView(R.id.et_Verification)
    EditText mVerification;

    /**
     * Lower-cased captcha text that clickLogin compares against. It is replaced each time a new
     * captcha is drawn.
     */
    private String captchaText;
    /**
     * Holds the bitmap drawn in initViews, which onDestroy recycles.
     */
    Bitmap captchaBitmap;
    SharedPreferences configPrefs;
    SharedPreferences.Editor configEditor;
    SharedPreferences userPrefs;
    SharedPreferences.Editor userEditor;

    CategoryPresenter<LoginEntities> loginPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.aty_login;
    }

    @Override
    public void initViews() {
        // Two separate files: configPrefs receives the full profile on login, while userPrefs
        // holds only the last phone number, used to prefill the field.
        configPrefs = getSharedPreferences(AppConstants.infoKey, Context.MODE_PRIVATE);
        userPrefs = getSharedPreferences(AppConstants.info2Key, Context.MODE_PRIVATE);
        // Chaining works because setupToolbar returns the activity, and showBackButton needs the
        // toolbar that setupToolbar has just stored.
        setupToolbar("登录", true, true).showBackButton();
        mUserName.setText(userPrefs.getString(AppConstants.custPhoneKey, ""));
        mSwitch.setOnCheckedChangeListener((check, isChecked) -> onPasswordVisibilityChanged(check, isChecked));
        captchaBitmap = CaptchaManager.getInstance().createBitmap();
        mCode.setImageBitmap(captchaBitmap);
        // getCode is read after createBitmap so that the stored text belongs to the bitmap just
        // shown.
        captchaText = CaptchaManager.getInstance().getCode().toLowerCase();
    }

    private void onPasswordVisibilityChanged(CompoundButton check, boolean isChecked) {
        // Checked shows the password in clear text; unchecked masks it again.
        if (isChecked) {
            mPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void initData() {
        super.initData();
        // BaseActivity calls initData after initViews, so the presenter exists before any click
        // can reach clickLogin.
        loginPresenter = new CategoryPresenter<>(this, this);
    }

    @OnClick(R.id.iv_code)
    public void clickCode() {
        mCode.setImageBitmap(CaptchaManager.getInstance().createBitmap());
        captchaText = CaptchaManager.getInstance().getCode().toLowerCase();
    }

    @OnClick(R.id.btn_Login)
    public void clickLogin() {
        // Both sides are lower-cased, so the check ignores case. For example, the captcha aB3d and
        // the input AB3D both become ab3d and pass.
        if (!mVerification.getText().toString().toLowerCase().equals(captchaText)) {
            Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
        } else {
            // Sends the credentials plus the device's XG push token to the userlogin endpoint. The
            // presenter reports success through onSuccess.
            loginPresenter.login(AppConstants.apiBaseUrl + "userlogin", mUserName.getText().toString(), mPassWord.getText().toString(), XGPushConfig.getToken(getApplicationContext()));
        }
    }

    @OnClick(R.id.tv_Register)
    public void clickRegister() {
        // request code 3: registration
        launchIntentForResult(new Intent(this, RegisterAty.class), 3);
    }

    @OnClick(R.id.RetrievePassword)
    public void clickRetrieve() {
        launchActivity(RetrievePassWordAty.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captchaBitmap.recycle();
    }

    @Override
    public void onSuccess(LoginEntities loginEntities) {
        // The static card numbers are only overwritten by non-null, non-empty values, so a blank
        // card from the server keeps any earlier value. crmId and custId below are overwritten
        // every time.
        if (loginEntities.getData().getCardNo1() != null && !loginEntities.getData().getCardNo1().equals("")) {
            AppConstants.cardNo1 = loginEntities.getData().getCardNo1();
        }
        if (loginEntities.getData().getCardNo2() != null && !loginEntities.getData().getCardNo2().equals("")) {
            AppConstants.cardNo2 = loginEntities.getData().getCardNo2();
        }
        if (loginEntities.getData().getCardNo3() != null && !loginEntities.getData().getCardNo3().equals("")) {
            AppConstants.cardNo3 = loginEntities.getData().getCardNo3();
        }
        AppConstants.crmId = loginEntities.getData().getCrmId();
        AppConstants.custId = loginEntities.getData().getCustId();

        userEditor = userPrefs.edit();
        userEditor.putString(AppConstants.custPhoneKey, loginEntities.getData().getCustPhone());
        // commit writes synchronously, so the phone is saved before the screen closes.
        userEditor.commit();

        configEditor = configPrefs.edit();
        // Here only null is skipped. Unlike the static update above, an empty card number is still
        // stored.
        if (loginEntities.getData().getCardNo1() != null) {
            configEditor.putString(AppConstants.cardNo1Key, loginEntities.getData().getCardNo1());
        }
        if (loginEntities.getData().getCardNo2() != null) {
            configEditor.putString(AppConstants.cardNo2Key, loginEntities.getData().getCardNo2());
        }
        if (loginEntities.getData().getCardNo3() != null) {
            configEditor.putString(AppConstants.cardNo3Key, loginEntities.getData().getCardNo3());
        }
        configEditor.putString(AppConstants.crmIdKey, loginEntities.getData().getCrmId());
        configEditor.putString(AppConstants.custIdKey, loginEntities.getData().getCustId());
        configEditor.putString(AppConstants.custNameKey, loginEntities.getData().getCustName());
        configEditor.putString(AppConstants.custPhoneKey, loginEntities.getData().getCustPhone());
        configEditor.putString(AppConstants.custPassKey, loginEntities.getData().getCustPsd());
        configEditor.putString(AppConstants.headImageKey, loginEntities.getData().getHeadImage());
        configEditor.putString(AppConstants.bonusKey, loginEntities.getData().getBonus());
        configEditor.putString(AppConstants.areaKey, loginEntities.getData().getArea());
        configEditor.putString(AppConstants.addrKey, loginEntities.getData().getAddr());
        configEditor.putString(AppConstants.typeKey, loginEntities.getData().getCustType());
        configEditor.putString(AppConstants.chargeManKey, loginEntities.getData().getChargeMan());
        configEditor.putString(AppConstants.idCardNoKey, loginEntities.getData().getIdCardNo());
        configEditor.putString(AppConstants.totalBonusKey, loginEntities.getData().getTotalBonus());
        configEditor.putString(AppConstants.periodBonusKey, loginEntities.getData().getPeriodBonus());
        configEditor.putString(AppConstants.addWayKey, loginEntities.getData().getAddWay());
        configEditor.commit();
        // RESULT_OK tells the caller that the login succeeded before the screen closes with the
        // backward animation.
        setResult(RESULT_OK);
        finishWithAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data carries the phone and pass extras that RegisterAty puts into its result, so the new
        // account is logged in without retyping.
        if (resultCode == RESULT_OK && requestCode == 3) {
            loginPresenter.login(AppConstants.apiBaseUrl + "userlogin", data.getStringExtra("phone"), data.getStringExtra("pass"), XGPushConfig.getToken(getApplicationContext()));
        }
    }
}
