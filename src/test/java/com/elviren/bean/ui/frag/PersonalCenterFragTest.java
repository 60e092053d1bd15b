/*
 * Checks the personal-center tab in both login states. While logged out, every gated entry sends
 * the user to login, and a completed login fills the name, id and points. While logged in, the QR
 * code holds the customer id and grows into a full-screen overlay and shrinks back, and re-tapping
 * the tab reloads points from the server. Each row opens its own screen with the right extra.
 * Logout, an unreachable server and an account the server reports as deleted each leave the header
 * and stored id in a defined state. Changes to the server state are made under its lock and undone
 * in finally blocks.
 */
package com.elviren.bean.ui.frag;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.ui.MainActivity;
import com.elviren.bean.ui.ScannerActivity;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.base.LoginAty;
import com.elviren.bean.ui.center.AddressListAty;
import com.elviren.bean.ui.center.IntegralDetails;
import com.elviren.bean.ui.center.MallOrderAty;
import com.elviren.bean.ui.center.MineOrderAty;
import com.elviren.bean.ui.center.ServiceOrderAty;
import com.elviren.bean.ui.center.UserInfoAty;
import com.elviren.bean.ui.service.DiscountCouponAty;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.utils.CaptchaManager;
import com.elviren.bean.widegt.BadgeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class PersonalCenterFragTest extends AppTestBase {

    /**
     * Gathers every TextView text under v in depth-first order, each followed by "|". For example,
     * a group holding TextViews "A" and "B" gives "A|B|". Views that are neither a TextView nor a
     * ViewGroup add nothing.
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static MainActivity personalTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(3).performClick();
        // Idling runs the work queued by the tab click, so the personal fragment is shown and
        // visible when it is returned.
        ShadowLooper.idleMainLooper();
        return a;
    }


    @Test
    public void loggedOutGatesToLoginAndShowsTheUserOnceLoggedIn() {
        MainActivity a = personalTab();
        PersonalCenterFrag f = a.personalFrag;
        assertTrue(f.isVisible());
        assertEquals("请登陆", f.mName.getText().toString());
        assertFalse(f.mIvQRcode.isEnabled());
        // While logged out, each of these five entries starts LoginAty instead of its own screen.
        for (View v : new View[]{f.getView().findViewById(R.id.ll_UserInfo), f.mOrder, f.mAddress, f.mLocation,
                f.getView().findViewById(R.id.tv_Right_Img)}) {
            assertEquals(LoginAty.class.getName(), click(a, v).getComponent().getClassName());
        }
        // The coupon row's login intent is reused to build LoginAty, so the login screen runs with
        // exactly the intent the fragment sent.
        Intent gate = click(a, f.mDisCount);
        LoginAty login = Robolectric.buildActivity(LoginAty.class, gate).setup().get();
        ((EditText) login.findViewById(R.id.et_LUserName)).setText("13812345678");
        ((EditText) login.findViewById(R.id.et_LPassWord)).setText("123456");
        ((EditText) login.findViewById(R.id.et_Verification)).setText(CaptchaManager.getInstance().getCode());
        login.findViewById(R.id.btn_Login).performClick();
        waitFor(login::isFinishing);
        // Delivering the login screen's result code to the main activity makes the fragment fill
        // in the header. The points row then shows the seeded Bonus value followed by "分".
        shadowOf(a).receiveResult(gate, shadowOf(login).getResultCode(), null);
        assertEquals("张三", f.mName.getText().toString());
        assertEquals("10001", f.mName2.getText().toString());
        assertTrue(f.mIvQRcode.isEnabled());
        assertTrue(texts(f.mLocation).contains(seedUser("Bonus") + "分"));
    }

    @Test
    public void loggedInShowsQrCodeAndPointsAndRefreshesOnReTap() throws Exception {
        logIn();
        MainActivity a = personalTab();
        PersonalCenterFrag f = a.personalFrag;
        // Waits until mine_location has a parent other than mOrder's. After that, mLocation's
        // parent holds the badge as child 1.
        waitFor(() -> f.getView().findViewById(R.id.mine_location).getParent() != f.mOrder.getParent());
        assertEquals("张三", f.mName.getText().toString());
        assertEquals("10001", f.mName2.getText().toString());
        Bitmap qr = ((BitmapDrawable) f.mIvQRcode.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource reads. ZXing can then decode the drawn code, and it must contain the
        // customer id "10001".
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("10001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
        BadgeView badge = (BadgeView) ((ViewGroup) f.mLocation.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The push token the app registered must match the one stored for the seeded user.
        assertEquals(XGPushConfig.getToken(a), seedUser("PushToken"));

        // Bonus is changed in the server state under its lock. Tapping the personal tab again must
        // fetch the user again and show "1234分".
        synchronized (server.state()) {
            server.state().user("13812345678").addProperty("Bonus", "1234");
        }
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(3).performClick();
        waitFor(() -> texts(f.mLocation).contains("1234分"));

        ViewGroup content = a.findViewById(android.R.id.content);
        // The number of children in the content view is noted so that the overlay added by the QR
        // tap can be found at that index.
        int children = content.getChildCount();
        f.mIvQRcode.performClick();
        // While the code is enlarged, the small image holds a drawable whose bitmap is null.
        assertNull(((BitmapDrawable) f.mIvQRcode.getDrawable()).getBitmap());
        shadowOf(a.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        ViewGroup zoom = (ViewGroup) content.getChildAt(children);
        assertEquals(View.VISIBLE, zoom.getChildAt(1).getVisibility());
        // Child 1 of the overlay shows the very same Bitmap instance, not a copy, which assertSame
        // checks.
        assertSame(qr, ((BitmapDrawable) ((ImageView) zoom.getChildAt(1)).getDrawable()).getBitmap());
        zoom.getChildAt(1).performClick();
        shadowOf(a.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // After the shrink animation, the original bitmap is back in the small image.
        assertSame(qr, ((BitmapDrawable) f.mIvQRcode.getDrawable()).getBitmap());
        // tapped before it has finished growing, the image shrinks back in sight
        f.mIvQRcode.performClick();
        // The overlay is the newest child of the content view. It is tapped right away, before the
        // grow animation ends.
        View growing = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(1);
        growing.performClick();
        assertEquals(View.VISIBLE, growing.getVisibility());
        shadowOf(a.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertSame(qr, ((BitmapDrawable) f.mIvQRcode.getDrawable()).getBitmap());

        // Opening the points details hides the badge on that row.
        assertEquals(IntegralDetails.class.getName(), click(a, f.mLocation).getComponent().getClassName());
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void eachRowOpensItsScreen() {
        logIn();
        MainActivity a = personalTab();
        PersonalCenterFrag f = a.personalFrag;
        View v = f.getView();
        // Each row is: view to click, expected activity, extra key, expected value. A null key
        // skips the extra check. Both mOrder and rl_accomplish open the orders list at item 0,
        // rl_appointment at 1 and rl_confirmed at 2.
        Object[][] rows = {
                {f.mOrder, MineOrderAty.class, "item", 0}, {v.findViewById(R.id.rl_appointment), MineOrderAty.class, "item", 1},
                {v.findViewById(R.id.rl_confirmed), MineOrderAty.class, "item", 2}, {v.findViewById(R.id.rl_accomplish), MineOrderAty.class, "item", 0},
                {f.mMallOrder, MallOrderAty.class, null, null}, {f.mServiceOrder, ServiceOrderAty.class, null, null},
                {f.mDisCount, DiscountCouponAty.class, "type", 2}, {f.mAddress, AddressListAty.class, "from", "center"},
                {f.mAbout, WebAty.class, "title", "关于我们"}, {v.findViewById(R.id.tv_Right_Img), ScannerActivity.class, "from", "mine"},
                {v.findViewById(R.id.ll_UserInfo), UserInfoAty.class, null, null}};
        for (Object[] row : rows) {
            Intent i = click(a, (View) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), i.getComponent().getClassName());
            // The expected ints are autoboxed to Integer, so the extras must be stored as int. A
            // long 0 would not equal Integer 0.
            if (row[2] != null) assertEquals(row[3], i.getExtras().get((String) row[2]));
        }
        f.mVersion.performClick();
        // The version check ends in a toast once the server reports no newer version.
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutThroughUserInfoClearsTheHeaderAndOpensLogin() {
        logIn();
        MainActivity a = personalTab();
        PersonalCenterFrag f = a.personalFrag;
        Intent open = click(a, f.getView().findViewById(R.id.ll_UserInfo));
        UserInfoAty info = Robolectric.buildActivity(UserInfoAty.class, open).setup().get();
        info.findViewById(R.id.btn_exit).performClick();
        // The exit button finishes user info with RESULT_OK. That result and its intent are passed
        // back to the main activity as a real return would.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        shadowOf(a).receiveResult(open, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("请登陆", f.mName.getText().toString());
        assertEquals("", f.mName2.getText().toString());
        assertFalse(f.mIvQRcode.isEnabled());
        // Logout sets crmId back to "-1".
        assertEquals("-1", AppConstants.crmId);
        assertEquals(LoginAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReLoginThatCannotReachTheServerKeepsTheUserAndSaysSo() throws Exception {
        logIn();
        MainActivity a = personalTab();
        PersonalCenterFrag f = a.personalFrag;
        waitFor(() -> f.getView().findViewById(R.id.mine_location).getParent() != f.mOrder.getParent());
        String api = AppConstants.apiBaseUrl;
        // The API base url is pointed at an address that cannot be reached. The finally block puts
        // it back even if waitFor fails, so later requests use the working url again.
        AppConstants.apiBaseUrl = deadApiUrl();
        try {
            ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(3).performClick();
            waitFor(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            AppConstants.apiBaseUrl = api;
        }
        // A failed refresh keeps the user logged in: the name and the stored customer id are both
        // unchanged.
        assertEquals("张三", f.mName.getText().toString());
        assertEquals("10001", a.getSharedPreferences(AppConstants.infoKey, Context.MODE_PRIVATE).getString(AppConstants.custIdKey, ""));
    }

    @Test
    public void refusedStoredLoginShowsAccountDeletedDialog() {
        logIn();
        synchronized (server.state()) {
            // The Deleted flag is set before the tab opens, so the stored login is refused on the
            // first load. It is removed in finally, so the user is not left deleted whatever the
            // outcome.
            server.state().user("13812345678").addProperty("Deleted", "1");
        }
        try {
            MainActivity a = personalTab();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("您的账户已被删除，请联系管理人员", shadowOf(d).getMessage().toString());
            // Confirming the dialog logs out. The name resets, the stored customer id becomes ""
            // and the login screen opens.
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("请登陆", a.personalFrag.mName.getText().toString());
            assertEquals("", a.getSharedPreferences(AppConstants.infoKey, Context.MODE_PRIVATE).getString(AppConstants.custIdKey, ""));
            assertEquals(LoginAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        } finally {
            synchronized (server.state()) {
                server.state().user("13812345678").remove("Deleted");
            }
        }
    }
}
