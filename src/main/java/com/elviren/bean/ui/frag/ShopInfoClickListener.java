/*
 * Info-window click listener that hides the map's info window through
 * RecycleTerminalFrag.hideShopInfo; showShopInfo gets its instance from create.
 */
package com.elviren.bean.ui.frag;

import com.baidu.mapapi.map.InfoWindow;

final class ShopInfoClickListener implements InfoWindow.OnInfoWindowClickListener {
  private final RecycleTerminalFrag frag;

  private ShopInfoClickListener(RecycleTerminalFrag frag) {
    this.frag = frag;
  }

  public static InfoWindow.OnInfoWindowClickListener create(RecycleTerminalFrag frag) {
    return new ShopInfoClickListener(frag);
  }

  @Override
  public void onInfoWindowClick() {
      frag.hideShopInfo();
  }
}
