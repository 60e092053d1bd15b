/*
 * Forwards clicks on the cart's empty view to ShoppingCartAty.onEmptyViewClick, which reloads the
 * cart; because the constructor is private, instances come only from create.
 */
package com.elviren.bean.ui.mall;

import android.view.View;

final class CartViewClickListener implements View.OnClickListener {
  private final ShoppingCartAty shoppingCartAty;

  private CartViewClickListener(ShoppingCartAty shoppingCartAty) {
    this.shoppingCartAty = shoppingCartAty;
  }

  public static View.OnClickListener create(ShoppingCartAty shoppingCartAty) {
    return new CartViewClickListener(shoppingCartAty);
  }

  @Override
  public void onClick(View v) {
    shoppingCartAty.onEmptyViewClick(v);
  }
}
