/*
 * Tests the second-level list for category 1 (纸类). It loads two items with their bonus per
 * kilogram, lets each row's count be lowered and raised, and sends only the checked item with its
 * count and parent name to the scanner.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.TwoClassifyEntities;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class TwoLevelAtyTest extends AppTestBase {

    @Test
    public void itemsAndCountsGoToTheScanner() {
        logIn();
        TwoLevelAty aty = Robolectric.buildActivity(TwoLevelAty.class,
                new Intent().putExtra("id", "1").putExtra("name", "纸类")).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("报纸", "纸箱"), texts(rv, R.id.apt_two_classify_name));
        assertEquals(Arrays.asList("2分/公斤", "1分/公斤"), texts(rv, R.id.apt_two_classify_bonus));
        View row = rv.getChildAt(0);
        // Two reductions end on the "cannot reduce" toast, and two adds afterwards show 2, so the
        // count cannot go below 0.
        row.findViewById(R.id.tv_reduce).performClick();
        row.findViewById(R.id.tv_reduce).performClick();
        assertEquals("不能在减少了", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.tv_add).performClick();
        row.findViewById(R.id.tv_add).performClick();
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        // Submitting with no row checked is refused with a toast.
        aty.findViewById(R.id.submit).performClick();
        assertEquals("请选择物品", ShadowToast.getTextOfLatestToast());
        // Checks row 1 and then row 0. Row 1 ends up unchecked, so checking one row clears the
        // other.
        rv.getChildAt(1).findViewById(R.id.apt_basket_cb).performClick();
        row.findViewById(R.id.apt_basket_cb).performClick();
        ShadowLooper.idleMainLooper();
        texts(rv, R.id.tv_num);
        assertFalse(((CheckBox) rv.getChildAt(1).findViewById(R.id.apt_basket_cb)).isChecked());
        aty.findViewById(R.id.submit).performClick();
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), next.getComponent().getClassName());
        List<TwoClassifyEntities.DataBean> goods = next.getParcelableArrayListExtra("goods");
        assertEquals(1, goods.size());
        assertEquals("报纸", goods.get(0).getCateName());
        // The count sent on is the text shown in the row's tv_num, here "2".
        assertEquals("2", goods.get(0).getNumber());
        assertEquals("纸类", goods.get(0).getSupperName());
    }
}
