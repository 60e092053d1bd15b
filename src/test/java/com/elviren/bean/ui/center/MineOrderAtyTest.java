/*
 * Tests the order screen's three tabs, all, appointments and drop-offs, against the server state.
 * The cases are paging at the end of a list, closing an appointment from its row, reloading after
 * a detail screen returns, the error and empty rows with their tap-to-reload, and a null data
 * reply. Several tests change the static API URL or customer id, or add and edit stored orders,
 * then put them back so later tests see the seed. list, row, state and shows read views of a tab's
 * fragment after a forced layout.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.adapter.FragmentAdapter;
import com.elviren.bean.entities.OrderEntities;
import com.elviren.bean.ui.frag.MineOrder_ConfirmedFrag;
import com.elviren.bean.utils.AppConstants;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import stubserver.State;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class MineOrderAtyTest extends AppTestBase {

    static RecyclerView list(Activity a, int tab) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // The fragment's view must already exist, which the activity's setup takes care of.
        return ((FragmentAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv);
    }


    static String row(RecyclerView rv, int i, int id) {
        layout(rv);
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabListsItsOrdersAndLoadsTheNextPageAtTheEnd() {
        logIn();
        synchronized (server.state()) {
            for (int i = 0; i < 12; i++) {
                // Copies seeded order 7003 twelve times as 7100 to 7111, with BillId starting
                // "R71" so finally can remove exactly these copies.
                JsonObject o = State.where(server.state().recycleOrders, "RecycleBillId", "7003").get(0).deepCopy();
                o.addProperty("RecycleBillId", "" + (7100 + i));
                o.addProperty("BillId", "R" + (7100 + i));
                server.state().recycleOrders.add(o);
            }
        }
        try {
            // The "item" extra picks the starting tab, here drop-offs.
            MineOrderAty a = Robolectric.buildActivity(MineOrderAty.class, new Intent().putExtra("item", 2)).setup().get();
            assertEquals(2, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
            RecyclerView all = list(a, 0), appointments = list(a, 1), dropOffs = list(a, 2);
            // These counts, 3, 11 and 11, are the first load before any paging.
            waitFor(() -> appointments.getAdapter().getItemCount() == 3 && dropOffs.getAdapter().getItemCount() == 11 && all.getAdapter().getItemCount() == 11);
            assertEquals("家用电器-冰箱", row(appointments, 0, R.id.apt_mo_order_type));
            assertEquals("待接单", row(appointments, 0, R.id.apt_mo_order_state));
            for (RecyclerView rv : new RecyclerView[]{dropOffs, all}) {
                // Scrolling to row 10 reaches the end of the first page and starts the next load:
                // all grows to 16 and drop-offs to 14.
                rv.scrollToPosition(10);
                layout(rv);
                waitFor(() -> rv.getAdapter().getItemCount() == (rv == all ? 16 : 14));
            }

            dropOffs.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent detail = shadowOf(a).getNextStartedActivity();
            assertEquals(OrderDetailAty.class.getName(), detail.getComponent().getClassName());
            // A drop-off row opens the detail screen with a one-element list of orders.
            assertEquals(1, detail.<OrderEntities.DataBean>getParcelableArrayListExtra("data").size());
            shadowOf(a).receiveResult(detail, Activity.RESULT_OK, null);
            // RESULT_OK from the detail screen reloads the lists back to their first page, and the
            // test waits until both refresh spinners have stopped.
            waitFor(() -> dropOffs.getAdapter().getItemCount() == 11 && all.getAdapter().getItemCount() == 11
                    && !((SwipeRefreshLayout) dropOffs.getParent()).isRefreshing() && !((SwipeRefreshLayout) appointments.getParent()).isRefreshing());
        } finally {
            synchronized (server.state()) {
                server.state().recycleOrders.removeIf(o -> o.get("BillId").getAsString().startsWith("R71"));
            }
        }
    }

    @Test
    public void appointmentIsClosedFromItsRow() {
        logIn();
        try {
            MineOrderAty a = Robolectric.buildActivity(MineOrderAty.class, new Intent().putExtra("item", 1)).setup().get();
            assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
            RecyclerView rv = list(a, 1);
            waitFor(() -> rv.getAdapter().getItemCount() == 3);
            // Row 1 is a confirmed appointment, and it has no close action.
            assertEquals("确认完成", row(rv, 1, R.id.apt_mo_order_state));
            assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_Close).getVisibility());
            View close = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Close);
            assertEquals(View.VISIBLE, close.getVisibility());
            close.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("确定关闭预约订单？", ((TextView) d.findViewById(R.id.matecommon_msg)).getText().toString());
            d.findViewById(R.id.matecommon_positive).performClick();
            waitFor(() -> "预约关闭".equals(row(rv, 0, R.id.apt_mo_order_state)));
            assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Close).getVisibility());
            assertEquals("预约已关闭", ShadowToast.getTextOfLatestToast());
            synchronized (server.state()) {
                // Closing stores status "1000" for appointment 7002, which finally resets to "3".
                assertEquals("1000", State.where(server.state().recycleOrders, "RecycleBillId", "7002").get(0).get("BillStatus").getAsString());
            }
        } finally {
            synchronized (server.state()) {
                State.where(server.state().recycleOrders, "RecycleBillId", "7002").get(0).addProperty("BillStatus", "3");
            }
        }
    }

    static View state(RecyclerView rv) {
        layout(rv);
        // An error or empty row puts its message as the first child of the item view.
        return ((ViewGroup) rv.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
    }

    static boolean shows(RecyclerView rv, String text) {
        // Not a TextView means the row is an ordinary order row.
        return state(rv) instanceof TextView && text.equals(((TextView) state(rv)).getText().toString());
    }

    @Test
    public void unreachableServerShowsErrorViewsAndAUserWithoutOrdersEmptyOnesThatReloadOnTap() throws Exception {
        logIn();
        String api = AppConstants.apiBaseUrl;
        // Every tab's first request fails against the dead URL.
        AppConstants.apiBaseUrl = deadApiUrl();
        MineOrderAty a = Robolectric.buildActivity(MineOrderAty.class).setup().get();
        RecyclerView[] tabs = {list(a, 0), list(a, 1), list(a, 2)};
        for (RecyclerView rv : tabs) waitFor(() -> shows(rv, "加载失败，点击重试"));
        AppConstants.apiBaseUrl = api;
        // With the URL restored, tapping the error row reloads the tab to 4 rows.
        state(tabs[0]).performClick();
        waitFor(() -> tabs[0].getAdapter().getItemCount() == 4);

        // Customer 99999 has no orders, so every tab shows the empty row; restoring 10001 and
        // tapping reloads the appointments tab to 3.
        AppConstants.custId = "99999";
        a = Robolectric.buildActivity(MineOrderAty.class).setup().get();
        RecyclerView[] none = {list(a, 0), list(a, 1), list(a, 2)};
        for (RecyclerView rv : none) waitFor(() -> shows(rv, "暂无数据，点击刷新"));
        AppConstants.custId = "10001";
        state(none[1]).performClick();
        waitFor(() -> none[1].getAdapter().getItemCount() == 3);
    }

    @Test
    public void pullToRefreshOnAnEmptyFirstPageShowsTheEmptyView() {
        logIn();
        MineOrderAty a = Robolectric.buildActivity(MineOrderAty.class, new Intent().putExtra("item", 2)).setup().get();
        RecyclerView dropOffs = list(a, 2);
        waitFor(() -> dropOffs.getAdapter().getItemCount() > 1);
        AppConstants.custId = "99999";
        ((MineOrder_ConfirmedFrag) ((FragmentAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(2)).onRefresh();
        waitFor(() -> shows(dropOffs, "暂无数据，点击刷新"));
        AppConstants.custId = "10001";
    }

    @Test
    public void aNullOrderListShowsTheEmptyViewWithoutAskingAgain() throws Exception {
        logIn();
        AtomicInteger asked = new AtomicInteger();
        // Port 0 makes the system pick a free port. Every request gets code 0 with null Data, and
        // each one is counted.
        HttpServer nulls = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        nulls.createContext("/", x -> {
            asked.incrementAndGet();
            byte[] reply = "{\"Code\":0,\"Msg\":\"\",\"Data\":null}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, reply.length);
            x.getResponseBody().write(reply);
            x.close();
        });
        nulls.start();
        String api = AppConstants.apiBaseUrl;
        // Keeps the same path layout as the real API base so the screen's request paths still
        // resolve under it.
        AppConstants.apiBaseUrl = "http://127.0.0.1:" + nulls.getAddress().getPort() + "/AppService.svc/dataac/";
        try {
            MineOrderAty a = Robolectric.buildActivity(MineOrderAty.class).setup().get();
            RecyclerView[] tabs = {list(a, 0), list(a, 1), list(a, 2)};
            for (RecyclerView rv : tabs) waitFor(() -> shows(rv, "暂无数据，点击刷新"));
            ShadowLooper.idleMainLooper();
            // Idles and sleeps so that any repeat request would reach the server before the count
            // is checked.
            Thread.sleep(300);
            // Three requests, one per tab: a null list shows the empty row without asking again.
            assertEquals(3, asked.get());
        } finally {
            AppConstants.apiBaseUrl = api;
            nulls.stop(0);
        }
    }
}
