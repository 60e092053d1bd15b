/*
 * Checks the merchant page opened from a shop: its title, address, service rows, reviews and
 * banner. It then checks each action. The phone number opens the dialer, and the location buttons
 * open the map or warn when the shop has no latitude. A service card opens its details, and the
 * details' RESULT_OK finishes the page with RESULT_OK. MapActivityTest reuses open().
 */
package com.elviren.bean.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.ServiceListEntities;
import com.elviren.bean.entities.ShopEntities;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.State;

public class ServiceListAtyTest extends AppTestBase {

    /** The merchant page of the seed shop with SId 1, as the nearby-deals tab opens it. */
    static ServiceListAty open() {
        // The shop is read under the state's monitor. It becomes the parcel the page expects under
        // "data", and its name becomes the title.
        ShopEntities.DataBean shop;
        synchronized (server.state()) {
            shop = new Gson().fromJson(server.state().shops.get(0), ShopEntities.DataBean.class);
        }
        return Robolectric.buildActivity(ServiceListAty.class,
                new Intent().putExtra("title", shop.getShopName()).putExtra("data", shop)).setup().get();
    }

    @Test
    public void showsTheMerchantItsServicesAndReviews() {
        logIn();
        ServiceListAty a = open();
        RecyclerView services = a.findViewById(R.id.rv_service), reviews = a.findViewById(R.id.rv_evaluate);
        // The banner's pager is the first child of the VP_Banner view.
        ViewPager banner = (ViewPager) ((ViewGroup) a.findViewById(R.id.VP_Banner)).getChildAt(0);
        // Services, reviews and banner images load separately, so the test waits until all three
        // are in, two of each.
        waitFor(() -> texts(services, R.id.tv_Name).size() == 2 && texts(reviews, R.id.tv_Name).size() == 2 && banner.getAdapter().getCount() == 2);
        assertEquals("便民洗车", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("地址：幸福路2号", ((TextView) a.findViewById(R.id.tv_ShopAddress)).getText().toString());
        assertEquals(Arrays.asList("精洗一次", "普通洗车"), texts(services, R.id.tv_Name));
        synchronized (server.state()) {
            // The first review row must show the first review stored for seller 1.
            assertEquals(State.where(server.state().reviews, "SellerSid", "1").get(0).get("Content").getAsString(),
                    texts(reviews, R.id.tv_Content).get(0));
        }

        a.findViewById(R.id.tv_PhoneNum).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02255501234", dial.getDataString());
        // ButterKnife drops a click until the main looper has run, so the looper is run between
        // clicks.
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_point).performClick();
        assertEquals("39.0851", shadowOf(a).getNextStartedActivity().getStringExtra("lat"));
        // With the shop's latitude blanked, the location button refuses with a toast instead of
        // opening the map.
        a.shop.setLatitude("");
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.iv_point).performClick();
        assertEquals("商家没有提供有效的位置", ShadowToast.getTextOfLatestToast());

        // The click goes to the card inside row 1, the second service, which must be the one
        // parcelled to the details screen.
        services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.service_card).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals("普通洗车", details.<ServiceListEntities.DataBean>getParcelableExtra("data").getGoodsName());
        shadowOf(a).receiveResult(details, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
