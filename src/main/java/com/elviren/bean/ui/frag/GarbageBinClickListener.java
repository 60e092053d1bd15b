package com.elviren.bean.ui.frag;

import android.view.View;

/**
 * Forwards each click to the fragment's openPublicWelfare (through callOpenPublicWelfare),
 * passing the clicked view along.
 */
final class GarbageBinClickListener implements View.OnClickListener {
  private final GarbageClassifyFrag frag;

  private GarbageBinClickListener(GarbageClassifyFrag frag) {
    this.frag = frag;
  }

  public static View.OnClickListener create(GarbageClassifyFrag frag) {
    return new GarbageBinClickListener(frag);
  }

  @Override
  public void onClick(View view) {
    GarbageClassifyFrag.callOpenPublicWelfare(frag, view);
  }
}
