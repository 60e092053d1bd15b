/*
 * Exercises a drop-off. The goods passed in as an extra are sent to the stub server when a bin
 * code is scanned. The server records a recycle order and credits the user's bonus, and the
 * activity shows a toast and a dialog. Confirming the dialog finishes the activity with RESULT_OK.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

public class ScannerActivityTest extends AppTestBase {

    @Test
    public void dropOffDeliversTheItemsAtTheBin() {
        logIn();
        ArrayList<TwoClassifyEntities.DataBean> goods = new ArrayList<>();
        synchronized (server.state()) {
            // Copies category 21 out of the server's class2 list into a DataBean through Gson,
            // holding the state's lock while reading.
            goods.add(new Gson().fromJson(State.where(server.state().class2, "CategoryId", "21").get(0), TwoClassifyEntities.DataBean.class));
        }
        goods.get(0).setNumber("4");
        // Sets the count and parent name that the earlier screens would have filled in.
        goods.get(0).setSupperName("塑料类");
        ScannerActivity aty = Robolectric.buildActivity(ScannerActivity.class, new Intent().putParcelableArrayListExtra("goods", goods)).setup().get();
        // Records the user's bonus before the drop-off, so the credit can be checked as a
        // difference.
        long before = Long.parseLong(seedUser("Bonus"));

        // Feeds a decoded QR result straight into handleResult, which skips the camera.
        aty.handleResult(new Result("022Bdb000042", null, null, BarcodeFormat.QR_CODE));
        // The submission is asynchronous, so the test waits for the toast that reports its
        // outcome.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.matecommon_msg)).getText().toString().startsWith("您的回收订单已经提交成功"));
        synchronized (server.state()) {
            List<JsonObject> mine = State.where(server.state().recycleOrders, "QrCode", "022Bdb000042");
            assertEquals(1, mine.size());
            // ObjName joins the parent and item names with "-". ObjCate holds the parent and item
            // category ids, each between dashes.
            assertEquals("塑料类-塑料瓶", mine.get(0).get("ObjName").getAsString());
            assertEquals("-2-21-", mine.get(0).get("ObjCate").getAsString());
            assertEquals("12", mine.get(0).get("Bonus").getAsString());
        }
        // The order's bonus of 12 is added to the user's balance.
        assertEquals(before + 12, Long.parseLong(seedUser("Bonus")));
        dialog.findViewById(R.id.matecommon_positive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertTrue(aty.isFinishing());
    }
}
