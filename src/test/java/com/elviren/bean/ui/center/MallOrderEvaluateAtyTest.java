/*
 * Picking the evaluate item on order 9002 keeps the details screen open and starts the evaluation
 * screen, where tapping the complaint area shows the soft keyboard.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MallOrderEvaluateAtyTest extends AppTestBase {

    @Test
    public void theDetailsMenuOpensTheEvaluationScreen() {
        MallOrderDetailsAty details = MallOrderDetailsAtyTest.pick("9002", R.id.tv_Evaluate);
        // Unlike cancel and confirm, evaluate does not finish the details screen.
        assertFalse(details.isFinishing());
        MallOrderEvaluateAty aty = Robolectric.buildActivity(MallOrderEvaluateAty.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("评价商品", ((TextView) aty.findViewById(R.id.toolbar_title)).getText().toString());
        click(aty, R.id.ll_Complain);
        assertTrue(shadowOf((InputMethodManager) aty.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }
}
