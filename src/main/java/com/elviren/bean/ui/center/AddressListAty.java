/*
 * Shows the customer's delivery addresses in a vertical list and opens the add screen. initViews
 * creates the backing list and the adapter and passes the "from" extra to the adapter. initData
 * creates the presenter and requests the list. Each successful load replaces the list contents in
 * place and hands them to the adapter. Returning from the add screen under request code 1 with
 * RESULT_OK sends the same request again.
 */
package com.elviren.bean.ui.center;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.PlainCallbacks;
import com.elviren.bean.adapter.AddressItemAdapter;
import com.elviren.bean.presenter.CategoryPresenter;
import com.elviren.bean.entities.AddressEntities;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;

import java.util.ArrayList;

public class AddressListAty extends BaseActivity implements PlainCallbacks.PlainCallback<AddressEntities> {

    @BindView(R.id.rv_Address)
    RecyclerView mRecyclerView;

    CategoryPresenter<AddressEntities> presenter;
    AddressItemAdapter adapter;
    String from;
    /**
     * One list instance is shared with the adapter; onSuccess clears and refills it instead of
     * replacing it.
     */
    ArrayList<AddressEntities.DataBean> addresses;

    @Override
    public int getLayoutId() {
        return R.layout.aty_addresslist;
    }

    @Override
    public void initViews() {
        setupToolbar("收货地址",true,true).showBackButton();
        from = getIntent().getStringExtra("from");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        addresses = new ArrayList<>();
        adapter = new AddressItemAdapter(AddressListAty.this,R.layout.apt_addresslist_item,addresses,from);
        mRecyclerView.setAdapter(adapter);

    }

    @OnClick(R.id.btn_addAddress)
    public void clickAdd() {
        // Request code 1 matches the check in onActivityResult that triggers a reload.
        launchIntentForResult(new Intent(AddressListAty.this, AddAddressAty.class).putExtra("type", "add"),1);

    }

    @Override
    public void initData() {
        super.initData();
        presenter = new CategoryPresenter<>(this, this);
        // For example, apiBaseUrl + "getaddr/" + custId.
        presenter.loadData(AppConstants.apiBaseUrl+"getaddr"+"/"+AppConstants.custId);
    }

    @Override
    public void onSuccess(AddressEntities entities) {

        // Clearing first means a reload shows only the server's current addresses, with no copies
        // left over from the previous load.
        addresses.clear();
        addresses.addAll(entities.getData()) ;
        adapter.setNewData(addresses);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code leaves the list as it is.
        if (resultCode==RESULT_OK && requestCode==1 ) {
            presenter.loadData(AppConstants.apiBaseUrl+"getaddr"+"/"+AppConstants.custId);
        }
    }
}
