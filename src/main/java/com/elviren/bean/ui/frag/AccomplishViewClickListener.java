/*
 * Click listener that hands every click, with its view, to MallOrder_AccomplishFrag's
 * onEmptyClick; the private constructor leaves create as the only way to build one.
 */
package com.elviren.bean.ui.frag;

import android.view.View;

final class AccomplishViewClickListener implements View.OnClickListener {
  private final MallOrder_AccomplishFrag frag;

  private AccomplishViewClickListener(MallOrder_AccomplishFrag frag) {
    this.frag = frag;
  }

  public static View.OnClickListener create(MallOrder_AccomplishFrag frag) {
    return new AccomplishViewClickListener(frag);
  }

  @Override
  public void onClick(View view) {
    frag.onEmptyClick(view);
  }
}
