/*
 * Covers the cart screen against the test server. Each test puts one line straight into the seed
 * user's server cart, opens the cart and lays out its recycler so rows can be clicked. The first
 * test checks the points total of checked lines, the count buttons, select-all and delete. The
 * second checks each refusal on the way to paying: lowering below one, checking out with nothing
 * checked, buying without an address, and buying with more points than the user has, after which
 * nothing on the server may have changed.
 */
package com.elviren.bean.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.AddressEntities;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

public class ShoppingCartAtyTest extends AppTestBase {

    /** Puts a line in the seed user's cart on the server and opens the cart once it shows it. */
    private static ShoppingCartAty open(String billId, String cid, String name, String spec, String pattern, String bonus) {
        logIn();
        JsonObject line = new JsonObject();
        // The row copies a server cart line: BillStatus 4, the seed user's CustId 10001, and
        // ObjNum 1, so the first plus gives 2.
        for (String[] kv : new String[][]{{"GoodsBillId", billId}, {"BillStatus", "4"}, {"CustId", "10001"}, {"GoodsCid", cid},
                {"GoodsName", name}, {"Spec", spec}, {"Patterns", pattern}, {"Bonus", bonus}, {"ObjNum", "1"}}) {
            line.addProperty(kv[0], kv[1]);
        }
        // Added under the state's monitor, which the server holds while it answers, so the line
        // never appears in the middle of a request.
        synchronized (server.state()) {
            server.state().cart.add(line);
        }
        ShoppingCartAty aty = Robolectric.buildActivity(ShoppingCartAty.class, new Intent()).setup().get();
        // The cart loads over the network, so the test waits until the new line is among cartItems
        // before laying out.
        waitFor(() -> aty.cartItems.stream().anyMatch(i -> billId.equals(i.getGoodsBillId())));
        aty.mRecyclerView.measure(0, 0);
        aty.mRecyclerView.layout(0, 0, 1080, 1920);
        return aty;
    }

    private static int rowOf(ShoppingCartAty aty, String billId) {
        // Has no end condition: it relies on open() having waited until the line is listed. The
        // index it returns is used both for cartItems and for adapter positions.
        for (int i = 0; ; i++) if (billId.equals(aty.cartItems.get(i).getGoodsBillId())) return i;
    }

    /** A click, then the main looper runs (ButterKnife lets the next click through only then). */

    private static View row(ShoppingCartAty aty, int i, int id) {
        return aty.mRecyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    @Test
    public void checkedLinesAreTotalledCountsChangeAndDeleteRemovesTheLine() {
        ShoppingCartAty aty = open("9201", "G505", "花生油", "", "", "400");
        int i = rowOf(aty, "9201");
        // A line with an empty Spec shows the default label.
        assertEquals("默认", ((TextView) row(aty, i, R.id.tv_goodsSpec)).getText().toString());
        row(aty, i, R.id.apt_ShoppingCart_cb).performClick();
        // Only checked lines count. One unit at 400 gives 400; after the plus, 2 × 400 gives 800.
        assertEquals("400", aty.mAllBonus.getText().toString());
        row(aty, i, R.id.tv_add).performClick();
        assertEquals("2", ((TextView) row(aty, i, R.id.tv_num)).getText().toString());
        assertEquals("800", aty.mAllBonus.getText().toString());
        // Checking every single line does not tick select-all. Clicking select-all does, and a
        // second click clears every line and the total.
        assertFalse(aty.mAllCb.isChecked());
        click(aty, R.id.cb_ShoppingCart_all);
        assertTrue(aty.mAllCb.isChecked());
        click(aty, R.id.cb_ShoppingCart_all);
        assertEquals("0", aty.mAllBonus.getText().toString());
        assertFalse(aty.cartItems.get(i).isChecked());

        // The line is checked again so that it would add 400 if it were still counted; after the
        // delete the total must be back at 0.
        row(aty, i, R.id.apt_ShoppingCart_cb).performClick();
        row(aty, i, R.id.tv_Delete).performClick();
        waitFor(() -> aty.cartItems.stream().noneMatch(x -> "9201".equals(x.getGoodsBillId())));
        assertEquals("0", aty.mAllBonus.getText().toString());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertTrue(State.where(server.state().cart, "GoodsBillId", "9201").isEmpty());
        }
    }

    @Test
    public void cartAndCheckoutRefuseNothingCheckedTooFewNoAddressAndTooFewPoints() {
        ShoppingCartAty aty = open("9202", "G506", "不粘锅", "红色", "24cm", "800");
        int i = rowOf(aty, "9202");
        // At one unit the minus only warns, and the count stays 1.
        row(aty, i, R.id.tv_reduce).performClick();
        assertEquals("不能在减少了", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((TextView) row(aty, i, R.id.tv_num)).getText().toString());
        click(aty, R.id.tv_confirm);
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        // With no checked line, no activity is started.
        assertNull(shadowOf(aty).getNextStartedActivity());

        row(aty, i, R.id.tv_add).performClick();
        row(aty, i, R.id.apt_ShoppingCart_cb).performClick();
        click(aty, R.id.tv_confirm);
        Intent checkout = shadowOf(aty).getNextStartedActivityForResult().intent;
        OrderAffirmAty pay = Robolectric.buildActivity(OrderAffirmAty.class, checkout).setup().get();
        // Two units of an 800-point goods: 2 × 800 = 1600.
        assertEquals("1600", ((TextView) pay.findViewById(R.id.tv_Price)).getText().toString());
        click(pay, R.id.tv_Buy);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // The first server address and the count of mall orders are read before paying, so the
        // refused payment can be shown to change neither.
        AddressEntities.DataBean address;
        int orders;
        synchronized (server.state()) {
            address = new Gson().fromJson(server.state().addresses.get(0), AddressEntities.DataBean.class);
            orders = server.state().mallOrders.size();
        }
        click(pay, R.id.ll_Address);
        // The address screen is skipped: its result, the first server address under "data", is fed
        // straight to the checkout.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", address));
        click(pay, R.id.tv_Buy);
        // 1600 is more than the seed user's 1000 points, so the purchase is refused. The balance,
        // the order count and the cart line all stay as they were.
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("1000", seedUser("Bonus"));
        synchronized (server.state()) {
            assertEquals(orders, server.state().mallOrders.size());
            assertEquals(1, State.where(server.state().cart, "GoodsBillId", "9202").size());
        }
    }
}
