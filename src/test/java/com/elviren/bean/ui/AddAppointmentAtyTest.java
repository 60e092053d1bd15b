/*
 * Drives AddAppointmentAty end to end against the server from AppTestBase. Each test starts logged
 * in as the seed user, with the two first-level categories the sorting tab would have loaded. The
 * helpers do one step each: pick answers a ClassifyList request with a position, chooseLevels
 * picks both levels in order, addPhotos returns gallery files, drag moves the range thumbs by
 * value, and submit confirms the dialog. Assertions read toasts, on-screen texts and server state,
 * the last under its lock because the server thread writes it.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.OneClassifyEntities;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.widegt.seekbar.RangeSeekBar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

public class AddAppointmentAtyTest extends AppTestBase {
    private AddAppointmentAty aty;

    @Before
    public void open() {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the first-level lists as the sorting tab fills them from getclass1
        AppConstants.secondaryCategoryNames.clear();
        AppConstants.secondaryCategories.clear();
        // Names and entities are added in the same order, so an index into one list matches the
        // other; both lists are static and shared between tests, hence the clears above.
        synchronized (server.state()) {
            for (JsonObject c : server.state().class1) {
                String name = c.get("CateName").getAsString();
                if (name.equals("家具类") || name.equals("家用电器")) {
                    AppConstants.secondaryCategoryNames.add(name);
                    AppConstants.secondaryCategories.add(new Gson().fromJson(c, OneClassifyEntities.DataBean.class));
                }
            }
        }
        // setup runs onCreate through onResume, so the stored user and the category lists must be
        // in place first.
        aty = Robolectric.buildActivity(AddAppointmentAty.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) aty.findViewById(id)).getText().toString();
    }

    private void pick(int viewId, int position) {
        // Runs queued work first so the click debounce left by the previous click has reset and
        // this click is not dropped.
        ShadowLooper.idleMainLooper();
        aty.findViewById(viewId).performClick();
        Intent list = shadowOf(aty).getNextStartedActivity();
        assertEquals(ClassifyList.class.getName(), list.getComponent().getClassName());
        // Replies as ClassifyList would, with the chosen row in the position extra.
        shadowOf(aty).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("position", position));
    }

    private void chooseLevels() {
        pick(R.id.ll_one_level, 0);
        // The second-level names arrive from the network after the first pick, so the second pick
        // waits for them.
        waitFor(() -> aty.twoNameList.size() > 0);
        pick(R.id.ll_two_level, 0);
    }

    private List<File> addPhotos(String... names) throws Exception {
        RecyclerView grid = aty.findViewById(R.id.recycler);
        // The last grid cell is the add cell, so n photos give n + 1 items; that is why two photos
        // later count as 3.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fiv).performClick();
        Intent gallery = shadowOf(aty).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        List<File> files = new ArrayList<>();
        ClipData clip = null;
        for (String name : names) {
            File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            // Each file holds its own name as bytes, so the uploads stored on the server can be
            // matched back to their files.
            Files.write(f.toPath(), name.getBytes());
            files.add(f);
            // The first file starts the ClipData and the rest are added as items, the shape of a
            // multi-select gallery result.
            if (clip == null) clip = ClipData.newRawUri("", Uri.fromFile(f));
            else clip.addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(aty).receiveResult(gallery, Activity.RESULT_OK, picked);
        return files;
    }

    private void drag(float fromValue, float toValue) {
        RangeSeekBar bar = aty.findViewById(R.id.seekbar);
        // Mirrors RangeSeekBar.xOf: the track starts one 10 dp thumb radius inside the left
        // padding, and span takes the same amount off the right, which matches the bar only when
        // both paddings are equal.
        float left = bar.getPaddingLeft() + 10 * bar.getResources().getDisplayMetrics().density;
        float span = bar.getWidth() - 2 * left;
        long t = SystemClock.uptimeMillis();
        // left + span * value / 540 is the pixel of that value. Because the bar's press also moves
        // the chosen thumb, pressing at a thumb's own value keeps it in place before the move.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left + span * fromValue / 540, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, left + span * toValue / 540, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, left + span * toValue / 540, 10, 0));
    }

    private void submit() {
        // Clears earlier toasts so the assertion after a submit sees only what that submit showed.
        ShadowToast.reset();
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.btn_Submit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认提交预约上门服务？", ((TextView) confirm.findViewById(R.id.matecommon_msg)).getText().toString());
        confirm.findViewById(R.id.matecommon_positive).performClick();
    }

    @Test
    public void bookingWithTwoPhotosReachesTheServer() throws Exception {
        DialogFragment rules = (DialogFragment) aty.getSupportFragmentManager().findFragmentByTag("text");
        assertTrue(((TextView) rules.getView().findViewById(R.id.textView2)).getText().toString().startsWith("1、大件回收物品"));
        rules.getView().findViewById(R.id.rl_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(aty.getSupportFragmentManager().findFragmentByTag("text") == null);
        // The phone field is prefilled from the stored login.
        assertEquals("13812345678", ((EditText) aty.findViewById(R.id.et_Phone)).getText().toString());

        chooseLevels();
        assertEquals("家具类", text(R.id.tv_one_level));
        assertEquals("沙发", text(R.id.tv_two_level));
        ((EditText) aty.findViewById(R.id.et_Number)).setText("2");
        // The price is quantity times the chosen second-level Bonus: 2 items showing 100.0 means a
        // Bonus of 50, the value the price test restores.
        assertEquals("100.0", text(R.id.tv_price));
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.tv_date).performClick();
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.matecommon_sheet_items);
        String date = ((TextView) sheet.getChildAt(0)).getText().toString();
        sheet.getChildAt(0).performClick();
        assertEquals(date, text(R.id.tv_date));
        // Pressing at 60 is nearer the min thumb (60 against 540), so min moves from 60 to 125
        // while max stays at 540.
        drag(60, 125);
        assertEquals("10:00-17:00", text(R.id.tv_time));
        aty.findViewById(R.id.cb_note2).performClick();
        ((EditText) aty.findViewById(R.id.et_note4)).setText("三楼");
        List<File> photos = addPhotos("a.jpg", "b.jpg");
        assertEquals(3, ((RecyclerView) aty.findViewById(R.id.recycler)).getAdapter().getItemCount());

        submit();
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(R.id.matecommon_msg)).getText().toString().startsWith("您的回收订单已经提交成功"));
        synchronized (server.state()) {
            // The order is found by its category names joined with '-' and by its note, the
            // checked box's text and the typed text joined with ';', because every test in this
            // class shares one server.
            JsonObject o = State.where(server.state().recycleOrders, "ObjName", "家具类-沙发").stream()
                    .filter(r -> r.get("CustNote").getAsString().equals("大型家具已拆解;三楼")).findFirst().get();
            assertEquals("3", o.get("BillStatus").getAsString());
            assertEquals("10:00-17:00", o.get("TimeRange").getAsString());
            // 51 is the same second-level CategoryId whose Bonus the price test edits.
            assertEquals("-5-51-", o.get("ObjCate").getAsString());
            for (int i = 0; i < 2; i++) {
                // AppoImage1 and AppoImage2 hold upload keys, and the stored bytes must match the
                // files in the order they were picked.
                byte[] stored = server.state().uploads.get(o.get("AppoImage" + (i + 1)).getAsString());
                assertArrayEquals(Files.readAllBytes(photos.get(i).toPath()), stored);
            }
        }
        done.findViewById(R.id.matecommon_positive).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
    }

    @Test
    public void appointmentAndScannerRefuseBadInput() throws Exception {
        EditText phone = aty.findViewById(R.id.et_Phone);
        aty.findViewById(R.id.ll_two_level).performClick();
        assertEquals("请选择一级分类", ShadowToast.getTextOfLatestToast());
        // Each following submit fixes one more input, so the toasts appear in the order the
        // activity runs its checks.
        submit();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        chooseLevels();
        phone.setText("12345");
        submit();
        assertEquals("请正确输入联系电话", ShadowToast.getTextOfLatestToast());
        phone.setText("22334455");
        submit();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        addPhotos("c.jpg");
        submit();
        assertEquals("请选择上门日期", ShadowToast.getTextOfLatestToast());
        // Pressing at 540 takes the max thumb (0 away against 480 for min), which moves to 90;
        // 60..90 is 30 minutes, so the activity refuses it and the time keeps its start values, 60
        // and 540 minutes after 08:00, which are 9:00 and 17:00.
        drag(540, 90);
        assertEquals("时间间隔不得小于一小时", ShadowToast.getTextOfLatestToast());
        assertEquals("9:00-17:00", text(R.id.tv_time));

        // A scanner built with an empty goods list; a web address is not accepted as its code.
        ScannerActivity bin = Robolectric.buildActivity(ScannerActivity.class, new Intent()
                .putParcelableArrayListExtra("goods", new ArrayList<>())).setup().get();
        bin.handleResult(new Result("http://example.com/x", null, null, BarcodeFormat.QR_CODE));
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        ScannerActivity shop = Robolectric.buildActivity(ScannerActivity.class, new Intent().putExtra("from", "mine")).setup().get();
        // With from set to mine, each code is refused and no activity is started.
        for (String code : new String[]{"022Bdb000042", "SHOP2#1", "SHOP2#"}) {
            ShadowToast.reset();
            shop.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
            assertEquals("无效商家", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(shadowOf(shop).getNextStartedActivity() == null);
    }

    @Test
    public void priceTakesTheQuantityTypedFirstAndADecimalBonusAndOutlivesRecreation() {
        synchronized (server.state()) {
            // Changed before the activity loads its second-level data, and restored to 50 in
            // finally because later tests in this class read the same server state.
            State.where(server.state().class2, "CategoryId", "51").get(0).addProperty("Bonus", "12.5");
        }
        try {
            ActivityController<AddAppointmentAty> controller = Robolectric.buildActivity(AddAppointmentAty.class).setup();
            aty = controller.get();
            ((EditText) aty.findViewById(R.id.et_Number)).setText("3");
            chooseLevels();
            assertEquals("37.5", text(R.id.tv_price));
            // recreate destroys and rebuilds the activity, and the price must come back without
            // picking again.
            aty = controller.recreate().get();
            assertEquals("37.5", text(R.id.tv_price));
            ((EditText) aty.findViewById(R.id.et_Number)).setText("2");
            assertEquals("25.0", text(R.id.tv_price));
            ((EditText) aty.findViewById(R.id.et_Number)).setText(".");
            // A lone '.' parses as no number, and the price shows 0.
            assertEquals("0", text(R.id.tv_price));
        } finally {
            synchronized (server.state()) {
                State.where(server.state().class2, "CategoryId", "51").get(0).addProperty("Bonus", "50");
            }
        }
    }

    @Test
    public void uploadThatCannotReachTheServerSaysSoAndHidesTheProgress() throws Exception {
        chooseLevels();
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.tv_date).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.matecommon_sheet_items)).getChildAt(0).performClick();
        addPhotos("d.jpg");
        String api = AppConstants.apiBaseUrl;
        // A port with nothing listening makes the upload fail to connect; apiBaseUrl is static, so
        // finally puts it back.
        AppConstants.apiBaseUrl = deadApiUrl();
        try {
            submit();
            // The latest dialog right after submit is taken as the progress dialog, which must be
            // hidden once the failure toast appears.
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(progress.isShowing());
        } finally {
            AppConstants.apiBaseUrl = api;
        }
    }
}
