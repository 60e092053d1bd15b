/*
 * Baidu map info-window click listener that calls the fragment's hideWorkerInfo on each click;
 * instances come only from create, since the constructor is private.
 */
package com.elviren.bean.ui.frag;

import com.baidu.mapapi.map.InfoWindow;

final class RecycleTerminalWindowClickTwo implements InfoWindow.OnInfoWindowClickListener {
  private final RecycleTerminalFrag frag;

  private RecycleTerminalWindowClickTwo(RecycleTerminalFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onInfoWindowClick() {
    frag.hideWorkerInfo();
  }

  public static InfoWindow.OnInfoWindowClickListener create(RecycleTerminalFrag frag) {
    return new RecycleTerminalWindowClickTwo(frag);
  }
}
