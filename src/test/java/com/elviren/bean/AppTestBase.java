package com.elviren.bean;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elviren.bean.utils.AppConstants;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/**
 * Base of the job tests: a fresh backend stand-in per test class in this JVM, the app pointed at
 * it through the {@code bean.server} setting, and a wait that runs the main looper until the
 * network answers have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start(0);
        System.setProperty("bean.server", "127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs what a click left queued (ButterKnife's click debounce re-enables all views from there). */
    @After
    public void idleAfterTest() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds, at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** An API address on this machine where nothing listens, so every request to it fails. */
    protected static String deadApiUrl() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + s.getLocalPort() + "/AppService.svc/dataac/";
        }
    }

    /** A server-side field of the seed user (phone 13812345678). */
    protected static String seedUser(String field) {
        synchronized (server.state()) {
            return server.state().user("13812345678").get(field).getAsString();
        }
    }

    /** Stores the seed user as LoginAty stores a logged-in user. */
    protected static void logIn() {
        JsonObject user;
        synchronized (server.state()) {
            user = server.state().user("13812345678").deepCopy();
        }
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor config = context.getSharedPreferences(AppConstants.infoKey, Context.MODE_PRIVATE).edit();
        for (String key : new String[]{"CrmId", "CustId", "CardNo1", "CardNo2", "CardNo3", "CustName", "CustPhone",
                "HeadImage", "Bonus", "Area", "Addr", "AddWay", "ChargeMan", "IdCardNo", "TotalBonus", "PeriodBonus"}) {
            if (user.has(key)) {
                config.putString(key, user.get(key).getAsString());
            }
        }
        config.putString(AppConstants.custPassKey, user.get("CustPsd").getAsString());
        config.putString(AppConstants.typeKey, user.get("CustType").getAsString());
        config.commit();
        context.getSharedPreferences(AppConstants.info2Key, Context.MODE_PRIVATE).edit()
                .putString(AppConstants.custPhoneKey, user.get("CustPhone").getAsString()).commit();
        AppConstants.custId = user.get("CustId").getAsString();
        AppConstants.crmId = user.get("CrmId").getAsString();
    }

    /** Clicks a view and runs the main looper, so ButterKnife's click debounce lets the next click through. */
    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks a view, runs the main looper and returns the activity it started, if any. */
    protected static Intent click(Activity a, View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Lays a view out at a phone's screen size. */
    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The texts of view id in a list's rows, laid out tall enough to bind them all. */
    protected static List<String> texts(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView v = rv.getChildAt(i).findViewById(id);
            if (v != null) out.add(v.getText().toString());
        }
        return out;
    }
}
