/*
 * Buys a service with a coupon across three screens. The details screen starts the buy screen for
 * result, and the buy screen starts the coupon picker; each result is fed back by hand. The coupon
 * lowers the price, and a successful buy shows a dialog whose button finishes the buy screen with
 * RESULT_OK. That result also finishes the details screen. The server must then show the points
 * spent, the coupon bound to an order and a service order at the reduced price.
 */
package com.elviren.bean.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.ServiceListEntities;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;

public class ServiceDetailsAtyTest extends AppTestBase {

    @Test
    public void buysTheServiceWithACouponAndReturns() {
        logIn();
        ServiceListEntities.DataBean service;
        synchronized (server.state()) {
            // The first seed service, parcelled in the way the merchant page passes it under
            // "data".
            service = new Gson().fromJson(server.state().serviceGoods.get(0), ServiceListEntities.DataBean.class);
        }
        ServiceDetailsAty details = Robolectric.buildActivity(ServiceDetailsAty.class, new Intent().putExtra("data", service)).setup().get();
        assertEquals("精洗一次", ((TextView) details.findViewById(R.id.tv_GoodsName)).getText().toString());
        details.findViewById(R.id.tv_RightText).performClick();
        Intent buyIntent = shadowOf(details).getNextStartedActivityForResult().intent;

        BuyDetailsAty buy = Robolectric.buildActivity(BuyDetailsAty.class, buyIntent).setup().get();
        TextView realPrice = buy.findViewById(R.id.tv_RealPrice);
        assertEquals("100积分", realPrice.getText().toString());
        buy.findViewById(R.id.ll_DiscountCoupon).performClick();
        Intent pick = shadowOf(buy).getNextStartedActivity();
        DiscountCouponAty coupons = Robolectric.buildActivity(DiscountCouponAty.class, pick).setup().get();
        RecyclerView rv = coupons.findViewById(R.id.rv);
        // The picker opened from the buy screen lists a single coupon, DisId 1 as checked at the
        // end.
        waitFor(() -> texts(rv, R.id.tv_DisName).size() == 1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(buy).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("20积分", ((TextView) buy.findViewById(R.id.tv_DiscountCouponNum)).getText().toString());
        // 100 points less the 20-point coupon gives 80.
        assertEquals("80积分", realPrice.getText().toString());

        // ButterKnife accepts the next click only after the main looper has run, so it is run
        // before the buy button is clicked.
        ShadowLooper.idleMainLooper();
        buy.findViewById(R.id.btn_Commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("购买服务成功", ShadowToast.getTextOfLatestToast());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        // The details screen reacts to the buy screen's RESULT_OK by finishing with RESULT_OK
        // itself.
        shadowOf(details).receiveResult(buyIntent, shadowOf(buy).getResultCode(), null);
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        // 1000 seed points less the 80 paid gives 920.
        assertEquals("920", seedUser("Bonus"));
        synchronized (server.state()) {
            // A nonzero GoodsBillId marks coupon 1 as spent on an order.
            assertNotEquals(0, State.where(server.state().coupons, "DisId", "1").get(0).get("GoodsBillId").getAsInt());
            List<JsonObject> orders = State.where(server.state().serviceOrders, "GoodsName", "精洗一次");
            // The newest order for that service is last in the list, and it records the 80
            // actually paid.
            assertEquals("80", orders.get(orders.size() - 1).get("Bonus").getAsString());
        }
    }
}
