package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Forwards each click to the fragment's onRefresh, passing the clicked view along as the trigger.
 */
final class AccomplishAccessClickListener implements View.OnClickListener {
  private final MallOrder_AccomplishFrag frag;

  private AccomplishAccessClickListener(MallOrder_AccomplishFrag frag) {
    this.frag = frag;
  }

  public static View.OnClickListener create(MallOrder_AccomplishFrag frag) {
    return new AccomplishAccessClickListener(frag);
  }

  @Override
  public void onClick(View view) {
    frag.onRefresh(view);
  }
}
