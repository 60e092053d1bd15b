/*
 * Lists the strings from the "list" intent extra under the title from the "title" extra. Tapping a
 * row returns that row's position as RESULT_OK and closes the screen, so the caller maps the index
 * back to its own list.
 */
package com.elviren.bean.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.ui.base.BaseActivity;
import com.bralenor.matecommon.baseadapter.CommonAdapter;
import com.bralenor.matecommon.baseadapter.ViewHolder;

import java.util.ArrayList;

public class ClassifyList extends BaseActivity {
    @BindView(R.id.lv_classify)
    ListView mClassify;

    ArrayList<String> classifyNames;
    @Override
    public int getLayoutId() {
        return R.layout.aty_classifylist;
    }

    @Override
    public void initViews() {
        setupToolbar(getIntent().getStringExtra("title"), true, true).showBackButton();
        classifyNames = this.getIntent().getStringArrayListExtra("list");
        // Each row shows one string from classifyNames in the view R.id.classify_item.
        mClassify.setAdapter(new CommonAdapter(this, classifyNames, R.layout.adapter_classify_item) {
            @Override
            public void convert(ViewHolder helper, Object item, int position) {
                bindText(helper, (String) item, position);
            }

            public void bindText(ViewHolder helper, String item, int position) {
                helper.setText(R.id.classify_item, item);
            }
        });
        mClassify.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Returns only the index under "position", not the string, so the caller must look it up in
     * the same list it sent.
     */
    final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(RESULT_OK, new Intent().putExtra("position", position));
        finishWithAnim();
    }
}
