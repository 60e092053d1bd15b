/*
 * Wires OrderAffirmAty's layout into its fields with Butter Knife. The constructor looks up five
 * views by id, casting each to its declared type, and attaches debounced click listeners that call
 * clickAddress and clickBuy. unbind reverses this by clearing the fields, listeners and target, so
 * it must run once after the constructor; a second call throws IllegalStateException.
 */
package com.elviren.bean.ui.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elviren.bean.R;

public class OrderAffirmAty_ViewBinding<T extends OrderAffirmAty> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the address row.
   */
  private View addressView;

  private View buyView;

  @UiThread
  public OrderAffirmAty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout; the quoted text names
    // the field in that error.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_GoodsItem, "field 'mRv'", RecyclerView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'mAddress'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_AddrName, "field 'mName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_AddrPhone, "field 'mPhone'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'mPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Address, "method 'clickAddress'");
    addressView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has just
    // handled, so a double tap does not run clickAddress twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAddress();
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRv = null;
    target.mAddress = null;
    target.mName = null;
    target.mPhone = null;
    target.mPrice = null;

    addressView.setOnClickListener(null);
    addressView = null;
    buyView.setOnClickListener(null);
    buyView = null;

    this.target = null;
  }
}
