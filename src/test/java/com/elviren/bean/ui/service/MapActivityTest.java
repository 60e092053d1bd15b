/*
 * Opens the map from the merchant page's location button. It checks that the map shows one marker
 * at the shop's coordinates, centres on it at zoom 20 and holds two child views.
 */
package com.elviren.bean.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MapActivityTest extends AppTestBase {

    @Test
    public void showsTheMerchantsMarker() {
        logIn();
        ServiceListAty shop = ServiceListAtyTest.open();
        shop.findViewById(R.id.tv_point).performClick();
        // The map is built from the intent the merchant page started, so it gets the coordinates
        // exactly as that page sends them.
        MapActivity a = Robolectric.buildActivity(MapActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
        MapView view = a.findViewById(R.id.bmapView);
        BaiduMap map = view.getMap();
        assertEquals(1, map.getOverlays().size());
        assertEquals(39.0851, map.getOverlays().get(0).getPosition().latitude, 1e-9);
        assertEquals(117.1994, map.getOverlays().get(0).getPosition().longitude, 1e-9);
        assertEquals(map.getOverlays().get(0).getPosition(), map.getMapStatus().target);
        assertEquals(20f, map.getMapStatus().zoom, 0);
        assertEquals(2, view.getChildCount());
    }
}
