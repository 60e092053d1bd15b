/*
 * Opens the order detail screen for an appointment order (type "1") built from the stub server's
 * order 7001. Before the copy is made, violation codes and two appointment images are added to it.
 * The test checks the labels, the photo lists, the image and phone intents, and the evaluate
 * action, which returns RESULT_OK and finishes once the evaluation screen reports success. The
 * order travels as a Parcelable list extra, so the screen sees only the fields copied here.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.OrderEntities;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.State;

public class OrderDetailAtyTest extends AppTestBase {

    @Test
    public void appointmentOrderShowsItsDetailPhotosAndPoints() {
        logIn();
        ArrayList<OrderEntities.DataBean> data = new ArrayList<>();
        // The stub server's order list is shared with its thread, so it is changed and copied
        // while holding the state lock.
        synchronized (server.state()) {
            JsonObject o = State.where(server.state().recycleOrders, "RecycleBillId", "7001").get(0);
            o.addProperty("Violate", "1 3");
            o.addProperty("AppoImage1", "/img/cate/1.png");
            o.addProperty("AppoImage2", "/img/cate/2.png");
            data.add(new Gson().fromJson(o, OrderEntities.DataBean.class));
        }
        OrderDetailAty aty = Robolectric.buildActivity(OrderDetailAty.class, new Intent().putExtra("type", "1")
                .putParcelableArrayListExtra("data", data)).setup().get();

        assertEquals("确认完成", ((TextView) aty.findViewById(R.id.tv_State)).getText().toString());
        String upTime = ((TextView) aty.findViewById(R.id.tv_UpDataTime)).getText().toString();
        // Only the date prefix and the fixed 9:00-17:00 slot are checked, so the exact day may
        // vary with time-zone formatting.
        assertTrue(upTime, upTime.startsWith("预约时间: 2023-1") && upTime.endsWith(" 9:00-17:00"));
        assertEquals("王师傅", ((TextView) aty.findViewById(R.id.tv_RecyclerName)).getText().toString());
        assertEquals("50", ((TextView) aty.findViewById(R.id.tv_AllBonus)).getText().toString());
        assertEquals("50", ((TextView) aty.findViewById(R.id.tv_AllBonusReal)).getText().toString());
        assertEquals("投递物被盗或被更换二维码;\n可回收垃圾中混装有不可回收垃圾;\n", ((TextView) aty.findViewById(R.id.tv_Violate)).getText().toString());
        assertEquals(Arrays.asList("家具类-沙发"), texts(aty.findViewById(R.id.rv), R.id.tv_classify));
        RecyclerView photos = aty.findViewById(R.id.rv_Photo), appoPhotos = aty.findViewById(R.id.rv_AppoPhoto);
        assertEquals(1, photos.getAdapter().getItemCount());
        // One ordinary photo comes with the seeded order; the two appointment images added above
        // fill the second list.
        assertEquals(2, appoPhotos.getAdapter().getItemCount());

        // Without a measure and layout the RecyclerView has no children, and getChildAt(1) would
        // be null.
        appoPhotos.measure(0, 0);
        appoPhotos.layout(0, 0, 1080, 400);
        appoPhotos.getChildAt(1).findViewById(R.id.img).performClick();
        Intent preview = shadowOf(aty).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        // Tapping an image opens it with ACTION_VIEW on a URL ending in the stored relative path.
        assertTrue(preview.getDataString().endsWith("/img/cate/2.png"));
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.tv_Phone).performClick();
        assertEquals("tel:13900000001", shadowOf(aty).getNextStartedActivity().getDataString());

        TextView evaluate = aty.findViewById(R.id.tv_RightText);
        assertEquals(View.VISIBLE, evaluate.getVisibility());
        evaluate.performClick();
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(OrderEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R202312017001", next.<OrderEntities.DataBean>getParcelableArrayListExtra("data").get(0).getBillId());
        // A RESULT_OK from the evaluation screen is passed on as this screen's result, and this
        // screen finishes.
        shadowOf(aty).receiveResult(next, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertTrue(aty.isFinishing());
    }
}
