/*
 * Loads the service-order list page by page against the stub server. Eleven copies of the first
 * seeded order are added, making twelve in all. The first page shows ten, with the newest AddTime
 * on top. The next page adds the last two, and a footer row with the no-more-data text appears
 * once the list is exhausted. Refreshing drops back to the first page.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class ServiceOrderAtyTest extends AppTestBase {

    @Test
    public void listsTheOrdersPageByPage() {
        logIn();
        synchronized (server.state()) {
            List<JsonObject> orders = server.state().serviceOrders;
            // i runs 0 to 10, so S9010 has the largest AddTime (1706000010) and sorts first. The
            // original seeded order, which is older, ends up at index 11.
            for (int i = 0; i < 11; i++) {
                JsonObject o = orders.get(0).deepCopy();
                o.addProperty("GoodsBillId", String.valueOf(9000 + i));
                o.addProperty("BillId", "S" + (9000 + i));
                // Status 100 shows as not yet consumed; the seeded order shows as consumed.
                o.addProperty("BillStatus", "100");
                o.addProperty("AddTime", String.valueOf(1706000000 + i));
                orders.add(o);
            }
        }
        ServiceOrderAty a = Robolectric.buildActivity(ServiceOrderAty.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        waitFor(() -> texts(rv, R.id.tv_BillId).size() == 10);
        assertEquals("S9010", texts(rv, R.id.tv_BillId).get(0));
        assertEquals("未消费", texts(rv, R.id.tv_OrderStatus).get(0));
        waitFor(() -> texts(rv, R.id.tv_BillId).size() == 12);
        assertEquals("S202401228001", texts(rv, R.id.tv_BillId).get(11));
        assertEquals("已消费", texts(rv, R.id.tv_OrderStatus).get(11));
        // The footer is the last child of the RecyclerView, a plain TextView rather than an order
        // row.
        waitFor(() -> texts(rv, R.id.tv_BillId).size() == 12 && "没有更多数据了".equals(lastRow(rv)));

        // Called directly, without a swipe; the list must return to exactly one page of ten.
        a.onRefresh();
        waitFor(() -> texts(rv, R.id.tv_BillId).size() == 10);
        assertEquals("S9010", texts(rv, R.id.tv_BillId).get(0));
    }

    private static String lastRow(RecyclerView rv) {
        // Expects the last laid-out child to be a TextView, which holds only while the footer is
        // shown.
        return ((TextView) rv.getChildAt(rv.getChildCount() - 1)).getText().toString();
    }
}
