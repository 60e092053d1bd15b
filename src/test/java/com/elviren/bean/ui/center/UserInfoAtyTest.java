/*
 * Checks that the profile screen shows the logged-in user's stored fields, and that logging out
 * clears the stored info and resets AppConstants.custId to "-1". The row helper is shared with the
 * other profile tests.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserInfoAtyTest extends AppTestBase {
    static String row(Activity a, int id) {
        // Each profile row is a ViewGroup whose second child is the TextView holding the value.
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(1)).getText().toString();
    }

    @Test
    public void showsTheStoredUserAndLogoutClearsIt() {
        logIn();
        UserInfoAty a = Robolectric.buildActivity(UserInfoAty.class).setup().get();
        assertEquals("13812345678", row(a, R.id.ct_Phone));
        assertEquals("张三", row(a, R.id.ct_Name));
        assertEquals("阳光小区-3-2-301", row(a, R.id.ct_DetailAddress));
        assertEquals("居民", row(a, R.id.ct_Type));
        click(a, R.id.btn_exit);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        // Logging out empties the whole info preferences file, not just single keys.
        assertTrue(a.getSharedPreferences(AppConstants.infoKey, 0).getAll().isEmpty());
        assertEquals("-1", AppConstants.custId);
    }
}
