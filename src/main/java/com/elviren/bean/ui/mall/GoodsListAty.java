/*
 * Lists goods in a two-column grid with pull-to-refresh and a search box. Goods come either from
 * the intent extra "data", with the search text restored from "text", or from a load by the
 * category in "cate" through GoodsPresenter. The search button and a refresh with text in the box
 * query searchgoods with the encoded keyword. Each non-empty result replaces the whole list, and
 * an empty one shows the empty view, whose click repeats the category load.
 */
package com.elviren.bean.ui.mall;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.adapter.GoodsListAdapter;
import com.elviren.bean.callback.BareCallbacks;
import com.elviren.bean.entities.GoodsEntites;
import com.elviren.bean.presenter.GoodsPresenter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.bralenor.matecommon.util.StringValidator;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAty extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BareCallbacks.BareCallback<GoodsEntites> {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_Search)
    EditText mSearch;

    private View emptyView;
    GoodsListAdapter adapter;
    GoodsPresenter<GoodsEntites> presenter;
    ArrayList<GoodsEntites.DataBean> goodsList;
    /**
     * keyword follows the search box through the TextWatcher and is used as the search term.
     */
    String category, keyword;
    int pageIndex = 0;
    List<GoodsEntites.DataBean> initialData;

    @Override
    public int getLayoutId() {
        return R.layout.aty_goods_list;
    }

    @Override
    public void initViews() {
        category = getIntent().getStringExtra("cate");
        // Results the caller has already loaded; when they are present, the caller's search text
        // is put back in the box.
        initialData = getIntent().getParcelableArrayListExtra("data");
        // Inflated against the list's parent without being attached; the adapter shows it when
        // there are no results.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.setOnClickListener(view -> onEmptyViewClick(view));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        goodsList = new ArrayList<>();
        if (initialData != null) {
            goodsList.addAll(initialData);
            mSearch.setText(getIntent().getStringExtra("text"));
            keyword = mSearch.getText().toString();
        }
        adapter = new GoodsListAdapter(this, R.layout.apt_goods_list, goodsList);
        // The empty view is set here only when the caller passed an empty list; otherwise it waits
        // for a load result.
        if (initialData != null && goodsList.size() == 0) {
            adapter.setEmptyView(emptyView);
        }
        mRecyclerView.setAdapter(adapter);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Updated on every change, so a search always uses the current text.
                keyword = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void onEmptyViewClick(View view) {
        loadGoods();
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new GoodsPresenter<>(this, this);
        loadGoods();
    }

    private void loadGoods() {
        // Without a category nothing is requested and no loading view is shown.
        if (StringValidator.isNotEmpty(category)) {
            // The loading layout stands in as the empty view while the request runs; onSuccess
            // replaces it.
            adapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
            presenter.loadGoodsByCategory(AppConstants.apiBaseUrl + "getallgoods", category);
        }
    }

    @OnClick(R.id.iv_Search)
    public void onViewClicked() {
        // Uri.encode escapes the keyword, so spaces or slashes stay inside a single path segment.
        presenter.loadGoods(AppConstants.apiBaseUrl + "searchgoods/" + Uri.encode(keyword));
    }

    @OnClick(R.id.tv_LeftBack)
    public void clickBack() {
        finishWithAnim();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithAnim();
    }

    @Override
    public void onRefresh() {
        // Order of choice: search text present means search; no category means just stop the
        // spinner; otherwise reload by category.
        if (mSearch.getText().length() > 0) {
            presenter.loadGoods(AppConstants.apiBaseUrl + "searchgoods/" + Uri.encode(keyword));
        } else if (category == null || category.equals("")) {
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            loadGoods();
        }
    }

    @Override
    public void onSuccess(GoodsEntites entites) {
        // The spinner stops on every result, whichever request produced it.
        mSwipeRefreshLayout.setRefreshing(false);
        if (entites.getData().size() > 0) {
            goodsList.clear();
            goodsList.addAll(entites.getData());
            adapter.setNewData(goodsList);
        } else {
            // An empty result clears the old items and shows the clickable empty view.
            goodsList.clear();
            adapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 2 is passed on to this screen's caller, and the screen then
        // closes.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            finishWithAnim();
        }
    }

}
