package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Forwards each click to the fragment's loadOrders method, passing the clicked view.
 */
final class AllOrderClickListener implements View.OnClickListener {
  private final MallOrder_AllFrag frag;

  private AllOrderClickListener(MallOrder_AllFrag frag) {
    this.frag = frag;
  }

  public static View.OnClickListener create(MallOrder_AllFrag frag) {
    return new AllOrderClickListener(frag);
  }

  @Override
  public void onClick(View view) {
    frag.loadOrders(view);
  }
}
