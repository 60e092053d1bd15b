/*
 * Click listener passing every click, with its view, to MallOrder_WaitFrag's onEmptyClick; the
 * private constructor leaves create as the only way to build one.
 */
package com.elviren.bean.ui.frag;

import android.view.View;

final class WaitOrderClickListener implements View.OnClickListener {
  private final MallOrder_WaitFrag frag;

  private WaitOrderClickListener(MallOrder_WaitFrag frag) {
    this.frag = frag;
  }

  public static View.OnClickListener create(MallOrder_WaitFrag frag) {
    return new WaitOrderClickListener(frag);
  }

  @Override
  public void onClick(View view) {
    frag.onEmptyClick(view);
  }
}
