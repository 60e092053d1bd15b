/*
 * Shows a two-pane category browser, with top-level categories on the left and the selected
 * category's children on the right. Both lists are built once the classify request succeeds. Left
 * taps and search-box edits refresh the right list through refreshRightList, and selectedPosition
 * and each category's select flag track the highlight. The search icon asks the presenter for
 * matching goods, and that result opens GoodsListAty.
 */
package com.elviren.bean.ui.mall;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.adapter.ClassifyLeftAdapter;
import com.elviren.bean.adapter.ClassifyRightAdapter;
import com.elviren.bean.callback.GoodsCallbacks;
import com.elviren.bean.entities.ClassifyEntities;
import com.elviren.bean.entities.GoodsEntites;
import com.elviren.bean.presenter.ClassifyPresenter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;
import java.util.Collections;

public class ClassifyAty extends BaseActivity implements GoodsCallbacks.GoodsCallback<ClassifyEntities> {

    @BindView(R.id.lv_Left)
    ListView mLeft;
    @BindView(R.id.lv_Right)
    ListView mRight;
    @BindView(R.id.et_Search)
    EditText mSearch;

    /**
     * Holds the categories in the reversed order built by onSuccess; selectedPosition and the
     * intent's position extra index into it, and each element's select flag drives the left list's
     * highlight.
     */
    ArrayList<ClassifyEntities.DataBeanXX> categories;
    /**
     * Fallback list behind the right adapter when a category has no child list; refreshRightList
     * empties it for such a category.
     */
    ArrayList<ClassifyEntities.DataBeanXX.DataBeanX> subCategories;
    ClassifyLeftAdapter leftAdapter;
    ClassifyRightAdapter rightAdapter;
    /**
     * Index into categories of the item marked selected. It starts at 0 to match the item selected
     * in onSuccess.
     */
    private int selectedPosition = 0;
    String searchText;
    ClassifyPresenter<ClassifyEntities> presenter;

    @Override
    public int getLayoutId() {
        return R.layout.aty_classify;
    }

    @Override
    public void initViews() {
        categories = new ArrayList<>();
        subCategories = new ArrayList<>();
        mLeft.setOnItemClickListener(ClassifyItemClickListener.create(this));
        //搜索框监听
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Refreshes the right list on every keystroke, once the categories have loaded.
                // searchText keeps the latest text until the search icon is tapped.
                if (rightAdapter != null) refreshRightList(categories.get(selectedPosition));
                searchText = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Acts only when the tapped position differs from the selected one. With 0 selected, tapping 2
     * clears item 0, flags item 2, redraws the left list and shows item 2's children; tapping 2
     * again changes nothing.
     */
    final void onLeftItemClick(AdapterView adapterView, View view, int position, long l) {
        if (selectedPosition != position) {
            categories.get(selectedPosition).setSelect(false);
            categories.get(position).setSelect(true);
            leftAdapter.setNotify(categories);
            refreshRightList(categories.get(position));
        }
        selectedPosition = position;
    }

    @Override
    public void initData() {
        presenter = new ClassifyPresenter<>(this, this);
        // The adapters stay null until this request's onSuccess builds them, which is why
        // onTextChanged checks rightAdapter first.
        presenter.loadClassify(AppConstants.apiBaseUrl + "getcategoryforone");
    }

    @OnClick({R.id.iv_Search})
    public void onViewClicked() {
        // Uri.encode escapes the query as one path segment, so spaces or slashes in it don't
        // change the URL's shape.
        presenter.loadGoods(AppConstants.apiBaseUrl + "searchgoods/" + Uri.encode(searchText));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithAnim();
    }

    @Override
    public void onSuccess(ClassifyEntities entities) {
        if (entities.getData() != null && entities.getData().size() > 0) {
            // Reverses the server's list in place, so A, B, C becomes C, B, A and C starts
            // selected.
            Collections.reverse(entities.getData());
            // Clearing first makes a repeat load replace the lists rather than append to them.
            categories.clear();
            categories.addAll(entities.getData());
            subCategories.clear();
            // The first category may have no children, as refreshRightList allows; the right list
            // then starts empty.
            if (entities.getData().get(0).getData() != null && entities.getData().get(0).getData().size() > 0)
                subCategories.add(entities.getData().get(0).getData().get(0));
            entities.getData().get(0).setSelect(true);
            leftAdapter = new ClassifyLeftAdapter(this, entities.getData(), R.layout.adapter_classifyfrag_left);
            mLeft.setAdapter(leftAdapter);
            // The right adapter starts on the first category's own child list, or on subCategories
            // when that list is null.
            rightAdapter = new ClassifyRightAdapter(this,
                    entities.getData().get(0).getData() != null ? entities.getData().get(0).getData() : subCategories, entities.getData(),
                    entities.getData().get(0).getCategoryId());
            mRight.setAdapter(rightAdapter);
            // A launch with a "from" extra preselects the "position" extra, defaulting to 0, when
            // there is such a category (the mall's heading tiles send up to 3 even when the server
            // has fewer). It uses the same steps as onLeftItemClick.
            if (getIntent().getStringExtra("from") != null && getIntent().getIntExtra("position", 0) < categories.size()) {
                // With three categories, position 2 selects the third one; position 5 fails the
                // size check and 0 stays selected.
                int index = getIntent().getIntExtra("position", 0);
                if (selectedPosition != index) {
                    categories.get(selectedPosition).setSelect(false);
                    categories.get(index).setSelect(true);
                    leftAdapter.setNotify(categories);
                    refreshRightList(categories.get(index));
                }
                selectedPosition = index;
            }
        }
    }

    @Override
    public void onSuccess(GoodsEntites entites) {
        // The cast requires getData to return an ArrayList of Parcelable items; the query text
        // goes along as "text".
        launchIntent(new Intent(this, GoodsListAty.class)
                .putParcelableArrayListExtra("data", (ArrayList<? extends Parcelable>) entites.getData())
                .putExtra("text", searchText));
    }

    private void refreshRightList(ClassifyEntities.DataBeanXX data) {
        // A non-null child list, even an empty one, replaces the right list and carries that
        // category's id; a null list empties subCategories and shows that instead.
        if (data.getData() != null) {
            rightAdapter.setNotify(data.getData(), data.getCategoryId());
        } else {
            subCategories.clear();
            rightAdapter.setNotify(subCategories);
        }
    }

    @OnClick(R.id.tv_LeftBack)
    public void clickBack() {
        finishWithAnim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a screen started with request code 2 returns RESULT_OK, this screen passes
        // RESULT_OK up and closes as well.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            finishWithAnim();
        }
    }
}
