/*
 * Tests the address list against the server state: adding through the form, editing, deleting, and
 * picking an address for an order. Each form is built from the intent the list started and, once
 * it finishes, its result code is handed back to the list, which reloads. Rows are read after a
 * forced layout, and stored records are read under the state's lock.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.AddressEntities;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.State;

public class AddressListAtyTest extends AppTestBase {
    static View row(RecyclerView rv, int i) {
        // Robolectric lays nothing out by itself, so a measure and a tall layout bind holders for
        // every row that fits in 4000 px.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        // Null for a position not bound yet, so callers inside waitFor can keep polling instead of
        // failing.
        return h == null ? null : h.itemView;
    }

    static String text(View row, int id) {
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    AddressListAty list(String from) {
        // Logs in first so the list's request has a customer to load addresses for.
        logIn();
        AddressListAty a = Robolectric.buildActivity(AddressListAty.class, new Intent().putExtra("from", from)).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_Address);
        // Waits for the first rows so every test starts from a loaded list.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return a;
    }

    /** Saves or deletes in the form, then hands its result back to the list. */
    void finish(AddressListAty list, Intent started, AddAddressAty form, int viewId) {
        form.findViewById(viewId).performClick();
        waitFor(form::isFinishing);
        // The result carries no intent data, so the list relies on the result code alone to decide
        // whether to reload.
        shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), null);
    }

    List<JsonObject> stored(String field, String value) {
        // Locks the shared state while filtering, so the read does not overlap the server
        // handler's writes.
        synchronized (server.state()) {
            return State.where(server.state().addresses, field, value);
        }
    }

    @Test
    public void addsEditsAndDeletesAnAddress() {
        AddressListAty list = list("center");
        RecyclerView rv = list.findViewById(R.id.rv_Address);
        // The new address is expected at position n, after the existing rows.
        int n = rv.getAdapter().getItemCount();
        click(list, R.id.btn_addAddress);
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        AddAddressAty form = Robolectric.buildActivity(AddAddressAty.class, started).setup().get();
        type(form, R.id.et_Name, "王五");
        type(form, R.id.et_Phone, "13600001234");
        type(form, R.id.et_DetailAddress, "文三路8号");
        click(form, R.id.tv_TakeAddress);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((ListView) picker.findViewById(R.id.citypicker_province)).performItemClick(null, 5, 0);
        ((ListView) picker.findViewById(R.id.citypicker_city)).performItemClick(null, 1, 0);
        ((ListView) picker.findViewById(R.id.citypicker_district)).performItemClick(null, 2, 0);
        picker.findViewById(R.id.citypicker_confirm).performClick();
        assertEquals("浙江省-宁波市-鄞州区", ((TextView) form.findViewById(R.id.tv_TakeAddress)).getText().toString());
        finish(list, started, form, R.id.btn_save);
        // The list shows the phone with its middle four digits masked.
        waitFor(() -> "136****1234".equals(text(row(rv, n), R.id.tv_addressItem_Number)));
        assertEquals("浙江省-宁波市-鄞州区", text(row(rv, n), R.id.tv_addressItem_Address));
        assertEquals("王五", stored("Phone", "13600001234").get(0).get("ReceiverName").getAsString());

        row(rv, n).findViewById(R.id.iv_addressItem_Edit).performClick();
        started = shadowOf(list).getNextStartedActivityForResult().intent;
        form = Robolectric.buildActivity(AddAddressAty.class, started).setup().get();
        assertEquals("文三路8号", ((TextView) form.findViewById(R.id.et_DetailAddress)).getText().toString());
        type(form, R.id.et_DetailAddress, "文三路9号");
        finish(list, started, form, R.id.btn_save);
        waitFor(() -> "文三路9号".equals(text(row(rv, n), R.id.tv_addressItem_Particular)));
        assertEquals("文三路9号", stored("Phone", "13600001234").get(0).get("Address").getAsString());

        row(rv, n).findViewById(R.id.iv_addressItem_Edit).performClick();
        started = shadowOf(list).getNextStartedActivityForResult().intent;
        form = Robolectric.buildActivity(AddAddressAty.class, started).setup().get();
        // The right text of an edit form deletes the address; the list shrinks back to n rows
        // while the stored record stays and is marked IsDeleted "1".
        finish(list, started, form, R.id.tv_RightText);
        waitFor(() -> rv.getAdapter().getItemCount() == n);
        assertEquals("1", stored("Phone", "13600001234").get(0).get("IsDeleted").getAsString());
    }

    @Test
    public void picksAnAddressForAnOrder() {
        // Opened with "from" set to "order", a row click returns the address instead of opening
        // the form.
        AddressListAty list = list("order");
        RecyclerView rv = list.findViewById(R.id.rv_Address);
        row(rv, 0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        AddressEntities.DataBean picked = shadowOf(list).getResultIntent().getParcelableExtra("data");
        assertEquals("1", picked.getAddrId());
        assertEquals("幸福路1号阳光小区3-2-301", picked.getAddress());
    }
}
