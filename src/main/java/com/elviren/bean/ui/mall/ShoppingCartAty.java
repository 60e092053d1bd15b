/*
 * Shows the customer's shopping cart, loaded from the "getshoppingcart" endpoint through
 * GoodsBillPresenter, whose results arrive in onSuccess; onDeleted triggers the same load again.
 * The adapter reports check changes through execute, which recomputes the bonus total and the
 * select-all box, and clickCB pushes the select-all state onto every item. clickConfirm copies the
 * checked items into selectedItems and opens OrderAffirmAty under request code 2. A RESULT_OK from
 * that screen closes this one with RESULT_OK too.
 */
package com.elviren.bean.ui.mall;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.callback.ClearCallbacks;
import com.elviren.bean.adapter.ShoppingCarAdapter;
import com.elviren.bean.presenter.GoodsBillPresenter;
import com.elviren.bean.entities.ShoppingCartEntites;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.elviren.bean.callback2.ChangeListener;

import java.util.ArrayList;

public class ShoppingCartAty extends BaseActivity implements
        ClearCallbacks.ClearCallback<ShoppingCartEntites>, ChangeListener {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    ShoppingCarAdapter adapter;
    GoodsBillPresenter<ShoppingCartEntites> cartPresenter;
    /**
     * Inflated once in initViews and shown by onSuccess when the cart comes back empty; tapping it
     * reloads the cart.
     */
    private View emptyView;
    ArrayList<ShoppingCartEntites.DataBean> cartItems;
    ArrayList<ShoppingCartEntites.DataBean> selectedItems;
    @BindView(R.id.tv_AllBonus)
    TextView mAllBonus;
    @BindView(R.id.cb_ShoppingCart_all)
    CheckBox mAllCb;

    @Override
    public int getLayoutId() {
        return R.layout.aty_shopping_cart;
    }

    @Override
    public void initViews() {
        setupToolbar("购物车",true,true).showBackButton();
        // Passing the parent with attachToRoot false gives the view layout params without adding
        // it to the hierarchy.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView.setOnClickListener(CartViewClickListener.create(this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        cartItems = new ArrayList<>();
        selectedItems = new ArrayList<>();
        cartPresenter = new GoodsBillPresenter<>(this, this);
        // The adapter is given cartItems itself, so onSuccess clears and refills that same list
        // instead of replacing it.
        adapter = new ShoppingCarAdapter(this, cartPresenter, R.layout.apt_shopping_cart, cartItems);
        adapter.setRefreshCallback(this);
        mRecyclerView.setAdapter(adapter);
    }

    // 点击空布局重新加载
    void onEmptyViewClick(View v) {
        loadCart();
    }

    @Override
    public void initData() {
        super.initData();
        loadCart();
    }

    private void loadCart() {
        // 加载动画
        adapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        cartPresenter.loadShoppingCart(AppConstants.apiBaseUrl+"getshoppingcart/"+ AppConstants.custId);
    }

    @Override
    public void execute() {
        // Sums bonus times quantity over checked items only: a checked item with bonus "10" and
        // quantity "3" plus any unchecked item gives 30. Both fields must parse as ints.
        int allBonus = 0;
        for (ShoppingCartEntites.DataBean item : cartItems) {
            if (item.isChecked()) {
                allBonus += Integer.parseInt(item.getBonus()) * Integer.parseInt(item.getObjNum());
            }
        }
        mAllBonus.setText(allBonus + "");
        mAllCb.setChecked(isAllChecked());
    }

    /**
     * Returns true for an empty cart, so the select-all box shows checked when there are no items.
     */
    public boolean isAllChecked() {
        for (ShoppingCartEntites.DataBean item : cartItems) {
            if (!item.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.cb_ShoppingCart_all)
    public void clickCB() {
        for (int i = 0; i < cartItems.size(); i++) {
            // Sets every item to the box's new state; notifyDataSetChanged redraws the rows and
            // execute updates the total.
            cartItems.get(i).setChecked(mAllCb.isChecked());
        }
        adapter.notifyDataSetChanged();
        execute();
    }

    @OnClick(R.id.tv_confirm)
    public void clickConfirm() {
        // Cleared first so that repeated confirms do not stack earlier selections.
        selectedItems.clear();
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).isChecked()) {
                selectedItems.add(cartItems.get(i));
            }
        }
        if (selectedItems.size() == 0) {
            Toast.makeText(this, "请选择要结算的商品", Toast.LENGTH_SHORT).show();
        } else {
            launchIntentForResult(new Intent(this, OrderAffirmAty.class).putExtra("data", selectedItems), 2);
        }
    }

    @Override
    public void onSuccess(ShoppingCartEntites cartEntites) {
        // Both branches refill the shared list the same way; only the empty branch swaps in
        // emptyView, replacing the loading layout.
        if (cartEntites.getData().size() > 0) {
            cartItems.clear();
            cartItems.addAll(cartEntites.getData());
            adapter.setNewData(cartItems);
        } else {
            cartItems.clear();
            cartItems.addAll(cartEntites.getData());
            adapter.setNewData(cartItems);
            //设置空布局
            adapter.setEmptyView(emptyView);
        }
        execute();
    }

    @Override
    public void onDeleted() {
        // Reloads the cart without showing the loading layout first.
        cartPresenter.loadShoppingCart(AppConstants.apiBaseUrl+"getshoppingcart/"+ AppConstants.custId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                setResult(RESULT_OK);
                finishWithAnim();
            }
        }
    }
}
