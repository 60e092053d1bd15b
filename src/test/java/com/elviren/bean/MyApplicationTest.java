/*
 * Checks that showing the terminal tab turns the last GPS fix into exactly one location broadcast.
 * The test grants fine location and gives the shadowed LocationManager an enabled GPS provider
 * with a known last location. It then registers a receiver for the app's location action, calls
 * MyApplication.onTerminalTabShown, and compares the broadcast's lat, lon and radius extras with
 * the fix.
 */
package com.elviren.bean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void terminalTabSendsTheLastFixAsTheLocationBroadcast() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known location is the only fix the manager has, so these three values are what
        // the extras must carry.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        List<Intent> received = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("com.elviren.stcproject.loc"));

        MyApplication.onTerminalTabShown();
        // Robolectric delivers broadcasts on the main looper, so received stays empty until it is
        // idled.
        ShadowLooper.idleMainLooper();

        // Exactly one intent: a repeated broadcast for the same fix fails here.
        assertEquals(1, received.size());
        assertEquals(31.23, received.get(0).getDoubleExtra("lat", 0), 1e-9);
        assertEquals(121.47, received.get(0).getDoubleExtra("lon", 0), 1e-9);
        assertEquals(12f, received.get(0).getFloatExtra("radius", 0), 1e-6);
    }
}
