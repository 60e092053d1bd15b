/*
 * Checks that the list screen shows the "title" extra in its toolbar and one row per name in the
 * "list" extra. Tapping a name finishes the screen with RESULT_OK and the tapped index as the
 * "position" extra.
 */
package com.elviren.bean.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

public class ClassifyListTest extends AppTestBase {

    @Test
    public void pickingANameReturnsItsPosition() {
        ClassifyList aty = Robolectric.buildActivity(ClassifyList.class, new Intent().putExtra("title", "二级分类")
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("冰箱", "洗衣机", "电视机")))).setup().get();
        assertEquals("二级分类", ((TextView) aty.findViewById(R.id.toolbar_title)).getText().toString());
        ListView lv = aty.findViewById(R.id.lv_classify);
        assertEquals(3, lv.getCount());
        // Builds row 1 straight from the adapter, because the ListView is never laid out and has
        // no child views to tap.
        android.view.View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("洗衣机", ((TextView) row.findViewById(R.id.classify_item)).getText().toString());

        // Taps position 1 (洗衣机), so the result must carry position 1, not the name.
        lv.performItemClick(row, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals(1, shadowOf(aty).getResultIntent().getIntExtra("position", -1));
        assertTrue(aty.isFinishing());
    }
}
