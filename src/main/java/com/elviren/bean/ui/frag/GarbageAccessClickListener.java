package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Forwards each click to the fragment's openPointsGuide (through callOpenPointsGuide), passing
 * the clicked view along.
 */
final class GarbageAccessClickListener implements View.OnClickListener {
  private final GarbageClassifyFrag frag;

  private GarbageAccessClickListener(GarbageClassifyFrag frag) {
    this.frag = frag;
  }

  public static View.OnClickListener create(GarbageClassifyFrag frag) {
    return new GarbageAccessClickListener(frag);
  }

  @Override
  public void onClick(View view) {
    GarbageClassifyFrag.callOpenPointsGuide(frag, view);
  }
}
