package com.elviren.bean.ui;

import android.view.View;

import java.util.ArrayList;

/**
 * Keeps the list given at creation and passes it, with the clicked view, to removeGoodsAndRefresh.
 */
final class BasketClickListener implements View.OnClickListener {
  private final BasketAty target;

  private final ArrayList list;

  private BasketClickListener(BasketAty target, ArrayList list) {
    this.target = target;
    this.list = list;
  }

  @Override
  public void onClick(View view) {
    target.removeGoodsAndRefresh(list,view);
  }

  public static View.OnClickListener create(BasketAty target, ArrayList list) {
    return new BasketClickListener(target, list);
  }
}
