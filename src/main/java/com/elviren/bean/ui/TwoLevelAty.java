/*
 * Lists the second-level items of one category, given by the "id" and "name" extras, and lets the
 * user check items to recycle. loadData needs both the adapter from initViews and the presenter
 * from initData. It shows a loading view until onSuccess puts in data or a tap-to-retry empty
 * view. Submitting requires a login, with crmId "-1" sending the user to LoginAty. Otherwise the
 * checked items go to ScannerActivity, and a RESULT_OK from it makes this screen return RESULT_OK
 * and finish as well.
 */
package com.elviren.bean.ui;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.adapter.ClassifyTwoLevelAdapter;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.ui.base.LoginAty;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class TwoLevelAty extends BaseActivity implements PlainCallbacks.PlainCallback<TwoClassifyEntities> {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    ClassifyTwoLevelAdapter adapter;

    String categoryId;
    String categoryName;
    CategoryPresenter<TwoClassifyEntities> presenter;

    /**
     * Stays null until the first non-empty response. An empty response leaves the previous list in
     * place.
     */
    List<TwoClassifyEntities.DataBean> dataList;
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.aty_two_level;
    }

    @Override
    public void initViews() {
        categoryId = getIntent().getStringExtra("id");
        categoryName = getIntent().getStringExtra("name");
        setupToolbar(categoryName, true, true).showBackButton();
        // Inflated against the RecyclerView's parent without being attached, so its layout params
        // are resolved while the adapter decides when to show it.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, ((ViewGroup) mRecyclerView.getParent()), false);
        // Tapping the empty view retries loading
        emptyView.setOnClickListener(view -> loadData());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // dataList is still null here; rows appear only once setNewData runs in onSuccess.
        adapter = new ClassifyTwoLevelAdapter(this, R.layout.apt_classify_two_level, dataList, categoryName);
        mRecyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // The loading view stays until onSuccess replaces it with data or the empty view.
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        presenter.loadData(AppConstants.apiBaseUrl + "getclass2/" + categoryId);
    }

    @Override
    public void initData() {
        super.initData();
        presenter = new CategoryPresenter<>(this, this);
        loadData();
    }

    @Override
    public void onSuccess(TwoClassifyEntities response) {
        // An empty list shows emptyView, and a tap on it calls loadData again.
        if (response.getData().size() > 0) {
            dataList = response.getData();
            adapter.setNewData(dataList);
        } else {
            adapter.setEmptyView(emptyView);
        }
    }

    @OnClick(R.id.submit)
    public void clickSubmit() {
        if (AppConstants.crmId.equals("-1")) {
            Toast.makeText(this, "请先登陆", Toast.LENGTH_SHORT).show();
            launchIntentForResult(new Intent(this, LoginAty.class), 100);
        } else {
            ArrayList<TwoClassifyEntities.DataBean> goods = new ArrayList<>();
            if (dataList != null) {
                for (TwoClassifyEntities.DataBean goodsEntity : dataList) {
                    if (goodsEntity.isChecked()) {
                        // Stamps the category name on each item; ScannerActivity reads it back for
                        // ObjName.
                        goodsEntity.setSupperName(categoryName);
                        goods.add(goodsEntity);
                    }
                }
            }
            if (goods.size() == 0) {
                Toast.makeText(this, "请选择物品", Toast.LENGTH_SHORT).show();
            } else {
                // Request code 1 matches the branch in onActivityResult that passes the scanner's
                // success back down.
                startActivityForResult(new Intent(this, ScannerActivity.class).putParcelableArrayListExtra("goods", goods), 1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                setResult(RESULT_OK);
                finishWithAnim();
            }
        }
    }

}
