/*
 * Click listener that hands every click, with its view, to GarbageClassifyFrag's
 * openGarbageClassify; the private constructor leaves create as the only way to build one.
 */
package com.elviren.bean.ui.frag;

import android.view.View;

final class GarbageActionClickListener implements View.OnClickListener {
  private final GarbageClassifyFrag frag;

  private GarbageActionClickListener(GarbageClassifyFrag frag) {
    this.frag = frag;
  }

  public static View.OnClickListener create(GarbageClassifyFrag frag) {
    return new GarbageActionClickListener(frag);
  }

  @Override
  public void onClick(View view) {
    frag.openGarbageClassify(view);
  }
}
