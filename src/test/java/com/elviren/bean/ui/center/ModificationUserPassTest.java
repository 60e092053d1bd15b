/*
 * Drives the password-change screen from the profile screen for both the login and the pay
 * password. It checks the toast, whether the screen finishes, and the stored value read back
 * through seedUser. The open helper logs in, clicks a profile row and starts ModificationUserPass
 * with the intent the profile launched, so the toolbar title and the password kind come from that
 * row. It then fills the old, new and confirm fields and submits.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.ui.base.RetrievePayPassWordAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ModificationUserPassTest extends AppTestBase {
    /**
     * Returns the screen right after one submit. Rejections made on the client are read from the
     * toast at once; results that depend on the server need waitFor.
     */
    ModificationUserPass open(int rowId, String old, String nw, String confirm) {
        logIn();
        UserInfoAty profile = Robolectric.buildActivity(UserInfoAty.class).setup().get();
        profile.findViewById(rowId).performClick();
        ModificationUserPass p = Robolectric.buildActivity(ModificationUserPass.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        type(p, R.id.et_info, old);
        type(p, R.id.et_info2, nw);
        type(p, R.id.et_info3, confirm);
        click(p, R.id.btn_Submit);
        return p;
    }

    @Test
    public void changesTheLoginPassword() {
        ModificationUserPass p = open(R.id.ct_LoginPass, "123456", "newpass1", "newpass1");
        assertEquals("修改登陆密码", ((TextView) p.findViewById(R.id.toolbar_title)).getText().toString());
        // Saving is asynchronous, so the toast and the stored password are checked only after the
        // screen starts finishing.
        waitFor(p::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", seedUser("CustPsd"));
    }

    @Test
    public void changesThePayPassword() {
        ModificationUserPass p = open(R.id.ct_PayPass, "654321", "112233", "112233");
        waitFor(p::isFinishing);
        assertEquals("112233", seedUser("PayPsd"));
    }

    @Test
    public void checksTheInput() {
        String pay = seedUser("PayPsd");
        ModificationUserPass p = open(R.id.ct_PayPass, "654321", "12345", "12345");
        assertEquals("支付密码必须是6位数字", ShadowToast.getTextOfLatestToast());
        type(p, R.id.et_info2, "1234567");
        assertEquals("123456", ((TextView) p.findViewById(R.id.et_info2)).getText().toString());
        click(p, R.id.btn_Submit);
        assertEquals("两次密码输入不一样", ShadowToast.getTextOfLatestToast());
        // New and confirm are now both 123456, so only the wrong old password 000000 is left to
        // fail. The server's refusal arrives asynchronously and leaves the screen open and the
        // stored pay password unchanged.
        type(p, R.id.et_info, "000000");
        type(p, R.id.et_info3, "123456");
        click(p, R.id.btn_Submit);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.isFinishing());
        assertEquals(pay, seedUser("PayPsd"));
        // The right toolbar text opens the pay-password retrieval screen for a result, and a
        // RESULT_OK from it finishes this screen.
        click(p, R.id.tv_RightText);
        Intent reset = shadowOf(p).getNextStartedActivityForResult().intent;
        assertEquals(RetrievePayPassWordAty.class.getName(), reset.getComponent().getClassName());
        shadowOf(p).receiveResult(reset, Activity.RESULT_OK, null);
        assertTrue(p.isFinishing());
    }
}
