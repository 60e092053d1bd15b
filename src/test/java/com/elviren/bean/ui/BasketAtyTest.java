/*
 * Robolectric tests of the basket: items are added through the second-level list and its details
 * screen, then the basket shows them, deletes checked rows from both the list and the stored
 * basket, and sends checked rows to the scanner screen. Each test calls logIn first, and stored
 * rows are looked up under user "20001". The tests lean on AppTestBase helpers (waitFor, layout,
 * click, texts) and on its stub server for the category list.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.storage.BasketDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class BasketAtyTest extends AppTestBase {

    /** Taps a row's item in the second-level list, types the quantity in its details and adds it. */
    private static void add(TwoLevelAty list, int row, String number) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // click hands back the Intent the tap started, and that Intent then builds the details
        // activity, so the details screen sees exactly the extras the list sent.
        Intent details = click(list, rv.getChildAt(row).findViewById(R.id.apt_two_classify_name));
        // The details Intent carries the parent category name, 纸类, under "name", not the item's
        // own name.
        assertEquals("纸类", details.getStringExtra("name"));
        ClassifyDetailsAty aty = Robolectric.buildActivity(ClassifyDetailsAty.class, details).setup().get();
        ((EditText) aty.findViewById(R.id.et_Number)).setText(number);
        // Runs anything posted on the main looper after the text change, so the add tap reads the
        // typed quantity.
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.add).performClick();
    }

    @Test
    public void basketDeletesAndDeliversTheCheckedItems() {
        logIn();
        TwoLevelAty list = Robolectric.buildActivity(TwoLevelAty.class,
                new Intent().putExtra("id", "1").putExtra("name", "纸类")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        // Rows come from the stub server, so the test polls until both items arrive. layout then
        // gives the RecyclerView child views that getChildAt can return.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        layout(rows);
        // "." is not a usable quantity, so nothing is added and a toast asks for a number.
        add(list, 0, ".");
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        // Row 0 is 报纸 and row 1 is 纸箱. Adding 3, then 1, then 2 more of 报纸 should leave one 报纸 row
        // of 3 + 2 = 5.0, not two rows.
        add(list, 0, "3");
        add(list, 1, "1");
        add(list, 0, "2");
        // Presses the positive button of the latest dialog left by the adds before the basket is
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.matecommon_positive).performClick();

        BasketAty aty = Robolectric.buildActivity(BasketAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv);
        // 纸箱 comes before 报纸 although 报纸 was added first, so the basket lists rows newest first.
        assertEquals(Arrays.asList("纸箱", "报纸"), texts(rv, R.id.apt_basket_name));
        assertEquals(Arrays.asList("1", "5.0"), texts(rv, R.id.apt_basket_number));
        TextView edit = aty.findViewById(R.id.tv_RightText);
        // The right-hand toolbar text toggles edit mode, which reveals the delete action.
        edit.performClick();
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tv_delete).getVisibility());
        rv.getChildAt(0).findViewById(R.id.apt_basket_cb).performClick();
        aty.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation counts the checked rows, here 1 (纸箱).
        assertEquals("确定要删除这 1 样物品吗？", ((TextView) confirm.findViewById(R.id.matecommon_msg)).getText().toString());
        confirm.findViewById(R.id.matecommon_positive).performClick();
        assertEquals(Arrays.asList("报纸"), texts(rv, R.id.apt_basket_name));
        // Deleting also removes the row from storage: of the two stored rows, one is left.
        List<TwoClassifyEntities.DataBean> stored = new BasketDao(RuntimeEnvironment.getApplication()).findByUser("20001");
        assertEquals(1, stored.size());

        edit.performClick();
        ShadowLooper.idleMainLooper();
        // Checks every remaining row at once, so only 报纸 is passed on.
        aty.findViewById(R.id.cb_basket_all).performClick();
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.tv_confirm).performClick();
        Intent scan = shadowOf(aty).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        List<TwoClassifyEntities.DataBean> goods = scan.getParcelableArrayListExtra("goods");
        assertEquals("报纸", goods.get(0).getCateName());
        // The merged quantity reaches the scanner as the text "5.0", together with the parent
        // name.
        assertEquals("5.0", goods.get(0).getNumber());
        assertEquals("纸类", goods.get(0).getSupperName());
    }

    @Test
    public void aCheckedItemStaysCheckedWhenItsRowIsReusedWhileScrolling() {
        logIn();
        BasketDao dao = new BasketDao(RuntimeEnvironment.getApplication());
        // Seeds 20 rows straight into storage, enough that a 600 px tall list cannot show them all
        // and has to recycle row views.
        for (int i = 0; i < 20; i++) {
            TwoClassifyEntities.DataBean item = new TwoClassifyEntities.DataBean();
            item.setCategoryId("9" + i);
            item.setCateName("物品" + i);
            dao.insert(item, "1", "20001", "纸类");
        }
        BasketAty aty = Robolectric.buildActivity(BasketAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv);
        // Fixes the list at 1080 × 600 px so that only the top rows are bound before scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 600);
        // Checks the top row. Because rows are newest first, that row is 物品19, the last one
        // inserted.
        rv.getChildAt(0).findViewById(R.id.apt_basket_cb).performClick();
        // Scrolls 20 × 150 = 3000 px, so the checked row's view is reused for lower items. Only
        // 物品19 may still count as checked.
        for (int i = 0; i < 20; i++) rv.scrollBy(0, 150);
        aty.findViewById(R.id.tv_confirm).performClick();
        List<TwoClassifyEntities.DataBean> goods = shadowOf(aty).getNextStartedActivity().getParcelableArrayListExtra("goods");
        assertEquals(1, goods.size());
        assertEquals("物品19", goods.get(0).getCateName());
    }
}
