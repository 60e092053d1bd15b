/*
 * Checks a points purchase from the order confirmation screen. One seeded cart line is handed in,
 * and an address is picked through the real address list screen. Buying must then show a success
 * dialog and finish with RESULT_OK. Afterwards the server state must show the points spent, one
 * new mall order tied to that address and the cart line gone.
 */
package com.elviren.bean.ui.mall;

import static org.junit.Assert.assertEquals;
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
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.ui.center.AddressListAty;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

public class OrderAffirmAtyTest extends AppTestBase {

    @Test
    public void payingWithPointsMakesTheOrdersAndSpendsThePoints() {
        logIn();
        ArrayList<ShoppingCartEntites.DataBean> lines = new ArrayList<>();
        // Api's header says BackendServer answers each call holding this monitor, so the test
        // takes it too while it reads or writes the state.
        synchronized (server.state()) {
            lines.add(new Gson().fromJson(State.where(server.state().cart, "GoodsBillId", "9101").get(0), ShoppingCartEntites.DataBean.class));
        }
        // The line goes in checked, as the cart marks a line before it starts checkout.
        lines.get(0).setChecked(true);
        OrderAffirmAty aty = Robolectric.buildActivity(OrderAffirmAty.class, new Intent().putExtra("data", lines)).setup().get();
        assertEquals("120", ((TextView) aty.findViewById(R.id.tv_Price)).getText().toString());

        click(aty, R.id.ll_Address);
        Intent pick = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals("order", pick.getStringExtra("from"));
        AddressListAty list = Robolectric.buildActivity(AddressListAty.class, pick).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_Address);
        waitFor(() -> rv.getAdapter().getItemCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric does not pass results between separately built activities, so the list's
        // result is fed back to the checkout by hand.
        shadowOf(aty).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("138****5678", ((TextView) aty.findViewById(R.id.tv_AddrPhone)).getText().toString());

        click(aty, R.id.tv_Buy);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("购买商品成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(aty::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        // The seed user's 1000 points, the balance ShoppingCartAtyTest finds untouched, less the
        // 120 spent, gives 880.
        assertEquals("880", seedUser("Bonus"));
        synchronized (server.state()) {
            List<JsonObject> made = State.where(server.state().mallOrders, "GoodsBillId", "9101");
            assertEquals(1, made.size());
            // Status 1 is the status a paid order gets on the server; AddrId 1 belongs to the
            // first address row clicked above.
            assertEquals("1", made.get(0).get("BillStatus").getAsString());
            assertEquals("2", made.get(0).get("ObjNum").getAsString());
            assertEquals("1", made.get(0).get("AddrId").getAsString());
            assertTrue(State.where(server.state().cart, "GoodsBillId", "9101").isEmpty());
        }
    }
}
