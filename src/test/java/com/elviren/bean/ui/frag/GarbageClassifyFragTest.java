/*
 * Drives the home tab of the main screen with Robolectric and checks that its two banner adverts
 * and its seven category cells show the expected labels and start the expected screens. The shared
 * helper home waits for both adapters to fill and then lays the fragment out at a fixed size, so
 * that view holders exist before any cell is read or clicked. Results fed back from the category
 * and appointment screens must make the activity go on to the orders screen, each with its own
 * "item" extra. A third test tears the activity down right after loading and then runs the looper,
 * and the test passes only if nothing crashes.
 */
package com.elviren.bean.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.ui.AddAppointmentAty;
import com.elviren.bean.ui.MainActivity;
import com.elviren.bean.ui.TwoLevelAty;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.base.LoginAty;
import com.elviren.bean.ui.center.MineOrderAty;
import com.elviren.bean.utils.AppConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class GarbageClassifyFragTest extends AppTestBase {

    /** The home tab with its adverts and categories loaded and laid out. */
    static GarbageClassifyFrag home(MainActivity a) {
        GarbageClassifyFrag f = a.garbageFrag;
        // The counts come from the data the tab loads: seven category cells and two advert pages
        // in the first ViewPager inside the banner. Reading either one earlier would find an
        // adapter that is still empty.
        waitFor(() -> f.rv.getAdapter().getItemCount() == 7 && ((ViewPager) f.VP_Banner.getChildAt(0)).getAdapter().getCount() == 2);
        // RecyclerView only binds holders for positions that have been laid out, and
        // findViewHolderForAdapterPosition returns null for the rest. Measuring and laying out at
        // an exact 1080x1920 gives cell and the clicks below holders for positions 1 to 5.
        f.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        f.getView().layout(0, 0, 1080, 1920);
        return f;
    }


    /**
     * Returns the label of a cell that is already bound. A position that has not been laid out
     * gives a null holder and a NullPointerException here.
     */
    static String cell(GarbageClassifyFrag f, int position) {
        return ((TextView) f.rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.apt_classify_text)).getText().toString();
    }

    @Test
    public void homeShowsAdvertsAndCategoriesAndOpensThem() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        GarbageClassifyFrag f = home(a);
        assertEquals("纸类", cell(f, 1));
        assertEquals("衣物织物", cell(f, 4));
        assertEquals("大件预约", cell(f, 5));
        // The same load also fills the shared AppConstants.secondaryCategories list, which other
        // screens read.
        assertEquals("家具类", AppConstants.secondaryCategories.get(0).getCateName());

        Intent web = click(a, ((ViewPager) f.VP_Banner.getChildAt(0)).getChildAt(0));
        assertEquals(WebAty.class.getName(), web.getComponent().getClassName());
        assertEquals("垃圾分类，从我做起", web.getStringExtra("name"));
        assertTrue(web.getStringExtra("url").endsWith("/webapp/furniture.html"));
        // Each of the two shortcut rows opens a web page of its own, and the test tells them apart
        // by the end of the "url" extra.
        assertTrue(click(a, f.getView().findViewById(R.id.ll_3)).getStringExtra("url").endsWith("/webapp/garbage.html"));
        assertTrue(click(a, f.getView().findViewById(R.id.ll_4)).getStringExtra("url").endsWith("/webapp/clothes.html"));

        // Cell 2 passes its category id as the string "2" together with its display name.
        Intent two = click(a, f.rv.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(TwoLevelAty.class.getName(), two.getComponent().getClassName());
        assertEquals("2", two.getStringExtra("id"));
        assertEquals("塑料类", two.getStringExtra("name"));
        // Handing RESULT_OK back for the category screen makes the activity open the orders list
        // at item 2. The appointment flows below expect item 1 instead.
        shadowOf(a).receiveResult(two, Activity.RESULT_OK, null);
        Intent orders = shadowOf(a).getNextStartedActivity();
        assertEquals(MineOrderAty.class.getName(), orders.getComponent().getClassName());
        assertEquals(2, orders.getIntExtra("item", 0));
    }

    @Test
    public void bulkyItemCellAsksForLoginThenOpensTheAppointment() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cell 5 is the bulky-item cell. While logged out it shows a toast and starts the login
        // screen instead of the appointment.
        Intent login = click(a, home(a).rv.findViewHolderForAdapterPosition(5).itemView);
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAty.class.getName(), login.getComponent().getClassName());

        logIn();
        // A new activity is built after logIn, so the home tab is created with the logged-in
        // state.
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent book = click(b, home(b).rv.findViewHolderForAdapterPosition(5).itemView);
        assertEquals(AddAppointmentAty.class.getName(), book.getComponent().getClassName());
        shadowOf(b).receiveResult(book, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(b).getNextStartedActivity().getIntExtra("item", 0));
    }

    @Test
    public void leavingRightAfterTheCategoriesLoadIsNoCrash() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        home(controller.get());
        // The activity is destroyed straight after the load finishes. Idling 300 ms then lets any
        // callbacks still queued run against the destroyed screen.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(controller.get().isDestroyed());
    }
}
