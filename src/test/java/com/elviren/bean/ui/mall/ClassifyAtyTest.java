/*
 * Checks the mall category screen. A left list of top categories fills from the server's mall
 * tree, with its last entry shown first. The right list shows the sections of the selected
 * category, and grid cells start the goods list for a category path. A search opens the goods list
 * with the matches. The other two tests change the mall tree under the server state's lock and
 * restore it in finally. One test types text before the categories arrive and removes the children
 * of the first category shown. The other asks for a heading index past the end of a three-entry
 * tree.
 */
package com.elviren.bean.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.GoodsEntites;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class ClassifyAtyTest extends AppTestBase {

    @Test
    public void categoriesOpenTheirGoodsAndSearchOpensTheFound() {
        // An empty intent carries no "from" or "position" extras, so the screen opens on its
        // default category.
        ClassifyAty aty = Robolectric.buildActivity(ClassifyAty.class, new Intent()).setup().get();
        ListView left = aty.findViewById(R.id.lv_Left), right = aty.findViewById(R.id.lv_Right);
        waitFor(() -> left.getAdapter() != null && right.getChildCount() > 0);
        String last;
        synchronized (server.state()) {
            // The lock keeps the server from changing the mall tree while its size and last name
            // are read.
            assertEquals(server.state().mallTree.size(), left.getAdapter().getCount());
            last = server.state().mallTree.get(server.state().mallTree.size() - 1).getAsJsonObject().get("CateName").getAsString();
        }
        // the server's last category is shown first and selected
        assertEquals(last, ((TextView) left.getChildAt(0).findViewById(R.id.tv_LvLeft)).getText().toString());
        // Choosing left item 3 loads that category's sections on the right. The first section is
        // "洗护", and grid cell 1 inside it carries the path "100-110-112".
        left.performItemClick(left.getChildAt(3), 3, 0);
        waitFor(() -> right.getChildCount() > 0);
        assertEquals("洗护", ((TextView) right.getChildAt(0).findViewById(R.id.tv_RightTitle)).getText().toString());
        GridView grid = right.getChildAt(0).findViewById(R.id.gv_Right);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        // The goods list is started for a result, so it is read with
        // getNextStartedActivityForResult.
        Intent list = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals("100-110-112", list.getStringExtra("cate"));

        ((EditText) aty.findViewById(R.id.et_Search)).setText("大米");
        aty.findViewById(R.id.iv_Search).performClick();
        waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
        Intent found = shadowOf(aty).getNextStartedActivity();
        assertEquals(GoodsListAty.class.getName(), found.getComponent().getClassName());
        assertEquals("大米", found.getStringExtra("text"));
        // The search sends the matching goods as a Parcelable list: one item, "东北大米".
        ArrayList<GoodsEntites.DataBean> data = found.getParcelableArrayListExtra("data");
        assertEquals(1, data.size());
        assertEquals("东北大米", data.get(0).getGoodsName());
    }

    @Test
    public void textTypedBeforeTheCategoriesAndAFirstCategoryWithoutChildrenKeepTheScreen() {
        JsonObject first;
        JsonElement children;
        synchronized (server.state()) {
            // the server's last category, shown first, has no children yet
            first = server.state().mallTree.get(server.state().mallTree.size() - 1).getAsJsonObject();
            // The category's "Data" member is taken out and kept, so that the finally block can
            // add it back unchanged.
            children = first.remove("Data");
        }
        try {
            ClassifyAty aty;
            synchronized (server.state()) {
                // the backend answers only after this block, so the text comes before the categories
                aty = Robolectric.buildActivity(ClassifyAty.class, new Intent()).setup().get();
                type(aty, R.id.et_Search, "大米");
            }
            ListView left = aty.findViewById(R.id.lv_Left), right = aty.findViewById(R.id.lv_Right);
            waitFor(() -> left.getAdapter() != null);
            // With no children, the right list has an adapter but no rows, and the screen stays
            // open.
            assertEquals(0, right.getAdapter().getCount());
            aty.findViewById(R.id.iv_Search).performClick();
            waitFor(() -> shadowOf(aty).peekNextStartedActivity() != null);
            // Text typed before the categories loaded is still what the search sends.
            assertEquals("大米", shadowOf(aty).getNextStartedActivity().getStringExtra("text"));
        } finally {
            synchronized (server.state()) {
                first.add("Data", children);
            }
        }
    }

    @Test
    public void theMallsFourthHeadingWithOnlyThreeCategoriesOpensOnTheFirst() {
        JsonElement removed;
        synchronized (server.state()) {
            // Removing the last entry leaves three categories. Adding it back in finally appends
            // it at the same last index.
            removed = server.state().mallTree.remove(server.state().mallTree.size() - 1);
        }
        try {
            // the mall's fourth heading tile is blank then, and still opens the screen at position 3
            ClassifyAty aty = Robolectric.buildActivity(ClassifyAty.class,
                    new Intent().putExtra("from", "home").putExtra("position", 3)).setup().get();
            ListView left = aty.findViewById(R.id.lv_Left), right = aty.findViewById(R.id.lv_Right);
            // Position 3 is past the end of a three-entry list (indexes 0 to 2). The screen still
            // opens, and the right list starts with "厨具".
            waitFor(() -> left.getAdapter() != null && right.getChildCount() > 0);
            assertEquals(3, left.getAdapter().getCount());
            assertEquals("厨具", ((TextView) right.getChildAt(0).findViewById(R.id.tv_RightTitle)).getText().toString());
        } finally {
            synchronized (server.state()) {
                server.state().mallTree.add(removed);
            }
        }
    }
}
