/*
 * Tests of the main screen: switching tabs hides and shows fragments held in public fields, a
 * newer server version triggers an upgrade offer and a download, a one-time guide overlay appears,
 * and connectivity broadcasts and a double back press are handled. The stub server's shared state
 * is changed only while holding its lock, and the version is set back in a finally block so later
 * tests see 1.0 again.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.utils.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import zhy.com.highlight.view.HightLightView;

public class MainActivityTest extends AppTestBase {

    @Test
    public void tabsSwitchByHideAndShowIncludingTheMall() {
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the default fragment has resumed before the tabs are touched.
        waitFor(() -> aty.garbageFrag.isResumed());
        ViewGroup tabs = aty.findViewById(R.id.tab);
        // There are five tabs: index 4 is the mall and index 3 is the personal page. A hidden
        // fragment reports isVisible() as false.
        assertEquals(5, tabs.getChildCount());
        assertTrue(aty.garbageFrag.isVisible());
        tabs.getChildAt(4).performClick();
        waitFor(() -> aty.mallFrag.isVisible());
        assertFalse(aty.garbageFrag.isVisible());
        tabs.getChildAt(3).performClick();
        waitFor(() -> aty.personalFrag.isVisible());
        assertFalse(aty.mallFrag.isVisible());
    }

    @Test
    public void updateCheckOffersANewerVersionAndDownloadsIt() {
        // The server reads this state on its own thread, so writes are synchronized on the same
        // object.
        synchronized (server.state()) {
            server.state().androidVersion = "9.9";
        }
        try {
            MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The version check runs against the server in the background, so the test polls for
            // the offer dialog.
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("是否升级到9.9版本？", shadowOf(offer).getTitle().toString());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The download is saved in external storage as app-<version>.apk. The wait ends once
            // the file has bytes and the latest dialog has closed.
            File apk = new File(Environment.getExternalStorageDirectory(), "app-9.9.apk");
            waitFor(() -> apk.length() > 0 && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            synchronized (server.state()) {
                // Puts the version back to 1.0 even if an assertion failed, so no other test gets
                // an upgrade offer.
                server.state().androidVersion = "1.0";
            }
        }
    }

    @Test
    public void firstRunGuideShowsOnceAndATapRemovesIt() {
        // Delivers window focus to the activity as part of building it, ahead of the guide checks.
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView grid = aty.garbageFrag.getView().findViewById(R.id.recyclerView);
        // Waits until the grid holds more than two items, then advances the clock by 300 ms so any
        // delayed guide work runs.
        waitFor(() -> grid.getAdapter().getItemCount() > 2);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ViewGroup container = aty.findViewById(R.id.id_container);
        // The guide is added as the last child of id_container and holds two children.
        View overlay = container.getChildAt(container.getChildCount() - 1);
        assertTrue(overlay instanceof HightLightView);
        assertEquals(2, ((ViewGroup) overlay).getChildCount());
        overlay.performClick();
        assertFalse(container.getChildAt(container.getChildCount() - 1) instanceof HightLightView);
        // A second activity in the same test keeps the preferences written by the first, so the
        // guide must not come back.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView grid2 = again.garbageFrag.getView().findViewById(R.id.recyclerView);
        waitFor(() -> grid2.getAdapter().getItemCount() > 2);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ViewGroup container2 = again.findViewById(R.id.id_container);
        assertFalse(container2.getChildAt(container2.getChildCount() - 1) instanceof HightLightView);
    }

    @Test
    public void backTwiceExitsAndLosingTheNetworkIsToldAndRecorded() {
        MainActivity aty = Robolectric.buildActivity(MainActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) aty.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A null active network stands for being offline. The broadcast is delivered only once the
        // main looper runs.
        shadowOf(cm).setActiveNetworkInfo(null);
        aty.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("当前无网络", ShadowToast.getTextOfLatestToast());
        // Going offline is recorded in the static Settings.enabled as well as shown as a toast.
        assertFalse(Settings.enabled);
        // back on Wi-Fi, on a device without mobile radio
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        aty.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertTrue(Settings.enabled);

        // The first back press only warns with a toast. The second one finishes the activity.
        aty.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(aty.isFinishing());
        aty.onBackPressed();
        assertTrue(aty.isFinishing());
    }
}
