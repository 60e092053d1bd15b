/*
 * Opens mall-order details for a stored order and picks an item from its menu popup. Cancelling a
 * paid order marks it cancelled and returns its points, and confirming receipt marks the order
 * received. pick and status are shared with other tests, and each reads the server state under its
 * lock.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.MallOrderEntities;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class MallOrderDetailsAtyTest extends AppTestBase {

    /** Opens the order's details and picks the menu item; the screen finishes with RESULT_OK. */
    static MallOrderDetailsAty pick(String billId, int item) {
        // Logs in before the screen sends its request.
        logIn();
        MallOrderEntities.DataBean bill;
        synchronized (server.state()) {
            // Builds the screen's parcelable entity from the stored JSON, so the screen gets the
            // same fields the server holds.
            bill = new Gson().fromJson(State.where(server.state().mallOrders, "GoodsBillId", billId).get(0), MallOrderEntities.DataBean.class);
        }
        MallOrderDetailsAty aty = Robolectric.buildActivity(MallOrderDetailsAty.class, new Intent().putExtra("data", bill)).setup().get();
        click(aty, R.id.tv_RightText);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return aty;
    }

    static String status(String billId) {
        synchronized (server.state()) {
            return State.where(server.state().mallOrders, "GoodsBillId", billId).get(0).get("BillStatus").getAsString();
        }
    }

    @Test
    public void cancelRefundsTheOrderAndConfirmReceivesIt() {
        JsonObject paid = new JsonObject();
        // Adds a paid order, status "1", worth 400 points, for customer 10001.
        for (String[] kv : new String[][]{{"GoodsBillId", "9301"}, {"BillId", "M9301"}, {"BillStatus", "1"}, {"CustId", "10001"},
                {"GoodsName", "花生油"}, {"Bonus", "400"}, {"ObjNum", "1"}, {"TotalBonus", "400"}, {"AddTime", "1704880000"}}) {
            paid.addProperty(kv[0], kv[1]);
        }
        synchronized (server.state()) {
            server.state().mallOrders.add(paid);
        }
        MallOrderDetailsAty aty = pick("9301", R.id.tv_Cancel);
        // The screen shows 待确认 for status "1" before the cancel reply finishes it.
        assertEquals("待确认", ((TextView) aty.findViewById(R.id.tv_State)).getText().toString());
        waitFor(aty::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("6", status("9301"));
        // The stored balance afterwards is 1400.
        assertEquals("1400", seedUser("Bonus"));

        aty = pick("9001", R.id.tv_Confirm_Receiving);
        // The second space-separated word of the address line is the tracking number.
        assertEquals("SF1234567890", ((TextView) aty.findViewById(R.id.tv_AddressId)).getText().toString().split(" ")[1]);
        waitFor(aty::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals("5", status("9001"));
    }
}
