package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Sends every click to onEmptyClick of the confirmed-orders fragment, even though the class is
 * named Two.
 */
final class MineOrderConfirmedClickTwo implements View.OnClickListener {
  private final MineOrder_ConfirmedFrag frag;

  private MineOrderConfirmedClickTwo(MineOrder_ConfirmedFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View view) {
    frag.onEmptyClick(view);
  }

  public static View.OnClickListener create(MineOrder_ConfirmedFrag frag) {
    return new MineOrderConfirmedClickTwo(frag);
  }
}
