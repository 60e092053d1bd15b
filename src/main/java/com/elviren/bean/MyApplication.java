package com.elviren.bean;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.elviren.bean.utils.AppConstants;

import java.util.List;

/**
 * The application. Points the app at the server named by the system property {@code bean.server}
 * ({@code host:port}) when it is set, and sends the location broadcast
 * {@code com.elviren.stcproject.loc} (extras lat, lon, radius, addr) that the map, the nearby
 * services and the appointment screens listen for.
 */
public class MyApplication extends Application {
    public static final String ACTION_LOCATION = "com.elviren.stcproject.loc";
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        String server = System.getProperty("bean.server");
        if (server != null && !server.isEmpty()) {
            AppConstants.apiBaseUrl = "http://" + server + "/AppService.svc/dataac/";
            AppConstants.imageBaseUrl = "http://" + server;
        }
        sendLocation();
    }

    /** Runs when the terminal-map tab is shown: a fresh fix leads to the location broadcast. */
    public static void onTerminalTabShown() {
        if (instance != null) {
            instance.sendLocation();
        }
    }

    private void sendLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            return;
        }
        if (best == null) {
            return;
        }
        Intent intent = new Intent(ACTION_LOCATION);
        intent.putExtra("lat", best.getLatitude());
        intent.putExtra("lon", best.getLongitude());
        intent.putExtra("radius", best.getAccuracy());
        intent.putExtra("addr", addressOf(best));
        sendBroadcast(intent);
    }

    private String addressOf(Location fix) {
        try {
            List<Address> found = new Geocoder(this).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                return found.get(0).getAddressLine(0);
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
