/*
 * Drives the goods list screen against the test server. It opens a category and checks the rows it
 * shows, then runs two searches through the search box. The first search replaces the rows, and
 * its first row opens the details screen for result with that goods parcelled under "goods". The
 * second search uses a word no goods name holds, which empties the list and leaves one placeholder
 * row.
 */
package com.elviren.bean.ui.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elviren.bean.AppTestBase;
import com.elviren.bean.R;
import com.elviren.bean.entities.GoodsEntites;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GoodsListAtyTest extends AppTestBase {

    /**
     * Reads the text of view id in the holder bound at adapter position row; it throws if no
     * holder is bound there, so callers wait or lay out first.
     */
    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListsItsGoodsSearchReplacesThemAndARowOpensDetails() {
        GoodsListAty aty = Robolectric.buildActivity(GoodsListAty.class,
                new Intent().putExtra("title", "洗衣液").putExtra("cate", "100-110-112")).setup().get();
        RecyclerView rv = aty.findViewById(R.id.rv);
        // Waiting for the title view as well as the holder makes sure the row is bound before its
        // text is read.
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_GoodsTitle) != null);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("洗衣液", text(rv, 0, R.id.tv_GoodsTitle));
        // the first spec's points
        assertEquals("200", text(rv, 0, R.id.tv_GoodsPrice));

        ((EditText) aty.findViewById(R.id.et_Search)).setText("米");
        aty.findViewById(R.id.iv_Search).performClick();
        waitFor(() -> "东北大米".equals(aty.goodsList.isEmpty() ? null : aty.goodsList.get(0).getGoodsName()));
        // The search result arrives after the first layout, so a fresh measure and layout is
        // needed before the recycler binds the new rows and a holder can be found.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("东北大米", text(rv, 0, R.id.tv_GoodsTitle));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(GoodsDetailsAty.class.getName(), details.getComponent().getClassName());
        assertEquals("G504", details.<GoodsEntites.DataBean>getParcelableExtra("goods").getGoodsCid());

        ((EditText) aty.findViewById(R.id.et_Search)).setText("无此商品");
        aty.findViewById(R.id.iv_Search).performClick();
        waitFor(() -> aty.goodsList.isEmpty());
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // With no goods the adapter still reports one item: the empty-data row, whose first child
        // shows the refresh hint.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("暂无数据，点击刷新", ((TextView) ((android.view.ViewGroup) rv.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
