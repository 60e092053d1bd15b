/*
 * Covers changing the bound phone number. The profile opens a confirmation screen, which opens
 * ModificationPass, and each result is handed back up the chain. ModificationPass sends a
 * verification code to the typed number, starts a 120-second countdown on the send button, and on
 * submit checks both the code and that the number has not changed since the code was sent. Server
 * state is shared with the stub server, so reads of it are made while holding its lock.
 */
package com.elviren.bean.ui.center;

import static com.elviren.bean.ui.center.UserInfoAtyTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class ModifycationPassTest extends AppTestBase {
    @Test
    public void changesThePhone() {
        logIn();
        UserInfoAty profile = Robolectric.buildActivity(UserInfoAty.class).setup().get();
        click(profile, R.id.ct_Phone);
        Intent toAffirm = shadowOf(profile).getNextStartedActivityForResult().intent;
        ModifycationAffirmAty affirm = Robolectric.buildActivity(ModifycationAffirmAty.class, toAffirm).setup().get();
        assertEquals("您当前的手机号码是 13812345678", ((TextView) affirm.findViewById(R.id.tv_Phone)).getText().toString());
        click(affirm, R.id.btn_True);
        Intent toPass = shadowOf(affirm).getNextStartedActivityForResult().intent;
        ModifycationPass pass = Robolectric.buildActivity(ModifycationPass.class, toPass).setup().get();
        type(pass, R.id.et_Phone, "13900001111");
        click(pass, R.id.tv_Code);
        assertFalse(pass.findViewById(R.id.tv_Code).isEnabled());
        // verifyCode is filled once the send request returns, which makes six characters a sign
        // that the code arrived.
        waitFor(() -> pass.verifyCode.length() == 6);
        assertEquals("120秒后重试", ((TextView) pass.findViewById(R.id.tv_Code)).getText().toString());
        // The code the stub server recorded for the new number is typed, so only a correct code is
        // tested here.
        type(pass, R.id.et_Register_Verification, server.state().smsCode("13900001111"));
        click(pass, R.id.btn_Modify);
        waitFor(pass::isFinishing);
        // Results are passed back in the order the screens were opened: pass to affirm, then
        // affirm to profile.
        shadowOf(affirm).receiveResult(toPass, Activity.RESULT_OK, shadowOf(pass).getResultIntent());
        shadowOf(profile).receiveResult(toAffirm, Activity.RESULT_OK, shadowOf(affirm).getResultIntent());
        assertEquals("13900001111", row(profile, R.id.ct_Phone));
        synchronized (server.state()) {
            // The user record now found under the new number keeps CustId 10001, so the phone
            // changed on the existing account rather than creating a new one.
            assertEquals("10001", server.state().user("13900001111").get("CustId").getAsString());
        }
    }

    @Test
    public void checksTheInput() {
        ModifycationPass pass = Robolectric.buildActivity(ModifycationPass.class,
                new Intent().putExtra("phone", "").putExtra("modify", 2)).setup().get();
        // Submitting with nothing filled is caught before any code is requested.
        click(pass, R.id.btn_Modify);
        assertEquals("请将数据补充完整", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.et_Phone, "12345678901");
        click(pass, R.id.tv_Code);
        assertEquals("请正确输入手机号", ShadowToast.getTextOfLatestToast());
        type(pass, R.id.et_Phone, "13700002222");
        click(pass, R.id.tv_Code);
        waitFor(() -> pass.verifyCode.length() == 6);
        TextView code = pass.findViewById(R.id.tv_Code);
        // Advancing the main looper 125 seconds runs past the 120-second countdown, so the button
        // is enabled again and shows its original label.
        ShadowLooper.idleMainLooper(125, TimeUnit.SECONDS);
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());
        click(pass, R.id.tv_Code);
        assertFalse(code.isEnabled());
        assertEquals("120秒后重试", code.getText().toString());
        type(pass, R.id.et_Register_Verification, "x");
        click(pass, R.id.btn_Modify);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a code was sent for 13700002222, switching to another number is refused even
        // before the code is checked.
        type(pass, R.id.et_Phone, "13700003333");
        click(pass, R.id.btn_Modify);
        assertEquals("手机号错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pass.isFinishing());
    }
}
