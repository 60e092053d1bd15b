/*
 * Lists community names loaded from the "getCommunity" endpoint. initViews sets up the recycler
 * view with an adapter over an empty list. initData then creates the presenter and starts the
 * load, and onSuccess passes the returned names to the adapter. This class only displays the names
 * and adds no click handling of its own.
 */
package com.elviren.bean.ui.center;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.elviren.bean.R;
import com.elviren.bean.callback.FlagCallbacks;
import com.elviren.bean.adapter.CommunityAdapter;
import com.elviren.bean.presenter.CommunityPresenter;
import com.elviren.bean.entities.CommunityEntities;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class CommunityAty extends BaseActivity implements FlagCallbacks.FlagCallback<CommunityEntities> {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    CommunityPresenter<CommunityEntities> presenter;
    CommunityAdapter adapter;
    List<String> communities;

    @Override
    public int getLayoutId() {
        return R.layout.aty_community;
    }

    @Override
    public void initViews() {
        setupToolbar("小区",true,true).showBackButton();

        communities = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new CommunityAdapter(CommunityAty.this, R.layout.apt_community, communities);
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();
        presenter = new CommunityPresenter<>(this, this);
        presenter.loadCommunity(AppConstants.apiBaseUrl + "getCommunity");
    }

    @Override
    public void onSuccess(CommunityEntities entities) {
        // Unlike the address list, which refills its list, this replaces the field with the
        // returned list, so the adapter receives the new list object.
        communities = entities.getData();
        adapter.setNewData(communities);
    }
}
