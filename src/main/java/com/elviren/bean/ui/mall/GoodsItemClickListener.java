package com.elviren.bean.ui.mall;

import android.view.View;

/**
 * Forwards clicks to GoodsListAty.onViewClick and keeps the activity referenced while set.
 */
final class GoodsItemClickListener implements View.OnClickListener {
  private final GoodsListAty goodsListAty;

  private GoodsItemClickListener(GoodsListAty goodsListAty) {
    this.goodsListAty = goodsListAty;
  }

  public static View.OnClickListener create(GoodsListAty goodsListAty) {
    return new GoodsItemClickListener(goodsListAty);
  }

  @Override
  public void onClick(View v) {
    goodsListAty.onViewClick(v);
  }
}
