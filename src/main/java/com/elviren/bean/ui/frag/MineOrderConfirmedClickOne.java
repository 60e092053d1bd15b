package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Sends every click to onErrorClick of the confirmed-orders fragment, even though the class is
 * named One.
 */
final class MineOrderConfirmedClickOne implements View.OnClickListener {
  private final MineOrder_ConfirmedFrag frag;

  private MineOrderConfirmedClickOne(MineOrder_ConfirmedFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View view) {
    frag.onErrorClick(view);
  }

  public static View.OnClickListener create(MineOrder_ConfirmedFrag frag) {
    return new MineOrderConfirmedClickOne(frag);
  }
}
