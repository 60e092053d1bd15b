/*
 * Drives the registration screen through Robolectric against the in-process server whose state the
 * tests read and edit. It checks that the agreement box gates the register button and that the
 * agreement link opens the web page, then requests an SMS code and follows the resend countdown
 * before registering. The register screen's result is then fed into a login screen, which finishes
 * and stores the phone. getCode is also used by the password-recovery tests, so those screens must
 * share these view ids.
 */
package com.elviren.bean.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class RegisterAtyTest extends AppTestBase {

    /** Asks for the SMS code and waits until its answer has arrived (the progress dialog is gone). */
    static void getCode(Activity a, String phone) {
        type(a, R.id.et_Phone, phone);
        click(a, R.id.tv_Code);
        // The latest dialog is taken to be the progress dialog shown by the code request, so once
        // it is hidden the reply has arrived and the server state holds this phone's code.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The code is read from the server state, which is why the wait above must come first.
        type(a, R.id.et_Register_Verification, server.state().smsCode(phone));
    }

    @Test
    public void registersWithTheSmsCodeAndTheNewUserLogsIn() {
        RegisterAty r = Robolectric.buildActivity(RegisterAty.class).setup().get();
        CheckBox agree = r.findViewById(R.id.cb_agreement);
        // Unchecking and rechecking shows that the box, not just the initial layout, drives the
        // button's enabled state.
        agree.setChecked(false);
        assertFalse(r.findViewById(R.id.btn_Register).isEnabled());
        agree.setChecked(true);
        assertTrue(r.findViewById(R.id.btn_Register).isEnabled());
        click(r, R.id.tv_Agreement);
        Intent page = shadowOf(r).getNextStartedActivity();
        assertEquals(WebAty.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConstants.imageBaseUrl + "/webapp/cust.html", page.getStringExtra("url"));

        getCode(r, "13900000001");
        TextView code = r.findViewById(R.id.tv_Code);
        assertFalse(code.isEnabled());
        // The countdown starts at 120 and drops by one for each second the main looper is idled:
        // one second gives 119.
        assertEquals("120秒后重试", code.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("119秒后重试", code.getText().toString());
        // each tick is posted 1 s after the last was handled, so 120 ticks take a little longer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(125));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
        type(r, R.id.et_PassWord, "pw2024");
        click(r, R.id.btn_Register);
        waitFor(r::isFinishing);
        assertEquals("pw2024", server.state().user("13900000001").get("CustPsd").getAsString());

        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        click(login, R.id.tv_Register);
        // Hands the register screen's result code and intent to login as if login had started it
        // and got them back; login then finishes on its own.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13900000001", login.getSharedPreferences(AppConstants.infoKey, Context.MODE_PRIVATE).getString(AppConstants.custPhoneKey, ""));
        // The login that followed registration stored a push token on the new user's server
        // record.
        assertTrue(server.state().user("13900000001").has("PushToken"));
    }
}
