/*
 * Opens the coupon screen two ways for the logged-in seed user. Type 2 lists all three coupons,
 * and a row click only views. Type 1 with a DisClassId lists only coupons of that class, and a
 * click returns the chosen coupon to the caller.
 */
package com.elviren.bean.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.DiscountEntities;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import stubserver.State;

public class DiscountCouponAtyTest extends AppTestBase {

    @Test
    public void listsTheCouponsAndPicksOneOfAClass() {
        logIn();
        DiscountCouponAty all = Robolectric.buildActivity(DiscountCouponAty.class, new Intent().putExtra("type", 2)).setup().get();
        RecyclerView rv = all.findViewById(R.id.rv);
        waitFor(() -> texts(rv, R.id.tv_DisName).size() == 3);
        // Two unused coupons and one used one, in list order.
        assertEquals(Arrays.asList("状态:未使用", "状态:未使用", "状态:已使用"), texts(rv, R.id.tv_Status));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(all.isFinishing());

        DiscountCouponAty pick = Robolectric.buildActivity(DiscountCouponAty.class,
                new Intent().putExtra("type", 1).putExtra("DisClassId", 32)).setup().get();
        RecyclerView picks = pick.findViewById(R.id.rv);
        waitFor(() -> texts(picks, R.id.tv_DisName).size() == 1);
        assertEquals("30积分", texts(picks, R.id.tv_DisPrice).get(0));
        picks.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(2, shadowOf(pick).getResultIntent().<DiscountEntities.DataBean>getParcelableExtra("data").getDisId());
        synchronized (server.state()) {
            // Picking a coupon only returns it; on the server, coupon 2 stays unbound with
            // GoodsBillId 0.
            assertEquals(0, State.where(server.state().coupons, "DisId", "2").get(0).get("GoodsBillId").getAsInt());
        }
    }
}
