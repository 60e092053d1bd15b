/*
 * Click listener that passes each click to the fragment's onEmptyClick; instances come only from
 * create, since the constructor is private.
 */
package com.elviren.bean.ui.frag;

import android.view.View;

final class MineOrderAllClickOne implements View.OnClickListener {
  private final MineOrder_AllFrag frag;

  private MineOrderAllClickOne(MineOrder_AllFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onClick(View view) {
    frag.onEmptyClick(view);
  }

  public static View.OnClickListener create(MineOrder_AllFrag frag) {
    return new MineOrderAllClickOne(frag);
  }
}
