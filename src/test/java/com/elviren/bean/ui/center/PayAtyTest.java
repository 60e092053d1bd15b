/*
 * Tests point payment to a merchant. The flow runs from a scanned merchant code through PayAty,
 * which loads the shop name, takes an amount and pay password, confirms in a dialog and then sends
 * the payment. The pay helper fills the form, checks the dialog text and confirms, then waits for
 * either a toast or the screen finishing. A wrong password, an amount one above the balance, a
 * missing merchant and an unreachable API are each refused without changing the balance or closing
 * the screen.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.ui.ScannerActivity;
import com.elviren.bean.utils.AppConstants;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayAtyTest extends AppTestBase {

    private static void pay(PayAty aty, String money, String password) {
        ((EditText) aty.findViewById(R.id.et_money)).setText(money);
        ((EditText) aty.findViewById(R.id.et_Pay)).setText(password);
        aty.findViewById(R.id.btn_commit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("即将向 便民洗车 支付 " + money + " 积分", ((TextView) dialog.findViewById(R.id.matecommon_msg)).getText().toString());
        // Clearing toasts first makes the waitFor below react only to this payment's outcome and
        // not to a toast left by an earlier call.
        ShadowToast.reset();
        dialog.findViewById(R.id.matecommon_positive).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || aty.isFinishing());
    }

    @Test
    public void merchantCodeLeadsToPayingPoints() {
        logIn();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, new Intent().putExtra("from", "mine")).setup().get();
        // The raw scan result is given straight to handleResult, skipping the camera; the scanner
        // then starts PayAty.
        scanner.handleResult(new Result("SHOP2#10f9", null, null, BarcodeFormat.QR_CODE));
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(PayAty.class.getName(), next.getComponent().getClassName());

        PayAty aty = Robolectric.buildActivity(PayAty.class, next).setup().get();
        TextView shop = aty.findViewById(R.id.tv_ShopName);
        waitFor(() -> shop.getText().length() > 0);
        assertEquals("便民洗车", shop.getText().toString());
        long before = Long.parseLong(seedUser("Bonus"));

        pay(aty, "100", "111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // before + 1 is exactly one point more than the current balance, the smallest amount that
        // must be refused.
        pay(aty, String.valueOf(before + 1), "654321");
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(aty.isFinishing());
        assertEquals(before, Long.parseLong(seedUser("Bonus")));

        pay(aty, "100", "654321");
        assertTrue(aty.isFinishing());
        assertEquals(before - 100, Long.parseLong(seedUser("Bonus")));
    }

    @Test
    public void commitWaitsForTheMerchantAndAPaymentThatCannotBeSentSaysSo() throws Exception {
        logIn();
        PayAty unknown = Robolectric.buildActivity(PayAty.class, new Intent().putExtra("sid", "999")).setup().get();
        waitFor(() -> "商家不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no merchant loaded, commit does nothing and the screen stays open.
        unknown.findViewById(R.id.btn_commit).performClick();
        assertFalse(unknown.isFinishing());

        PayAty aty = Robolectric.buildActivity(PayAty.class, new Intent().putExtra("sid", "1")).setup().get();
        waitFor(() -> ((TextView) aty.findViewById(R.id.tv_ShopName)).getText().length() > 0);
        String api = AppConstants.apiBaseUrl;
        // apiBaseUrl is static and shared by all tests, so it is restored in finally even if pay
        // fails.
        AppConstants.apiBaseUrl = deadApiUrl();
        try {
            pay(aty, "100", "654321");
        } finally {
            AppConstants.apiBaseUrl = api;
        }
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        assertFalse(aty.isFinishing());
    }
}
