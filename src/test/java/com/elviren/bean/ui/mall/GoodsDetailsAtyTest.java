/*
 * Opens the goods details screen for item G506 as a logged-in user and adds a chosen colour, size
 * and count to the cart. Adding without a spec is refused with a toast. Choosing black sets the
 * points price and disables the sizes black does not come in. The cart badge starts at the stored
 * cart count and goes up after the add. The cart line written to the server state then holds the
 * spec, pattern, count and total points.
 */
package com.elviren.bean.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.GoodsEntites;
import com.elviren.bean.widegt.BadgeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;

public class GoodsDetailsAtyTest extends AppTestBase {

    @Test
    public void aChosenSpecAndCountGoIntoTheCartAndTheBadgeCountsIt() {
        logIn();
        GoodsEntites.DataBean goods;
        synchronized (server.state()) {
            // The goods record is read from the server state under its lock and turned into the
            // same DataBean the app passes between screens. get(0) takes the first record with
            // GoodsCid G506.
            goods = new Gson().fromJson(State.where(server.state().goods, "GoodsCid", "G506").get(0), GoodsEntites.DataBean.class);
        }
        GoodsDetailsAty aty = Robolectric.buildActivity(GoodsDetailsAty.class, new Intent().putExtra("goods", goods)).setup().get();
        TextView cart = aty.findViewById(R.id.tv_Cart);
        // The badge is added as a second child of tv_Cart's parent once the cart count is known.
        // The wait ends when that parent has two children.
        waitFor(() -> cart.getParent() != null && ((ViewGroup) cart.getParent()).getChildCount() == 2);
        BadgeView badge = (BadgeView) ((ViewGroup) cart.getParent()).getChildAt(1);
        // The seeded cart already holds one line for this user, so the badge starts at "1".
        assertEquals("1", badge.getText().toString());
        assertEquals("不粘锅", ((TextView) aty.findViewById(R.id.tv_BaseInfoTitle)).getText().toString());
        ViewGroup colors = aty.findViewById(R.id.tf_color), sizes = aty.findViewById(R.id.tf_size);
        assertEquals("黑色", ((TextView) colors.getChildAt(1)).getText().toString());

        click(aty, R.id.tv_addCart);
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        colors.getChildAt(1).performClick();
        // Selecting black sets the unit points to 900.
        assertEquals("900", ((TextView) aty.findViewById(R.id.tv_Bonus)).getText().toString());
        // black comes in 28cm only
        assertFalse(sizes.getChildAt(0).isEnabled());
        assertTrue(colors.getChildAt(1).isSelected());
        // Size 1 is the only size that is still enabled, and the server line checked below records
        // it as "28cm".
        sizes.getChildAt(1).performClick();
        ((ViewGroup) aty.findViewById(R.id.sv_Number)).getChildAt(2).performClick();
        aty.findViewById(R.id.tv_addCart).performClick();
        // The badge goes from 1 to 2 once the add succeeds.
        waitFor(() -> "2".contentEquals(badge.getText()));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            // The cart is filtered first by customer and then by goods id, and exactly one line
            // must match. Its TotalBonus of 1800 is 900 points times ObjNum 2.
            List<JsonObject> line = State.where(State.where(server.state().cart, "CustId", "10001"), "GoodsCid", "G506");
            assertEquals(1, line.size());
            assertEquals("黑色", line.get(0).get("Spec").getAsString());
            assertEquals("28cm", line.get(0).get("Patterns").getAsString());
            assertEquals("2", line.get(0).get("ObjNum").getAsString());
            assertEquals("1800", line.get(0).get("TotalBonus").getAsString());
        }
    }
}
