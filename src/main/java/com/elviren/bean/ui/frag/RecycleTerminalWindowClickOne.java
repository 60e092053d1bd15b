/*
 * Baidu map info-window click listener that calls the fragment's hideTerminalInfo on each click;
 * instances come only from create, since the constructor is private.
 */
package com.elviren.bean.ui.frag;

import com.baidu.mapapi.map.InfoWindow;

final class RecycleTerminalWindowClickOne implements InfoWindow.OnInfoWindowClickListener {
  private final RecycleTerminalFrag frag;

  private RecycleTerminalWindowClickOne(RecycleTerminalFrag frag) {
    this.frag = frag;
  }

  @Override
  public void onInfoWindowClick() {
    frag.hideTerminalInfo();
  }

  public static InfoWindow.OnInfoWindowClickListener create(RecycleTerminalFrag frag) {
    return new RecycleTerminalWindowClickOne(frag);
  }
}
