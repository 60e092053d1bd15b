/*
 * Runs the SMS-code reset on the pay-password screen, which reuses the retrieve button, then
 * checks the screen closes with RESULT_OK and the server stores the new pay password.
 */
package com.elviren.bean.ui.base;

import static com.elviren.bean.ui.base.RegisterAtyTest.getCode;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RetrievePayPassWordAtyTest extends AppTestBase {

    @Test
    public void setsANewPayPassword() {
        RetrievePayPassWordAty a = Robolectric.buildActivity(RetrievePayPassWordAty.class).setup().get();
        // The button text tells this screen apart from the login-password reset that shares its
        // ids.
        assertEquals("找回支付密码", ((Button) a.findViewById(R.id.btn_retrieve)).getText().toString());
        getCode(a, "13812345678");
        type(a, R.id.et_PassWord, "112233");
        click(a, R.id.btn_retrieve);
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("112233", seedUser("PayPsd"));
    }
}
