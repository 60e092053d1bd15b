package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Forwards each click to the fragment's onEmptyClick, passing the clicked view along.
 */
final class TakeOrderClickListener implements View.OnClickListener {
  private final MallOrder_TakeFrag frag;

  private TakeOrderClickListener(MallOrder_TakeFrag frag) {
    this.frag = frag;
  }

  public static View.OnClickListener create(MallOrder_TakeFrag frag) {
    return new TakeOrderClickListener(frag);
  }

  @Override
  public void onClick(View view) {
    frag.onEmptyClick(view);
  }
}
