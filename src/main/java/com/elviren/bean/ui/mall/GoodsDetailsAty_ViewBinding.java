/*
 * Connects GoodsDetailsAty's annotated view fields to views found under the given root, and routes
 * clicks on the cart, detail, add-to-cart and buy views to their handler methods. The constructor
 * finds each view by id and casts it to the field's type. It keeps the four clickable views so
 * unbind can detach their listeners. unbind then nulls the target's view fields; it works once,
 * and a second call throws IllegalStateException.
 */
package com.elviren.bean.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;
import com.elviren.bean.widegt.RollHeaderView;
import com.elviren.bean.widegt.ShoppingView;
import com.elviren.bean.widegt.flowlayout.TagFlowLayout;

public class GoodsDetailsAty_ViewBinding<T extends GoodsDetailsAty> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View cartView;

  private View webLayoutView;

  private View addCartView;

  private View buyView;

  @UiThread
  public GoodsDetailsAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and its click handler; the description text names both uses
    // in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_Cart, "field 'mCart' and method 'clickToCart'");
    target.mCart = Utils.castView(view, R.id.tv_Cart, "field 'mCart'", TextView.class);
    cartView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToCart();
      }
    });
    target.mTfColor = Utils.findRequiredViewAsType(source, R.id.tf_color, "field 'mTfColor'", TagFlowLayout.class);
    target.mTfSize = Utils.findRequiredViewAsType(source, R.id.tf_size, "field 'mTfSize'", TagFlowLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.sv_Number, "field 'mNumber'", ShoppingView.class);
    view = Utils.findRequiredView(source, R.id.ll_WebLayout, "field 'mWeb' and method 'clickWeb'");
    target.mWeb = Utils.castView(view, R.id.ll_WebLayout, "field 'mWeb'", LinearLayout.class);
    webLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWeb();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_BaseInfoTitle, "field 'mTitle'", TextView.class);
    target.mBonus = Utils.findRequiredViewAsType(source, R.id.tv_Bonus, "field 'mBonus'", TextView.class);
    target.VP_Banner = Utils.findRequiredViewAsType(source, R.id.banner_Commodity, "field 'VP_Banner'", RollHeaderView.class);
    target.mSize = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'mSize'", LinearLayout.class);
    target.mColor = Utils.findRequiredViewAsType(source, R.id.ll_color, "field 'mColor'", LinearLayout.class);
    // The add-to-cart and buy views have no field in the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_addCart, "method 'clickAddCart'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Buy, "method 'clickBuy'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; target set to null marks that they already were.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCart = null;
    target.mTfColor = null;
    target.mTfSize = null;
    target.mNumber = null;
    target.mWeb = null;
    target.mTitle = null;
    target.mBonus = null;
    target.VP_Banner = null;
    target.mSize = null;
    target.mColor = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // at the activity.
    cartView.setOnClickListener(null);
    cartView = null;
    webLayoutView.setOnClickListener(null);
    webLayoutView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;

    this.target = null;
  }
}
