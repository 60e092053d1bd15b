/*
 * Covers rating an order from the points list, which prefills the existing review and then
 * overwrites it, and the evaluation screen's refusals. It also covers a service purchase with too
 * few points, which leaves the balance and the order count unchanged. review reads the first
 * stored review for an order, or null when there is none.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.ServiceListEntities;
import com.elviren.bean.ui.service.BuyDetailsAty;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;

public class GoodsBillEvaluateActivityTest extends AppTestBase {

    private static JsonObject review(String orderId) {
        synchronized (server.state()) {
            List<JsonObject> rows = State.where(server.state().reviews, "OrderId", orderId);
            // Null when the order has no review, which the refusal test relies on.
            return rows.isEmpty() ? null : rows.get(0);
        }
    }

    @Test
    public void aSellerRowOfThePointsListIsRated() {
        logIn();
        IntegralDetails points = Robolectric.buildActivity(IntegralDetails.class).setup().get();
        RecyclerView rv = points.findViewById(R.id.rv);
        waitFor(() -> texts(rv, R.id.tv_Name).size() == 6);
        // The second row of the points list is one with an evaluate action, and it starts the
        // screen for order 3006.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_Evaluate).performClick();
        Intent started = shadowOf(points).getNextStartedActivity();
        assertEquals("3006", started.getStringExtra("OrderId"));

        GoodsBillEvaluateActivity a = Robolectric.buildActivity(GoodsBillEvaluateActivity.class, started).setup().get();
        RatingBar hearts = a.findViewById(R.id.rb_score);
        EditText comment = a.findViewById(R.id.et_Complain);
        // The saved review arrives after the screen opens, so the test waits until its five hearts
        // are shown.
        waitFor(() -> hearts.getRating() == 5);
        assertEquals("洗得很干净", comment.getText().toString());
        hearts.setRating(3);
        comment.setText("下次还来");
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(3, review("3006").get("Score").getAsInt());
        assertEquals("下次还来", review("3006").get("Content").getAsString());
    }

    @Test
    public void noHeartsNoCommentOrTooFewPointsAreRefused() {
        logIn();
        GoodsBillEvaluateActivity a = Robolectric.buildActivity(GoodsBillEvaluateActivity.class,
                new Intent().putExtra("OrderId", "3005").putExtra("SellerSid", "1")).setup().get();
        // Waits for the loading dialog to close so that the screen's own fetch has finished before
        // the first click.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.btn_commit).performClick();
        // With zero hearts, the heart check runs before the comment check.
        assertEquals("评价最少一颗心", ShadowToast.getTextOfLatestToast());
        // Runs pending main-thread work before the next click so the second toast is the latest
        // one.
        ShadowLooper.idleMainLooper();
        ((RatingBar) a.findViewById(R.id.rb_score)).setRating(4);
        a.findViewById(R.id.btn_commit).performClick();
        assertEquals("请填写评语", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server.
        assertNull(review("3005"));

        ServiceListEntities.DataBean service;
        int orders;
        synchronized (server.state()) {
            // Lowers the seeded balance to 40 points, below the price of the first service good,
            // and records the order count to compare afterwards.
            server.state().user("13812345678").addProperty("Bonus", "40");
            service = new Gson().fromJson(server.state().serviceGoods.get(0), ServiceListEntities.DataBean.class);
            orders = server.state().serviceOrders.size();
        }
        BuyDetailsAty buy = Robolectric.buildActivity(BuyDetailsAty.class, new Intent().putExtra("data", service)).setup().get();
        buy.findViewById(R.id.btn_Commit).performClick();
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(buy.isFinishing());
        // The refused purchase left the balance at 40.
        assertEquals("40", seedUser("Bonus"));
        synchronized (server.state()) {
            assertEquals(orders, server.state().serviceOrders.size());
        }
    }
}
