package com.elviren.bean.ui;

import android.view.View;

/**
 * A stateless singleton. Every click calls the static BasketAty.ignoreView.
 */
final class BasketStaticClickListener implements View.OnClickListener {
  private static final BasketStaticClickListener INSTANCE = new BasketStaticClickListener();

  private BasketStaticClickListener() {
  }

  @Override
  public void onClick(View view) {
    BasketAty.ignoreView(view);
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }
}
