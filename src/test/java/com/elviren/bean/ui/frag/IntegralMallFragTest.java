/*
 * Opens the points-mall tab of the logged-in main screen and checks how its category grid is laid
 * out and where each tap leads. Grid rows mix headings and category cells with different span
 * sizes. A cell opens the goods list for its category path, a heading opens the category screen at
 * its index, and the banner, header buttons and cart each start their own screen. A landscape test
 * scrolls the short list up and down to check that rows reused from the tall last row keep a
 * wrap-content height.
 */
package com.elviren.bean.ui.frag;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.ui.MainActivity;
import com.elviren.bean.ui.WebAty;
import com.elviren.bean.ui.center.MallOrderAty;
import com.elviren.bean.ui.mall.ClassifyAty;
import com.elviren.bean.ui.mall.GoodsListAty;
import com.elviren.bean.ui.mall.ShoppingCartAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class IntegralMallFragTest extends AppTestBase {

    @Test
    public void bannerCategoriesAndCartOpenTheirScreensAndPaidCartLandsOnMallOrders() {
        logIn();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(4).performClick();
        IntegralMallFrag f = a.mallFrag;
        // The mall tab loads 11 grid items and a single banner page. Both counts must be reached
        // before the spans and labels are checked.
        waitFor(() -> f.mRecyclerView.getAdapter().getItemCount() == 11 && ((ViewPager) f.VP_Banner.getChildAt(0)).getAdapter().getCount() == 1);
        layout(f.getView());
        RecyclerView rv = f.mRecyclerView;
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) rv.getLayoutManager()).getSpanSizeLookup();
        // The span lookup gives position 0 (the recommend header) 10, position 1 4, position 2 2,
        // and the last item, position 10, 5. Each kind of row therefore keeps its own width in the
        // grid.
        assertArrayEquals(new int[]{10, 4, 2, 5}, new int[]{spans.getSpanSize(0), spans.getSpanSize(1), spans.getSpanSize(2), spans.getSpanSize(10)});
        // These are the labels for positions 1 to 6. Positions 3 and 4 are expected to show an
        // empty label.
        String[] names = {"数码配件", "数据线", "", "", "家居厨具", "锅具"};
        for (int i = 0; i < names.length; i++)
            assertEquals(names[i], ((TextView) rv.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.text)).getText().toString());

        Intent goods = click(a, rv.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(GoodsListAty.class.getName(), goods.getComponent().getClassName());
        assertEquals("400-410-411", goods.getStringExtra("cate"));
        // Position 5 is "家居厨具", the second heading after "数码配件" at position 1, so ClassifyAty is
        // opened at position 1.
        Intent heading = click(a, rv.findViewHolderForAdapterPosition(5).itemView);
        assertEquals(ClassifyAty.class.getName(), heading.getComponent().getClassName());
        assertEquals(1, heading.getIntExtra("position", -1));
        assertEquals(ClassifyAty.class.getName(), click(a, f.getView().findViewById(R.id.tv_LeftImg)).getComponent().getClassName());
        Intent web = click(a, ((ViewPager) f.VP_Banner.getChildAt(0)).getChildAt(0));
        assertEquals(WebAty.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/webapp/garbage.html"));
        // The recommend control in the position-0 header only shows a toast and starts no screen.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ct_recommend).performClick();
        assertEquals("为您推荐", ShadowToast.getTextOfLatestToast());

        Intent cart = click(a, f.getView().findViewById(R.id.tv_RightImg));
        assertEquals(ShoppingCartAty.class.getName(), cart.getComponent().getClassName());
        // A RESULT_OK from the cart switches the main screen to the personal tab and then opens
        // the mall orders. Idling the looper applies the fragment switch before visibility is
        // checked.
        shadowOf(a).receiveResult(cart, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertTrue(a.personalFrag.isVisible());
        assertFalse(f.isVisible());
        assertEquals(MallOrderAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Landscape makes the list short enough that scrolling brings its 150dp last row on and off
     * screen, so that holder is recycled into other rows.
     */
    @Test
    @Config(qualifiers = "land")
    public void rowsReusedAfterTheTallLastRowKeepTheirOwnHeight() {
        logIn();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) a.findViewById(R.id.tab)).getChildAt(4).performClick();
        IntegralMallFrag f = a.mallFrag;
        waitFor(() -> f.mRecyclerView.getAdapter().getItemCount() == 11);
        RecyclerView rv = f.mRecyclerView;
        // the short landscape list scrolls to its 150dp last row and back, twice
        for (int i = 0; i < 40; i++) {
            // For i from 0 to 9 the list scrolls down 40 px per step, and for i from 10 to 19 it
            // scrolls back up. Each round is 400 px down and back, and the 40 steps make two
            // rounds.
            rv.scrollBy(0, i % 20 < 10 ? 40 : -40);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Rows 1 to 4 must have WRAP_CONTENT height, so a holder that once showed the tall last
        // row must not carry its fixed height over.
        for (int i = 1; i <= 4; i++)
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, rv.findViewHolderForAdapterPosition(i).itemView.getLayoutParams().height);
    }
}
