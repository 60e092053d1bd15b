/*
 * Checks the recycling-map tab of the main screen. A location fix centres the map and loads
 * terminals and shops as markers. A terminal marker opens an info window, and a tap on that window
 * or on the map closes it. The two filter buttons show only shops or only terminals. The
 * appointment icon sends the user to login first, and once logged in it opens the appointment
 * screen, whose RESULT_OK leads to the orders list at item 1. A second test taps the filters
 * before anything has loaded and expects an empty map.
 */
package com.elviren.bean.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.TerminalEntities;
import com.elviren.bean.ui.AddAppointmentAty;
import com.elviren.bean.ui.MainActivity;
import com.elviren.bean.ui.base.LoginAty;
import com.elviren.bean.ui.center.MineOrderAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RecycleTerminalFragTest extends AppTestBase {

    @Test
    public void locationFixLoadsTerminalsAndShopsAndAMarkerShowsItsWindow() {
        // The permission and a last known GPS fix are set before the activity is built, so the map
        // tab gets a location as soon as it is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.0855);
        fix.setLongitude(117.199);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(2).performClick();
        RecycleTerminalFrag f = a.recycleFrag;
        BaiduMap map = f.mMapView.getMap();
        waitFor(() -> map.getOverlays().size() == 7);
        assertEquals(39.0855, map.getMapStatus().target.latitude, 1e-9);

        Marker terminal = null;
        for (Marker m : map.getOverlays()) if (terminal == null && m.getExtraInfo().getParcelable("Terminal") != null) terminal = m;
        assertEquals("1号回收机", ((TerminalEntities.DataBean) terminal.getExtraInfo().getParcelable("Terminal")).getMacName());
        map.performMarkerClick(terminal);
        assertNotNull(map.getInfoWindow());
        // A click on the info window closes it.
        map.performInfoWindowClick();
        assertNull(map.getInfoWindow());
        map.performMarkerClick(map.getOverlays().get(0));
        // A tap elsewhere on the map also closes the window opened by overlay 0.
        map.performMapClick(new LatLng(39, 117));
        assertNull(map.getInfoWindow());

        f.mMerchant.performClick();
        // The merchant filter leaves 3 markers and the terminal filter leaves 4. Together, 3 + 4
        // gives the 7 counted above.
        assertEquals(3, map.getOverlays().size());
        f.mTerminal.performClick();
        assertEquals(4, map.getOverlays().size());
        assertEquals(LoginAty.class.getName(), click(a, f.getView().findViewById(R.id.iv_appointment)).getComponent().getClassName());
        logIn();
        // The same activity, without being rebuilt, now opens the appointment screen, so the login
        // state is read when the icon is tapped.
        Intent book = click(a, f.getView().findViewById(R.id.iv_appointment));
        assertEquals(AddAppointmentAty.class.getName(), book.getComponent().getClassName());
        shadowOf(a).receiveResult(book, Activity.RESULT_OK, null);
        Intent orders = shadowOf(a).getNextStartedActivity();
        assertEquals(MineOrderAty.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("item", 0));
    }

    @Test
    public void tabsTappedBeforeAnyLoadLeaveTheMapEmpty() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(2).performClick();
        RecycleTerminalFrag f = a.recycleFrag;
        // No location permission or fix is set up here, so nothing loads and both filters run on
        // empty lists.
        f.mTerminal.performClick();
        f.mMerchant.performClick();
        assertEquals(0, f.mMapView.getMap().getOverlays().size());
    }
}
