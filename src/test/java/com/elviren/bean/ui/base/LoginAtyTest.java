/*
 * Tests the login screen and the input checks of the register screen against the stub server. A
 * successful login stores the customer id and phone in preferences and in AppConstants, uploads
 * the push token, and returns RESULT_OK. Bad captchas, passwords, phone numbers, missing fields
 * and SMS codes are answered with toasts, and no account is created.
 */
package com.elviren.bean.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.CaptchaManager;
import com.elviren.bean.widegt.SwitchButton;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginAtyTest extends AppTestBase {



    /**
     * Fills phone, password and captcha, then taps login. A null captcha means the current code
     * from the CaptchaManager singleton, upper-cased, which passes the local check.
     */
    static LoginAty login(String phone, String pass, String captcha) {
        LoginAty a = Robolectric.buildActivity(LoginAty.class).setup().get();
        type(a, R.id.et_LUserName, phone);
        type(a, R.id.et_LPassWord, pass);
        type(a, R.id.et_Verification, captcha == null ? CaptchaManager.getInstance().getCode().toUpperCase() : captcha);
        click(a, R.id.btn_Login);
        return a;
    }

    @Test
    public void logsInStoresTheUserAndReturnsOkAndLinksOpenTheOtherScreens() {
        LoginAty a = Robolectric.buildActivity(LoginAty.class).setup().get();
        EditText pass = a.findViewById(R.id.et_LPassWord);
        SwitchButton sw = a.findViewById(R.id.sw_pass);
        // The switch toggles password masking: the first tap shows the text and the second masks
        // it again.
        sw.performClick();
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        sw.performClick();
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a, R.id.tv_Register);
        assertEquals(RegisterAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.RetrievePassword);
        assertEquals(RetrievePassWordAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a = login("13812345678", "123456", null);
        // Login goes through the server asynchronously, so the test waits until the activity
        // finishes.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The customer id is kept in the infoKey preferences and the phone in the info2Key
        // preferences. The id is also kept in the static AppConstants.custId.
        assertEquals("10001", a.getSharedPreferences(AppConstants.infoKey, Context.MODE_PRIVATE).getString(AppConstants.custIdKey, ""));
        assertEquals("13812345678", a.getSharedPreferences(AppConstants.info2Key, Context.MODE_PRIVATE).getString(AppConstants.custPhoneKey, ""));
        assertEquals("10001", AppConstants.custId);
        // The device's push token is saved on the server's user record.
        assertEquals(XGPushConfig.getToken(a), seedUser("PushToken"));
    }

    @Test
    public void inputChecksRefuseWrongCaptchaPasswordEmptyFieldAndSmsCode() {
        // "!!!!" cannot match a generated captcha, so the check fails locally and shows a toast.
        LoginAty a = login("13812345678", "123456", "!!!!");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password is refused by the server, so the toast arrives later and the activity
        // stays open.
        a = login("13812345678", "wrong", null);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        RegisterAty r = Robolectric.buildActivity(RegisterAty.class).setup().get();
        // A 10-digit phone number is rejected before any SMS code is requested.
        type(r, R.id.et_Phone, "1390000000");
        click(r, R.id.tv_Code);
        assertEquals("请正确输入手机号", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_Phone, "13900000002");
        // Registering without a password and code is refused as incomplete.
        click(r, R.id.btn_Register);
        assertEquals("请将数据补充完整", ShadowToast.getTextOfLatestToast());
        type(r, R.id.et_PassWord, "abc123");
        RegisterAtyTest.getCode(r, "13900000002");
        // Prefixing "x" to the real SMS code makes it wrong while keeping it non-empty.
        type(r, R.id.et_Register_Verification, "x" + server.state().smsCode("13900000002"));
        click(r, R.id.btn_Register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A code sent to 13900000002 does not work for 13900000003, so the check ties each code to
        // its phone.
        type(r, R.id.et_Phone, "13900000003");
        click(r, R.id.btn_Register);
        assertEquals("手机号错误", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts created an account on the server.
        assertEquals(null, server.state().user("13900000002"));
    }
}
