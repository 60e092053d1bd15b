/*
 * Tests the mall-order tabs: all orders, waiting for receipt, and done. It opens the waiting
 * order, confirms receipt through the details menu and hands the result back, then checks that
 * every tab reloads: the order moves to done and leaves the waiting tab. The stored status is
 * reset in finally so later tests see the seeded order 9001 again.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.MallOrderEntities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.State;

public class MallOrderAtyTest extends AppTestBase {

    /** True when the list's one row is an order, not the loading view that the adapter counts as a row too. */
    private static boolean oneOrder(RecyclerView rv) {
        layout(rv);
        // Lays the list out first so the holder at position 0 exists before its view is inspected.
        return rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_State) != null;
    }

    @Test
    public void eachTabListsItsOrdersAndAllReloadAfterAConfirmedReceipt() {
        logIn();
        try {
            MallOrderAty a = Robolectric.buildActivity(MallOrderAty.class).setup().get();
            RecyclerView all = MineOrderAtyTest.list(a, 0), waiting = MineOrderAtyTest.list(a, 1), done = MineOrderAtyTest.list(a, 2);
            // The all tab holds two orders, and each other tab holds one.
            waitFor(() -> all.getAdapter().getItemCount() == 2 && oneOrder(waiting) && oneOrder(done));
            assertEquals("洗发水", MineOrderAtyTest.row(waiting, 0, R.id.tv_GoodsName));
            assertEquals("待收货", MineOrderAtyTest.row(waiting, 0, R.id.tv_State));
            assertEquals("180分", MineOrderAtyTest.row(waiting, 0, R.id.tv_Price));
            assertEquals("已完成", MineOrderAtyTest.row(done, 0, R.id.tv_State));

            waiting.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent open = shadowOf(a).getNextStartedActivity();
            assertEquals("9001", open.<MallOrderEntities.DataBean>getParcelableExtra("data").getGoodsBillId());
            MallOrderDetailsAty details = Robolectric.buildActivity(MallOrderDetailsAty.class, open).setup().get();
            details.findViewById(R.id.tv_RightText).performClick();
            ShadowLooper.idleMainLooper();
            // The details menu opens as a popup window, so its confirm item is found through the
            // application's latest popup.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_Confirm_Receiving).performClick();
            waitFor(() -> details.isFinishing());
            shadowOf(a).receiveResult(open, shadowOf(details).getResultCode(), null);
            // Done now has two orders, and the first row of the all tab reads 已收货.
            waitFor(() -> done.getAdapter().getItemCount() == 2 && "已收货".equals(MineOrderAtyTest.row(all, 0, R.id.tv_State)));
            waitFor(() -> {
                layout(waiting);
                // The waiting tab's row is no longer an order row, since it has no goods name
                // view.
                return waiting.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_GoodsName) == null;
            });
            synchronized (server.state()) {
                assertEquals("5", State.where(server.state().mallOrders, "GoodsBillId", "9001").get(0).get("BillStatus").getAsString());
            }
        } finally {
            synchronized (server.state()) {
                // Puts order 9001 back to its seeded status of "2".
                State.where(server.state().mallOrders, "GoodsBillId", "9001").get(0).addProperty("BillStatus", "2");
            }
        }
    }
}
