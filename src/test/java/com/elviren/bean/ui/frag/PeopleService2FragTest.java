/*
 * Opens the service tab of the logged-in main screen and follows each of its entry points. These
 * are the scrolling ticker, the HTML banner and the merchant menu rows. A result returned from the
 * merchant list must switch to the personal tab and open the service orders.
 */
package com.elviren.bean.ui.frag;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.ShopEntities;
import com.elviren.bean.ui.MainActivity;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.WebData;
import com.elviren.bean.ui.center.ServiceOrderAty;
import com.elviren.bean.ui.service.ServiceListAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class PeopleService2FragTest extends AppTestBase {


    @Test
    public void advertsTickerAndMerchantsOpenTheirScreensAndPurchaseLandsOnServiceOrders() {
        logIn();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = a.findViewById(R.id.tab);
        tabs.getChildAt(1).performClick();
        PeopleService2Frag f = a.peopleServiceFrag;
        // The tab is ready once the menu has two rows and the ticker holds one flipping child.
        waitFor(() -> f.mRvMenu.getAdapter().getItemCount() == 2 && f.mText.getChildCount() == 1);
        assertTrue(f.isVisible());

        assertEquals("周边商家积分当钱花，保洁服务新人立减30积分", ((TextView) f.mText.getChildAt(0).findViewById(R.id.tv1)).getText().toString());
        assertTrue(f.mText.isFlipping());
        // The tap goes to the rl view inside the ticker item and not to the item itself. It opens
        // the service web page.
        f.mText.getChildAt(0).findViewById(R.id.rl).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebAty.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/webapp/service.html"));

        layout(f.getView());
        ((ViewPager) f.VP_Banner.getChildAt(0)).getChildAt(0).performClick();
        // Unlike the other tabs' banners, this advert opens WebData carrying inline HTML in an
        // "html" extra rather than a url.
        Intent html = shadowOf(a).getNextStartedActivity();
        assertEquals(WebData.class.getName(), html.getComponent().getClassName());
        assertTrue(html.getStringExtra("html").contains("洗车大优惠"));

        RecyclerView.ViewHolder row = f.mRvMenu.findViewHolderForAdapterPosition(0);
        assertEquals("便民洗车", ((TextView) row.itemView.findViewById(R.id.apt_service_menu_text)).getText().toString());
        row.itemView.performClick();
        Intent list = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceListAty.class.getName(), list.getComponent().getClassName());
        // The menu row passes its whole merchant record as a Parcelable under "data". Row 0
        // carries SId 1.
        assertEquals(1, ((ShopEntities.DataBean) list.getParcelableExtra("data")).getSId());

        // RESULT_OK from the merchant list switches to the personal tab and opens ServiceOrderAty.
        // Idling the looper lets the tab change take effect first.
        shadowOf(a).receiveResult(list, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(a.personalFrag.isVisible());
        assertFalse(f.isVisible());
        assertEquals(ServiceOrderAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
