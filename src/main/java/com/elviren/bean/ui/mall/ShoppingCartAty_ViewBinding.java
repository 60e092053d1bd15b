/*
 * Connects ShoppingCartAty's layout to its fields with Butter Knife. The constructor finds the
 * list, the select-all box and the total text by id, and sets debounced click listeners that call
 * clickCB and clickConfirm. unbind nulls those fields, removes both listeners and the target, and
 * throws IllegalStateException if run a second time.
 */
package com.elviren.bean.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class ShoppingCartAty_ViewBinding<T extends ShoppingCartAty> implements Unbinder {
  protected T target;

  private View allCheckView;

  private View confirmView;

  @UiThread
  public ShoppingCartAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    // The select-all box is both a field and a click target, so it is fetched once as a plain
    // View, then cast to CheckBox for mAllCb and kept for unbind.
    view = Utils.findRequiredView(source, R.id.cb_ShoppingCart_all, "field 'mAllCb' and method 'clickCB'");
    target.mAllCb = Utils.castView(view, R.id.cb_ShoppingCart_all, "field 'mAllCb'", CheckBox.class);
    allCheckView = view;
    // Quick repeated clicks are dropped; by the time clickCB runs, the box has already toggled, so
    // it reads the new checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCB();
      }
    });
    target.mAllBonus = Utils.findRequiredViewAsType(source, R.id.tv_AllBonus, "field 'mAllBonus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'clickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mAllCb = null;
    target.mAllBonus = null;

    allCheckView.setOnClickListener(null);
    allCheckView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
