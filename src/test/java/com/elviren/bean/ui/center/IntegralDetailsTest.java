/*
 * Tests the points list: the first load with its balances, a date-range filter set through the
 * right-hand drawer, a reset that reloads everything, and the error toast when the API cannot be
 * reached. pickDate fills one drawer field through the date-picker dialog fragment.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.utils.AppConstants;
import com.jzxiang.pickerview.TimePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class IntegralDetailsTest extends AppTestBase {

    private static void pickDate(IntegralDetails a, int viewId, int year, int month, int day) {
        a.findViewById(viewId).performClick();
        // The field's click adds the picker fragment; idling commits it so its dialog can be found
        // by the tag "all".
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ((TimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("all")).getDialog();
        ((DatePicker) dialog.findViewById(R.id.timepicker_date)).updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirm handler write the picked date back into the field.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsPointsAndFiltersThemByDate() {
        logIn();
        IntegralDetails a = Robolectric.buildActivity(IntegralDetails.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> texts(rv, R.id.tv_Name).size() == 6);
        assertEquals("购买服务-精洗一次", texts(rv, R.id.tv_Name).get(0));
        assertEquals(seedUser("Bonus"), ((TextView) a.findViewById(R.id.tv_UsableBonus)).getText().toString());
        assertEquals(seedUser("TotalBonus"), ((TextView) a.findViewById(R.id.tv_TotalBonus)).getText().toString());

        a.findViewById(R.id.tv_RightText).performClick();
        // Gives the drawer's open request a second of main-looper time before the draw below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Robolectric draws no frames: one draw runs the drawer's slide to its end.
        a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
        assertTrue(((DrawerLayout) a.findViewById(R.id.drawer_layout)).isDrawerOpen(a.findViewById(R.id.right_drawer_layout)));
        pickDate(a, R.id.et_minimum, 2024, 0, 1);
        pickDate(a, R.id.et_maxmum, 2024, 0, 12);
        assertEquals("2024-01-01", ((TextView) a.findViewById(R.id.et_minimum)).getText().toString());
        a.findViewById(R.id.tv_confirm).performClick();
        // Filtering to 2024-01-01 through 2024-01-12 leaves two of the six entries.
        waitFor(() -> texts(rv, R.id.tv_Name).size() == 2);
        assertEquals(Arrays.asList("积分商城兑换", "投递积分-纸类-报纸"), texts(rv, R.id.tv_Name));
        assertEquals("积分明细(2024-01-01 ~ 2024-01-12)", ((TextView) a.findViewById(R.id.tv_Integral)).getText().toString());

        a.findViewById(R.id.tv_reset).performClick();
        waitFor(() -> texts(rv, R.id.tv_Name).size() == 6);
        // Reset also clears the date fields as well as reloading all six rows.
        assertEquals("", ((TextView) a.findViewById(R.id.et_maxmum)).getText().toString());
    }

    @Test
    public void aPointsRefreshThatCannotReachTheServerSaysSo() throws Exception {
        logIn();
        String api = AppConstants.apiBaseUrl;
        // AppConstants is static and shared by later tests, so the real URL is saved and restored
        // in finally.
        AppConstants.apiBaseUrl = deadApiUrl();
        try {
            Robolectric.buildActivity(IntegralDetails.class).setup();
            waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppConstants.apiBaseUrl = api;
        }
    }
}
