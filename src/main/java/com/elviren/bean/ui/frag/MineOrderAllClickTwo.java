/*
 * Click listener that passes each click to the fragment's onErrorClick; instances come only from
 * create, since the constructor is private.
 */
package com.elviren.bean.ui.frag;

import android.view.View;

final class MineOrderAllClickTwo implements View.OnClickListener {
  private final MineOrder_AllFrag frag;

  private MineOrderAllClickTwo(MineOrder_AllFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View view) {
    frag.onErrorClick(view);
  }

  public static View.OnClickListener create(MineOrder_AllFrag frag) {
    return new MineOrderAllClickTwo(frag);
  }
}
