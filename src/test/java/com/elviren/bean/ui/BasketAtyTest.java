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
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import stubserver.State;

public class BasketAtyTest extends AppTestBase {

    private static Intent add(String categoryId, String number) {
        TwoClassifyEntities.DataBean item;
        synchronized (server.state()) {
            item = new Gson().fromJson(State.where(server.state().class2, "CategoryId", categoryId).get(0), TwoClassifyEntities.DataBean.class);
        }
        ClassifyDetailsAty aty = Robolectric.buildActivity(ClassifyDetailsAty.class,
                new Intent().putExtra("data", item).putExtra("name", "纸类")).setup().get();
        ((EditText) aty.findViewById(R.id.et_Number)).setText(number);
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.add).performClick();
        return shadowOf(aty).getNextStartedActivity();
    }

    @Test
    public void basketDeletesAndDeliversTheCheckedItems() {
        logIn();
        add("11", "3");
        add("12", "1");
        add("11", "2");
        ShadowDialog.getLatestDialog().findViewById(R.id.matecommon_positive).performClick();

        BasketAty aty = Robolectric.buildActivity(BasketAty.class).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv);
        assertEquals(Arrays.asList("纸箱", "报纸"), texts(rv, R.id.apt_basket_name));
        assertEquals(Arrays.asList("1", "5.0"), texts(rv, R.id.apt_basket_number));
        TextView edit = aty.findViewById(R.id.tv_RightText);
        edit.performClick();
        assertEquals(View.VISIBLE, aty.findViewById(R.id.tv_delete).getVisibility());
        rv.getChildAt(0).findViewById(R.id.apt_basket_cb).performClick();
        aty.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要删除这 1 样物品吗？", ((TextView) confirm.findViewById(R.id.matecommon_msg)).getText().toString());
        confirm.findViewById(R.id.matecommon_positive).performClick();
        assertEquals(Arrays.asList("报纸"), texts(rv, R.id.apt_basket_name));
        List<TwoClassifyEntities.DataBean> stored = new BasketDao(RuntimeEnvironment.getApplication()).findByUser("20001");
        assertEquals(1, stored.size());

        edit.performClick();
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.cb_basket_all).performClick();
        ShadowLooper.idleMainLooper();
        aty.findViewById(R.id.tv_confirm).performClick();
        Intent scan = shadowOf(aty).getNextStartedActivity();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        List<TwoClassifyEntities.DataBean> goods = scan.getParcelableArrayListExtra("goods");
        assertEquals("报纸", goods.get(0).getCateName());
        assertEquals("5.0", goods.get(0).getNumber());
        assertEquals("纸类", goods.get(0).getSupperName());
    }
}
