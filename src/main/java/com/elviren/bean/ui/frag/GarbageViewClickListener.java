/*
 * Click listener passing every click, with its view, to GarbageClassifyFrag's openNewbieGuide; the
 * private constructor leaves create as the only way to build one.
 */
package com.elviren.bean.ui.frag;

import android.view.View;

final class GarbageViewClickListener implements View.OnClickListener {
  private final GarbageClassifyFrag frag;

  private GarbageViewClickListener(GarbageClassifyFrag frag) {
    this.frag = frag;
  }

  public static View.OnClickListener create(GarbageClassifyFrag frag) {
    return new GarbageViewClickListener(frag);
  }

  @Override
  public void onClick(View view) {
    frag.openNewbieGuide(view);
  }
}
