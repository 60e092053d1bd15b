/*
 * Resets the login password with an SMS code, then logs in twice: the old password is refused with
 * an error toast and leaves the login screen open, while the new one finishes it.
 */
package com.elviren.bean.ui.base;

import static com.elviren.bean.ui.base.LoginAtyTest.login;
import static com.elviren.bean.ui.base.RegisterAtyTest.getCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RetrievePassWordAtyTest extends AppTestBase {

    @Test
    public void setsANewLoginPasswordThatReplacesTheOldOne() {
        RetrievePassWordAty a = Robolectric.buildActivity(RetrievePassWordAty.class).setup().get();
        getCode(a, "13812345678");
        type(a, R.id.et_PassWord, "new789");
        click(a, R.id.btn_retrieve);
        waitFor(a::isFinishing);
        // seedUser reads the named field from the server record that the old-password login below
        // uses.
        assertEquals("new789", seedUser("CustPsd"));

        LoginAty old = login("13812345678", "123456", null);
        // The refusal arrives only as a toast, so the test polls for its text before checking that
        // the screen stayed open.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        LoginAty now = login("13812345678", "new789", null);
        waitFor(now::isFinishing);
    }
}
