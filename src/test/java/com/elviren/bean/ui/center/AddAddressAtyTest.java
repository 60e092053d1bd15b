/*
 * Checks the order in which the address form refuses a save: missing fields first, then a bad
 * phone, then a short detail address. Each refusal is a toast and the form stays open.
 */
package com.elviren.bean.ui.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddAddressAtyTest extends AppTestBase {
    @Test
    public void checksTheInput() {
        AddAddressAty form = Robolectric.buildActivity(AddAddressAty.class, new Intent().putExtra("type", "add")).setup().get();
        type(form, R.id.et_Name, "王五");
        click(form, R.id.btn_save);
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        click(form, R.id.tv_TakeAddress);
        // Confirming the city picker without choosing anything leaves its first entries selected.
        ShadowDialog.getLatestDialog().findViewById(R.id.citypicker_confirm).performClick();
        assertEquals("北京市-北京市-东城区", ((TextView) form.findViewById(R.id.tv_TakeAddress)).getText().toString());
        // Ten digits, one short of a mobile number, so this save fails on the phone check.
        type(form, R.id.et_Phone, "1360000123");
        click(form, R.id.btn_save);
        assertEquals("请正确输入手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_Phone, "13600001234");
        // Two characters, under the three-character minimum the next toast names.
        type(form, R.id.et_DetailAddress, "8号");
        click(form, R.id.btn_save);
        assertEquals("详细地址最少三个字", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
