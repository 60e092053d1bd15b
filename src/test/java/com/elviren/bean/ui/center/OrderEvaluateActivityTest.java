/*
 * Rates finished order 7001 on the evaluation screen. The test checks that a partial rating is
 * refused, and that a full rating with a comment is written to the stub server and returned in the
 * result intent. The order is passed in as a Parcelable list extra and comes back the same way
 * with scores and content filled.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.OrderEntities;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.State;

public class OrderEvaluateActivityTest extends AppTestBase {

    @Test
    public void ratingAFinishedOrderIsStored() {
        logIn();
        ArrayList<OrderEntities.DataBean> data = new ArrayList<>();
        synchronized (server.state()) {
            data.add(new Gson().fromJson(State.where(server.state().recycleOrders, "RecycleBillId", "7001").get(0), OrderEntities.DataBean.class));
        }
        OrderEvaluateActivity aty = Robolectric.buildActivity(OrderEvaluateActivity.class, new Intent().putParcelableArrayListExtra("data", data)).setup().get();
        RatingBar punctuality = aty.findViewById(R.id.rb_Punctuality);
        // Only one of the three bars is set, so submitting is refused with the minimum-one-heart
        // toast.
        punctuality.setRating(4);
        aty.findViewById(R.id.btn_commit).performClick();
        assertEquals("评价最少一颗心", ShadowToast.getTextOfLatestToast());

        ((RatingBar) aty.findViewById(R.id.rb_Operation)).setRating(5);
        ((RatingBar) aty.findViewById(R.id.rb_Service)).setRating(3);
        ((EditText) aty.findViewById(R.id.et_Complain)).setText("准时上门");
        // Lets queued main-thread work from the rating and text changes run before the second
        // submit reads them.
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.btn_commit).performClick();
        waitFor(aty::isFinishing);

        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            JsonObject o = State.where(server.state().recycleOrders, "RecycleBillId", "7001").get(0);
            // Score1 to Score3 map to punctuality, operation and service in that order, matching
            // the 4, 5 and 3 set above.
            assertEquals(4, o.get("Score1").getAsInt());
            assertEquals(5, o.get("Score2").getAsInt());
            assertEquals(3, o.get("Score3").getAsInt());
            assertEquals("准时上门", o.get("Content").getAsString());
        }
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        OrderEntities.DataBean back = shadowOf(aty).getResultIntent().<OrderEntities.DataBean>getParcelableArrayListExtra("data").get(0);
        assertEquals(4, back.getScore1());
        assertEquals("准时上门", back.getContent());
    }
}
