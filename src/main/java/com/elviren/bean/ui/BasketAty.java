/*
 * Loads the current user's basket rows from BasketDao and shows them through BasketAdapter. The
 * goods list is state shared by every handler. The checked flags on its items decide what confirm
 * and delete act on, and they set the state of the header checkbox. The toolbar's right-hand label
 * is the only record of the mode, and it switches which of the confirm and delete buttons is
 * visible. initViews() must run before any handler, because it creates dao, goods and adapter.
 */
package com.elviren.bean.ui;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elviren.bean.R;
import com.elviren.bean.adapter.BasketAdapter;
import com.elviren.bean.callback2.ChangeListener;
import com.elviren.bean.entities.TwoClassifyEntities;
import com.elviren.bean.storage.BasketDao;
import com.elviren.bean.ui.base.BaseActivity;
import com.elviren.bean.utils.AppConstants;
import com.bralenor.matecommon.commondialog.CommonDialogBuilder;

import java.util.ArrayList;

/**
 * Basket screen for AppConstants.crmId. The user checks items, then passes them to
 * the scanner or deletes them. The header checkbox follows item changes through execute().
 */
public class BasketAty extends BaseActivity implements ChangeListener {


  @BindView(R.id.rv)
  RecyclerView mRecyclerView;
  @BindView(R.id.cb_basket_all)
  CheckBox mAllCb;
  @BindView(R.id.tv_confirm)
  TextView confirm;
  @BindView(R.id.tv_delete)
  TextView delete;
  BasketAdapter adapter;
  BasketDao dao;

  /**
   * Starts as the same list instance given to the adapter, until handleConfirmDelete replaces it
   * with a fresh query result.
   */
  ArrayList<TwoClassifyEntities.DataBean> goods;

  @Override
  public int getLayoutId() {
    return R.layout.aty_basket;
  }

  @Override
  public void initViews() {
    setupToolbar("回收筐", true, true).showBackButton().setRightText("编辑");
    dao = new BasketDao(this);
    goods = dao.findByUser(AppConstants.crmId);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    adapter = new BasketAdapter(this, R.layout.apt_basket, goods);
    // Registers this activity as the ChangeListener, whose execute() keeps the header checkbox in
    // step with the items.
    adapter.setListener(this);
    mRecyclerView.setAdapter(adapter);
  }

  @Override
  public void onRightTextClicked(TextView v) {
    super.onRightTextClicked(v);
    // The label itself holds the mode: tapping "编辑" switches to edit mode (delete shown, confirm
    // hidden), and tapping "完成" switches back.
    if (v.getText().toString().equals("编辑")) {
      v.setText("完成");
      confirm.setVisibility(View.GONE);
      delete.setVisibility(View.VISIBLE);
    } else {
      v.setText("编辑");
      confirm.setVisibility(View.VISIBLE);
      delete.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.tv_confirm)
  public void clickConfirm() {
    // Gathers only the checked items; for example, five goods with two checked gives a list of
    // two.
    ArrayList<TwoClassifyEntities.DataBean> list = new ArrayList<>();
    for (TwoClassifyEntities.DataBean b : goods) {
      if (b.isChecked()) {
        list.add(b);
      }
    }
    // With nothing checked, the user gets a toast and no screen is opened.
    if(list.size() == 0) {
      Toast.makeText(this,"请选择物品",Toast.LENGTH_SHORT).show();
    } else {
      // The checked items go to the scanner as a parcelable list under the key "goods".
      startActivity(new Intent(this, ScannerActivity.class).putParcelableArrayListExtra("goods",list));
    }
  }

  @OnClick(R.id.tv_delete)
  public void clickDelete() {
    ArrayList<TwoClassifyEntities.DataBean> list = new ArrayList<>();
    for (TwoClassifyEntities.DataBean b : goods) {
      if (b.isChecked()) {
        list.add(b);
      }
    }

    if(list.size() == 0) {
      Toast.makeText(this,"请选择物品",Toast.LENGTH_SHORT).show();
    } else {
      // Nothing is deleted until the positive button is pressed; the negative button only closes
      // the dialog.
      new CommonDialogBuilder(this)
          .builder()
          .setMessage("确定要删除这 " + list.size() + " 样物品吗？")
          .setPositiveButton("确认", v -> handleConfirmDelete(list, v))
          .setNegativeButton("取消", v -> {
          })
          .show();

    }
  }
  /**
   * Each row is deleted by category id and user, then the list is reloaded from the dao rather
   * than edited in memory, so goods and the adapter show what is actually stored.
   */
  private void handleConfirmDelete(final ArrayList<TwoClassifyEntities.DataBean> list, View v) {
    for (TwoClassifyEntities.DataBean bean : list) {
      dao.delete(bean.getCategoryId(), AppConstants.crmId);
    }
    goods = dao.findByUser(AppConstants.crmId);
    adapter.setNewData(goods);
  }

  @OnClick(R.id.cb_basket_all)
  public void clickCheckAll() {
    // Runs after the click has already toggled the checkbox, so every item copies the header's new
    // state.
    for (int i = 0; i < goods.size(); i++) {
      goods.get(i).setChecked(mAllCb.isChecked());
    }
    // A full refresh is needed because every row's checkbox may have changed.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void execute() {
    if (isAllChecked()) {
      mAllCb.setChecked(true);
    } else {
      mAllCb.setChecked(false);
    }
  }

  /**
   * Stops at the first unchecked item; for an empty basket the loop never runs, so the result is
   * true.
   */
  public boolean isAllChecked() {
    boolean allCheched = true;
    for (TwoClassifyEntities.DataBean item : goods) {
      if (!item.isChecked()) {
        allCheched = false;
        break;
      }
    }
    return allCheched;
  }
}
